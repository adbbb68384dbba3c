package com.solravo.android.chesstimer;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    final ReglagesActivity activity;
    IncreaseClickListener(ReglagesActivity  activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View paramView) {
        // One tap raises black's time by a single adjustStepMs step.
        activity.adjustBlackTime(ctApplication.adjustStepMs);
    }
}
