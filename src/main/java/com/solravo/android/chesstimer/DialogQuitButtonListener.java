/*
 * Dismisses its dialog and then finishes the TimerActivity, so the dialog is closed before the
 * activity that shows it goes away.
 */
package com.solravo.android.chesstimer;

import android.app.Dialog;
import android.view.View;

class DialogQuitButtonListener implements View.OnClickListener {
    final TimerActivity activity;
    private final Dialog dialog;

    DialogQuitButtonListener(final TimerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
