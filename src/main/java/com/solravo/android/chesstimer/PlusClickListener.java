/*
 * A tap passes ctApplication.adjustStepMs (30000 ms by default) to adjustBothTimes, raising both
 * values by one step.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class PlusClickListener implements View.OnClickListener {
    final ReglagesActivity activity;

    PlusClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.adjustBothTimes(ctApplication.adjustStepMs);
    }
}
