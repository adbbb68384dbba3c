package com.solravo.android.chesstimer;

import android.view.View;

class QuitButtonListener implements View.OnClickListener {
    final TimerActivity activity;

    QuitButtonListener(final TimerActivity activity) {
        this.activity = activity;
    }

    /**
     * Same steps as the quit dialog's confirm, but wired directly to a view button.
     */
    @Override
    public void onClick(View arg0) {
        // Stop the tick runnable so it doesn't waste cycles
        this.activity.tickHandler.removeCallbacks(activity.tickRunnable);
        // Quit timer
        this.activity.finish();
    }
}
