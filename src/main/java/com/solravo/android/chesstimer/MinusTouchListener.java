/*
 * While the minus control is pressed, timer1BWRow takes the focused minus background and
 * timeBWText turns white. Release or cancel puts the normal look back and ends the hold.
 */
package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

class MinusTouchListener implements View.OnTouchListener {
    final ReglagesActivity activity;

    MinusTouchListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.timer1BWRow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_focused_moins));
            this.activity.timeBWText.setTextColor(this.activity.getResources().getColor(R.color.White));
        }
        // Up or cancel restores the row and clears minusBWHeld, which ends the repeat chain at its
        // next run.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.timer1BWRow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_normal));
            this.activity.timeBWText.setTextColor(this.activity.getResources().getColor(R.color.DimGray));
            this.activity.minusBWHeld = false;
        }
        // Returning false lets the view's own touch handling run, so the click and long-click
        // listeners on it still fire.
        return false;
    }
}
