/*
 * A long press sets minusTimer2Held and posts an AltRepeatAdjustRunnable, which keeps stepping
 * down every 200 ms until a touch listener clears the flag.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class AltMinusLongClickListener implements View.OnLongClickListener {
    final ReglagesActivity activity;

    AltMinusLongClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        this.activity.minusTimer2Held = true;
        this.activity.handler.post(new AltRepeatAdjustRunnable(this.activity));
        return false;
    }
}
