package com.solravo.android.chesstimer;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final ReglagesActivity activity;
    DecreaseClickListener(ReglagesActivity  activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View paramView) {
        // One tap lowers black's time by a single adjustStepMs step.
        activity.adjustBlackTime(-ctApplication.adjustStepMs);
    }
}
