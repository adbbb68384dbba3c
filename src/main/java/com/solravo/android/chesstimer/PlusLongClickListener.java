/*
 * A long press sets plusBWHeld and posts a RepeatAdjustRunnable2, which adds a step to both times
 * every 200 ms until release clears the flag.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class PlusLongClickListener implements View.OnLongClickListener {
    final ReglagesActivity activity;

    PlusLongClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        this.activity.plusBWHeld = true;
        this.activity.handler.post(new RepeatAdjustRunnable2(this.activity));
        return false;
    }
}
