/*
 * A tap passes the negated adjustStepMs (30000 ms by default) to adjustBothTimes, lowering both
 * values by one step.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class MinusClickListener implements View.OnClickListener {
    final ReglagesActivity activity;

    MinusClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.adjustBothTimes(-ctApplication.adjustStepMs);
    }
}
