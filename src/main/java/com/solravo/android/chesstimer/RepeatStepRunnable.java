/*
 * Repeat loop for holding an increment button. Each run steps adjustIncrement by +1000 or -1000
 * and posts a fresh run after 200. Once neither held flag is set, the chain stops.
 */
package com.solravo.android.chesstimer;

	class RepeatStepRunnable implements Runnable {
		final ReglagesActivity activity;

		RepeatStepRunnable(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public void run() {
			if (this.activity.plusIncrementHeld) {
				this.activity.adjustIncrement(1000L);
				this.activity.handler.postDelayed(
						new RepeatStepRunnable(this.activity), 200L);
				return;
			}
			if (this.activity.minusIncrementHeld) {
				this.activity.adjustIncrement(-1000L);
				this.activity.handler.postDelayed(
						new RepeatStepRunnable(this.activity), 200L);
				return;
			}
		}
	}
