/*
 * Shows the plus control as pressed on timer1BWRow while it is touched. On release or cancel it
 * restores the row and clears plusBWHeld, so the repeating adjustment stops.
 */
package com.solravo.android.chesstimer;

import android.view.MotionEvent;
import android.view.View;

class PlusTouchListener implements View.OnTouchListener {
    final ReglagesActivity activity;

    PlusTouchListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.timer1BWRow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_focused_plus));
            this.activity.timeBWText.setTextColor(this.activity.getResources().getColor(R.color.White));
        }
        // Up or cancel clears plusBWHeld; while it stays set, the repeat keeps adding a step every
        // 200 ms.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.timer1BWRow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.gradient_shape_rounded_button_normal));
            this.activity.timeBWText.setTextColor(this.activity.getResources().getColor(R.color.DimGray));
            this.activity.plusBWHeld = false;
        }
        // Returning false leaves the event to the view, so its click and long-click listeners
        // still receive it.
        return false;
    }
}
