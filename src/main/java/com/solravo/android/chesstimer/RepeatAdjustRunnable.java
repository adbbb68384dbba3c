/*
 * Repeat loop for holding a black-time button. While plusTimer1Held or minusTimer1Held is true,
 * each run passes plus or minus adjustStepMs to adjustBlackTime and posts a fresh run 200 later.
 * Plus wins when both flags are set.
 */
package com.solravo.android.chesstimer;

	class RepeatAdjustRunnable implements Runnable {
		final ReglagesActivity activity;

		RepeatAdjustRunnable(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public void run() {
			if (this.activity.plusTimer1Held) {
				this.activity.adjustBlackTime(ctApplication.adjustStepMs);
				this.activity.handler.postDelayed(
						new RepeatAdjustRunnable(this.activity), 200L);
				return;
			}
			if (this.activity.minusTimer1Held) {
				this.activity.adjustBlackTime(-ctApplication.adjustStepMs);
				this.activity.handler.postDelayed(
						new RepeatAdjustRunnable(this.activity), 200L);
				return;
			}
		}
	}
