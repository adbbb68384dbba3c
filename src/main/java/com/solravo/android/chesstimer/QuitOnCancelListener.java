/*
 * When the dialog is cancelled instead of answered, for example with the back key, it is dismissed
 * and the TimerActivity is finished.
 */
package com.solravo.android.chesstimer;

import android.content.DialogInterface;

class QuitOnCancelListener implements DialogInterface.OnCancelListener {
    final TimerActivity activity;

    QuitOnCancelListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Dialog cancelled, quit timer
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
