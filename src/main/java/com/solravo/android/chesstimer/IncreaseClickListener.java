package com.solravo.android.chesstimer;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    final ReglagesActivity activity;
    IncreaseClickListener(ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One tap raises black's time by a single adjustStepMs step.
        activity.adjustBlackTime(ctApplication.adjustStepMs);
    }
}
