/*
 * A long press sets minusBWHeld and starts a RepeatAdjustRunnable2 chain that lowers both times
 * every 200 ms until the flag is cleared on release.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class MinusLongClickListener implements View.OnLongClickListener {
    final ReglagesActivity activity;

    MinusLongClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        this.activity.minusBWHeld = true;
        this.activity.handler.post(new RepeatAdjustRunnable2(this.activity));
        return false;
    }
}
