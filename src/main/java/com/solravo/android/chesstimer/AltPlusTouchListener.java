/*
 * Highlights incrementRow with the focused plus background and white text while the control is
 * pressed. On release or cancel it restores the normal look and clears plusIncrementHeld.
 */
package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

class AltPlusTouchListener implements View.OnTouchListener {
    final ReglagesActivity activity;

    AltPlusTouchListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.incrementRow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_focused_plus));
            this.activity.incrementText.setTextColor(this.activity.getResources().getColor(R.color.White));
        }
        // Up or cancel restores the row and clears plusIncrementHeld.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.incrementRow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_normal));
            this.activity.incrementText.setTextColor(this.activity.getResources().getColor(R.color.DimGray));
            this.activity.plusIncrementHeld = false;
        }
        // Returning false hands the event on to the view, so its click and long-click listeners
        // still run.
        return false;
    }
}
