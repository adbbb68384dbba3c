/*
 * Click handler for ReglagesActivity that raises the increment by one step, passing 1000 to
 * adjustIncrement on each tap.
 */
package com.solravo.android.chesstimer;

import android.view.View;

	class IncrementClickListener implements View.OnClickListener {
		final ReglagesActivity activity;

		IncrementClickListener(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public void onClick(View view) {
			this.activity.adjustIncrement(1000L);
		}
	}
