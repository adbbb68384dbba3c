package com.solravo.android.chesstimer;

import android.content.DialogInterface;

class QuitOkListener implements DialogInterface.OnClickListener {
    final TimerActivity activity;

    QuitOkListener(final TimerActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm button of the quit dialog: stops the self-reposting tick chain, then closes the
     * activity.
     */
    public void onClick(DialogInterface dialog, int which) {
        // Stop the tick runnable so it doesn't waste cycles
        this.activity.tickHandler.removeCallbacks(this.activity.tickRunnable);
        // Quit timer
        this.activity.finish();
    }
}
