package com.solravo.android.chesstimer;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final ReglagesActivity activity;
    DecreaseClickListener(ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One tap lowers black's time by a single adjustStepMs step.
        activity.adjustBlackTime(-ctApplication.adjustStepMs);
    }
}
