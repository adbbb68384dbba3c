/*
 * Highlights timer2Row and time2Text while a finger is down on the attached view and restores the
 * normal gradient and DimGray text on release or cancel. On release it also clears the
 * plusTimer2Held flag that FirstPlusHoldListener sets. Other actions, such as ACTION_MOVE, change
 * nothing.
 */
package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

class FirstPlusTouchListener implements View.OnTouchListener {
    FirstPlusTouchListener(ReglagesActivity activity) {
        this.activity = activity;
    }

    final ReglagesActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction()== MotionEvent.ACTION_DOWN) {
            this.activity.timer2Row.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_focused_plus));
            this.activity.time2Text.setTextColor(this.activity.getResources().getColor(R.color.White));
        }
        // ACTION_CANCEL is handled like ACTION_UP so that a gesture taken over by a parent still
        // resets the row and the flag.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.timer2Row.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_normal));
            this.activity.time2Text.setTextColor(this.activity.getResources().getColor(R.color.DimGray));
            // Clearing plusTimer2Held on release or cancel ends the hold begun by
            // FirstPlusHoldListener.
            this.activity.plusTimer2Held = false;
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // detection still receive it.
        return false;
    }
}
