/*
 * A tap passes ctApplication.adjustStepMs (30000 ms by default) to adjustWhiteTime, raising that
 * value by a single step.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class AltPlusClickListener implements View.OnClickListener {
    final ReglagesActivity activity;

    AltPlusClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.adjustWhiteTime(ctApplication.adjustStepMs);
    }
}
