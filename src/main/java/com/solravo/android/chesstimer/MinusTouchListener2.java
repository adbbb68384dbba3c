/*
 * Highlights timer1Row and timeText with the focused minus gradient while a finger is down, and
 * restores the normal look on release or cancel. Release also clears minusTimer1Held, the flag
 * MinusHoldListener sets before posting RepeatAdjustRunnable. Returning false keeps the view's
 * click and long-click handling working.
 */
package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

class MinusTouchListener2 implements View.OnTouchListener {
    MinusTouchListener2(ReglagesActivity activity) {
        this.activity = activity;

    }
    final ReglagesActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.timer1Row.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_focused_moins));
            this.activity.timeText.setTextColor(this.activity.getResources().getColor(R.color.White));
        }
        // Cancel is treated like up, so the row never stays highlighted when a gesture is aborted.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.timer1Row.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_normal));
            this.activity.timeText.setTextColor(this.activity.getResources().getColor(R.color.DimGray));
            // Clearing minusTimer1Held on release or cancel ends the hold begun by
            // MinusHoldListener.
            this.activity.minusTimer1Held = false;
        }
        return false;
    }
}
