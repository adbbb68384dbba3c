/*
 * Advances the running player's clock about every 100 ms. Each run measures the real time since
 * the previous tick, adds it to the side to move, recomputes that side's remaining time and
 * redraws it. Times live in ctApplication's static fields, while the activity holds the turn, the
 * delay state and the views. Reaching zero stops the chain and shows the winner dialog.
 */
package com.solravo.android.chesstimer;

import android.os.SystemClock;
import android.util.Log;

class TimerTickRunnable implements Runnable {
    final TimerActivity activity;

    TimerTickRunnable(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // lastTickUptime holds the uptime of the previous tick. For example, a tick running 130 ms
        // after the last one adds 130 ms.
        ctApplication.tickDeltaMs = SystemClock.uptimeMillis() - this.activity.lastTickUptime;
        // Measuring from real uptime instead of assuming 100 ms keeps the clock right when a post
        // runs late.
        this.activity.lastTickUptime = SystemClock.uptimeMillis();


        if (this.activity.whiteTurn) // Decrement white's time
        {
            // The idle side's move time is zeroed, so blackTimeMs counts only black's current move
            // when its turn comes.
            ctApplication.blackTimeMs = 0;
            ctApplication.whiteConsumedMs += ctApplication.tickDeltaMs;
            ctApplication.whiteTimeMs += ctApplication.tickDeltaMs;
            // Remaining time is the allowed total (limit plus increments earned) minus the time
            // consumed; for example, 60000 + 2000 - 58000 leaves 4000 ms.
            ctApplication.whiteRemainingMs = ctApplication.whiteAllowedTime() - ctApplication.whiteConsumedMs;

            Log.d("Increment ", String.valueOf(ctApplication.bronsteinDelayMs));
            Log.d("Time_white", String.valueOf(ctApplication.whiteTimeMs));


            if (this.activity.delayOver)
                Log.d("bDelayOver", "TRUE");
            else
                Log.d("bDelayOver", "FALSE");

            // Allows clocks reaching Zero and stops them (mode 3 is the Bronstein delay)
            if ((ctApplication.timerMode != 3) || this.activity.delayOver) {
                // Example: a limit of 60000, no increments, 59950 consumed and a 100 ms tick give
                // -50, so control falls to the else branch.
                if (ctApplication.whiteRemainingMs > 0) {

                    this.activity.updateWhiteDisplay();
                    this.activity.updateRateIcons();

                    this.activity.whiteMoveTimeView.setText(ctApplication.formatTime(ctApplication.whiteTimeMs));
                    this.activity.tickHandler.postDelayed(this, 100);
                } else {
                    ctApplication.whiteRemainingMs = 0;
                    this.activity.updateWhiteDisplay();
                    this.activity.updateRateIcons();
                    this.activity.whiteMoveTimeView.setText(ctApplication.formatTime(ctApplication.whiteTimeMs));
                    // With pending ticks removed and no new post from this run, ticking stops; the
                    // false argument marks that white ran out.
                    this.activity.tickHandler.removeCallbacks(activity.tickRunnable);
                    this.activity.showWinnerDialog(false);
                }
            }

            // required to wear off delay
            if (ctApplication.timerMode == 3 && !this.activity.delayOver) {
                // During the Bronstein delay the limit is not checked, and the time within this
                // move's delay is given back, so only the time past the delay counts against the
                // limit.
                if (ctApplication.whiteTimeMs >= ctApplication.bronsteinDelayMs) {
                    // delayOver set here takes effect from the next tick, because the limit block
                    // above was already skipped this run.
                    this.activity.delayOver = true;
                    // Example with a 1000 ms delay: the move time was 950, the tick is 100 ms, so
                    // whiteTimeMs is 1050 and consumed just grew by 100. Subtracting 1000 - 950 =
                    // 50 leaves +50, the part of the tick past the delay.
                    ctApplication.whiteConsumedMs -= ctApplication.bronsteinDelayMs - (ctApplication.whiteTimeMs - ctApplication.tickDeltaMs);

                } else {
                    // Undoes this tick's addition, because the whole tick falls inside the delay
                    // and consumes nothing.
                    ctApplication.whiteConsumedMs -= ctApplication.tickDeltaMs;
                    Log.d("delay bronstein = ", ctApplication.formatTime(ctApplication.bronsteinDelayMs - ctApplication.whiteTimeMs));
                    if (this.activity.whiteBronsteinDelayView != null)
                        this.activity.whiteBronsteinDelayView.setText(ctApplication.formatTime(ctApplication.bronsteinDelayMs - ctApplication.whiteTimeMs));
                    this.activity.delayOver = false;
                }

                this.activity.lastTickUptime = SystemClock.uptimeMillis();

                // Exactly one of the two blocks posts each run, because delayOver only changes in
                // this block, after the first block's test.
                this.activity.tickHandler.postDelayed(this, 100);
            }

        } else
        // Decrement black's time
        {
            ctApplication.whiteTimeMs = 0;
            ctApplication.blackConsumedMs += ctApplication.tickDeltaMs;
            ctApplication.blackTimeMs += ctApplication.tickDeltaMs;
            ctApplication.blackRemainingMs = ctApplication.blackAllowedTime() - ctApplication.blackConsumedMs;

            // Allows clocks reaching Zero and stops them (mode 3 is the Bronstein delay)
            if ((ctApplication.timerMode != 3) || this.activity.delayOver) {
                if (ctApplication.blackRemainingMs > 0) {
                    this.activity.updateBlackDisplay();
                    this.activity.updateRateIcons();
                    this.activity.blackMoveTimeView.setText(ctApplication.formatTime(ctApplication.blackTimeMs));
                    this.activity.tickHandler.postDelayed(this, 100);
                } else {
                    // As in white's branch, a non-positive remaining time is clamped to zero,
                    // ticking stops, and showWinnerDialog gets true because black ran out.
                    ctApplication.blackRemainingMs = 0;
                    this.activity.updateBlackDisplay();
                    this.activity.updateRateIcons();
                    this.activity.blackMoveTimeView.setText(ctApplication.formatTime(ctApplication.blackTimeMs));
                    this.activity.tickHandler.removeCallbacks(activity.tickRunnable);
                    this.activity.showWinnerDialog(true);
                }
            }

            // required to wear off delay
            if (ctApplication.timerMode == 3 && !this.activity.delayOver) {
                if (ctApplication.timerMode == 3 && !this.activity.delayOver) {
                    if (ctApplication.blackTimeMs >= ctApplication.bronsteinDelayMs) {
                        this.activity.delayOver = true;
                        // The same delay refund as white's: only the part of this tick beyond
                        // bronsteinDelayMs stays counted against black.
                        ctApplication.blackConsumedMs -= ctApplication.bronsteinDelayMs - (ctApplication.blackTimeMs - ctApplication.tickDeltaMs);
                    } else {
                        ctApplication.blackConsumedMs -= ctApplication.tickDeltaMs;
                        Log.d("delay bronstein = ", ctApplication.formatTime(ctApplication.bronsteinDelayMs - ctApplication.blackTimeMs));
                        if (this.activity.blackBronsteinDelayView != null)
                            this.activity.blackBronsteinDelayView.setText(ctApplication.formatTime(ctApplication.bronsteinDelayMs - ctApplication.blackTimeMs));
                        this.activity.delayOver = false;
                    }

                    this.activity.lastTickUptime = SystemClock.uptimeMillis();

                    this.activity.tickHandler.postDelayed(this, 100);
                }
            }
        }
    }
}
