/*
 * Handles a pick in the mode list of ReglagesActivity. Positions 0 to 3 are passed to setMode. Any
 * higher position does not call setMode; instead it shows an information dialog with the
 * next-release message and a single OK button.
 */
package com.solravo.android.chesstimer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

	class ModeItemClickListener implements AdapterView.OnItemClickListener {
		final ReglagesActivity activity;

		ModeItemClickListener(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterview, View view, int position,
				long id) {
			// set global variable
			if (position <= 3) {
				this.activity.setMode(position);
				this.activity.modeDialog.dismiss();
			} else {
				// prompt for lack of implementation
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity.context);
				builder.setMessage(this.activity
						.getString(R.string.Mode_jeu_dispo_next_release));
				builder.setNeutralButton("OK",
						new ModeNoticeDismissListener(this));
				builder.setCancelable(true);
				builder.setIcon(R.drawable.ic_launcher_star_rounded);
				builder.show();
				// The mode dialog is closed on both branches, so the list always goes away after a
				// pick.
				this.activity.modeDialog.dismiss();
			}
		}
	}
