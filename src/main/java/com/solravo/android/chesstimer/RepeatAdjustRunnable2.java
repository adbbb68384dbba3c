/*
 * Repeats adjustBothTimes while a plus or minus control is held: each run applies one adjustStepMs
 * step and schedules a new instance 200 ms later.
 */
package com.solravo.android.chesstimer;

import android.util.Log;

class RepeatAdjustRunnable2 implements Runnable {
    final ReglagesActivity activity;

    RepeatAdjustRunnable2(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Log.d("RUN", " run");
        // plusBWHeld is tested first; once neither flag is set, the run posts nothing and the
        // repetition stops.
        if (this.activity.plusBWHeld) {
            this.activity.adjustBothTimes(ctApplication.adjustStepMs);
            this.activity.handler.postDelayed(new RepeatAdjustRunnable2(this.activity), 200);
            Log.d("repeat", " + add tps");
        } else if (this.activity.minusBWHeld) {
            this.activity.adjustBothTimes(-ctApplication.adjustStepMs);
            this.activity.handler.postDelayed(new RepeatAdjustRunnable2(this.activity), 200);
            Log.d("repeat", " _ add tps");
        }
    }
}
