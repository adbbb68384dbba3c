/*
 * A tap passes the negated ctApplication.adjustStepMs (30000 ms by default) to adjustWhiteTime,
 * lowering that value by exactly one step.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class AltMinusClickListener implements View.OnClickListener {
    final ReglagesActivity activity;

    AltMinusClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.adjustWhiteTime(-ctApplication.adjustStepMs);
    }
}
