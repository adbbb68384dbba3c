package com.solravo.android.chesstimer;

import android.view.View;

class MinusHoldListener implements View.OnLongClickListener {
    MinusHoldListener(ReglagesActivity activity){
        this.activity = activity;
    }

    final ReglagesActivity activity;

    @Override
    public boolean onLongClick(View v) {
            this.activity.minusTimer1Held = true;
            // minusTimer1Held is set before posting; MinusTouchListener2 clears it on ACTION_UP or
            // ACTION_CANCEL.
            this.activity.handler.post(new RepeatAdjustRunnable(this.activity));
            return false;
        }
}
