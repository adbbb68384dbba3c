/*
 * Dialog button handler with an empty body: pressing the button only closes the dialog and leaves
 * the timer state untouched.
 */
package com.solravo.android.chesstimer;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final TimerActivity activity;

    NoOpDialogListener(final TimerActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        // Do nothing.
    }
}
