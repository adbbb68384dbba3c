/*
 * Drives press-and-hold repetition for adjustWhiteTime: each run applies one adjustStepMs step and
 * reposts a fresh instance 200 ms later while a held flag stays set.
 */
package com.solravo.android.chesstimer;

class AltRepeatAdjustRunnable implements Runnable {
    final ReglagesActivity activity;

    AltRepeatAdjustRunnable(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Plus is tested first; once neither flag is set, nothing is reposted and the chain ends.
        if (this.activity.plusTimer2Held) {
            this.activity.adjustWhiteTime(ctApplication.adjustStepMs);
            this.activity.handler.postDelayed(new AltRepeatAdjustRunnable(this.activity), 200);
        } else if (this.activity.minusTimer2Held) {
            this.activity.adjustWhiteTime(-ctApplication.adjustStepMs);
            this.activity.handler.postDelayed(new AltRepeatAdjustRunnable(this.activity), 200);
        }
    }
}
