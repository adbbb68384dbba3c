/*
 * Closes the given dialog first, then finishes the TimerActivity, so no dialog stays open over a
 * finishing activity.
 */
package com.solravo.android.chesstimer;

import android.app.Dialog;
import android.view.View;

class DialogQuitListener implements View.OnClickListener {
    private final Dialog dialog;
    final TimerActivity activity;

    DialogQuitListener(final TimerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
