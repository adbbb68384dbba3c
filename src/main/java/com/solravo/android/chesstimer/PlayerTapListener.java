/*
 * Handles a tap on a player's clock area: the first valid tap starts the clocks, and later ones
 * end the current move and hand the turn over.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class PlayerTapListener implements View.OnClickListener {
    final TimerActivity activity;

    PlayerTapListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only let people tap their own clock
        if ((view.getId() == R.id.rl_white_main && this.activity.whiteTurn)
                || (view.getId() == R.id.rl_black_main && !this.activity.whiteTurn)) {
            if (this.activity.vibrator != null) {
                this.activity.vibrator.vibrate(250);
            }
            // If timer's not running now, tap means start; else, switch turns
            if (!this.activity.timerRunning)
                this.activity.startClocks();
            else {
                // switchTurn runs before whiteTurn is flipped, so it still sees the side that just
                // moved.
                this.activity.switchTurn();

                if (this.activity.whiteTurn)
                    this.activity.whiteTurn = false;
                else
                    this.activity.whiteTurn = true;

            }
            // Clearing delayOver makes the next move begin with a fresh Bronstein delay in
            // TimerTickRunnable, whether the clocks were just started or the turn changed.
            this.activity.delayOver = false;
        }
    }
}
