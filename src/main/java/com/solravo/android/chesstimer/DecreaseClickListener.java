package com.solravo.android.chesstimer;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final ReglagesActivity activity;
    DecreaseClickListener(ReglagesActivity  activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View paramView) {
        // One tap lowers both times by a single adjustStepMs step.
        activity.adjustBothTimes(-ctApplication.adjustStepMs);
    }
}
