package com.solravo.android.chesstimer;

import android.view.View;

class TogglePauseListener implements View.OnClickListener {
    final TimerActivity activity;

    TogglePauseListener(final TimerActivity activity) {
        this.activity = activity;
    }

    /**
     * Decided by timerRunning alone, so the toggle acts the same on either side's turn.
     */
    @Override
    public void onClick(View v) {
        // If timer's not running now, toggle means start; else, pause
        if (!this.activity.timerRunning) {
            this.activity.startClocks();
        } else {
            this.activity.pauseClocks();
        }
    }
}
