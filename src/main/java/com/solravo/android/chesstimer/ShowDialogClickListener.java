/*
 * Each click asks ReglagesActivity to show its managed dialog with id 0.
 */
package com.solravo.android.chesstimer;

import android.view.View;

	class ShowDialogClickListener implements View.OnClickListener {
		final ReglagesActivity activity;

		ShowDialogClickListener(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public void onClick(View view) {
			this.activity.showDialog(0);
		}
	}
