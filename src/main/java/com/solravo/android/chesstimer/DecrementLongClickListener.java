/*
 * A long press starts repeated lowering: it sets minusIncrementHeld and posts RepeatStepRunnable,
 * which keeps stepping every 200 until DecrementTouchListener clears the flag.
 */
package com.solravo.android.chesstimer;

import android.view.View;

	class DecrementLongClickListener implements View.OnLongClickListener {
		final ReglagesActivity activity;

		DecrementLongClickListener(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public boolean onLongClick(View view) {
			this.activity.minusIncrementHeld = true;
			this.activity.handler.post(
					new RepeatStepRunnable(this.activity));
			return false;
		}
	}
