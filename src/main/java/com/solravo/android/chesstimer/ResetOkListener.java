/*
 * Confirming this dialog only calls pauseClocks on the TimerActivity; no time values are changed
 * here.
 */
package com.solravo.android.chesstimer;

import android.content.DialogInterface;

class ResetOkListener implements DialogInterface.OnClickListener {
    final TimerActivity activity;

    ResetOkListener(final TimerActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.pauseClocks();
    }
}
