package com.solravo.android.chesstimer;

import android.view.View;

class SecondPlusHoldListener implements View.OnLongClickListener {
    final ReglagesActivity activity;
    SecondPlusHoldListener(ReglagesActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        this.activity.plusTimer1Held = true;
        // plusTimer1Held is set before posting; SecondPlusTouchListener clears it on ACTION_UP or
        // ACTION_CANCEL.
        this.activity.handler.post(new RepeatAdjustRunnable(this.activity));
        return false;
    }
}
