package com.solravo.android.chesstimer;

import android.view.View;

class FirstPlusHoldListener implements View.OnLongClickListener {
    FirstPlusHoldListener(ReglagesActivity activity) {
        this.activity = activity;
    }

    final ReglagesActivity activity;

    @Override
    public boolean onLongClick(View v) {
        this.activity.plusTimer2Held = true;
        // Posts AltRepeatAdjustRunnable with plusTimer2Held set; FirstPlusTouchListener clears
        // plusTimer2Held on ACTION_UP or ACTION_CANCEL.
        this.activity.handler.post(new AltRepeatAdjustRunnable( this.activity));
        return false;
    }
}
