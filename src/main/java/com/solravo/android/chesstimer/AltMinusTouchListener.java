/*
 * Gives timer2Row a pressed look while the minus control is touched. On release or cancel it
 * restores the normal look and clears minusTimer2Held, so the long-press repeat stops.
 */
package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

class AltMinusTouchListener implements View.OnTouchListener {
    final ReglagesActivity activity;

    AltMinusTouchListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.timer2Row.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_focused_moins));
            this.activity.time2Text.setTextColor(this.activity.getResources().getColor(R.color.White));
        }
        // Up or cancel restores the row and clears minusTimer2Held, which ends the repeat chain.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.timer2Row.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_normal));
            this.activity.time2Text.setTextColor(this.activity.getResources().getColor(R.color.DimGray));
            this.activity.minusTimer2Held = false;
        }
        // Returning false lets the view run its own touch handling, so the click and long-click
        // listeners on it still fire after this styling.
        return false;
    }
}
