/*
 * Start-button handler that first stores or clears the chosen settings, then opens TimerActivity
 * with a fade for modes 0 to 3, or shows a next-release notice for any higher mode. The save step
 * runs only when saveCheckBox exists and the default SharedPreferences and its editor are
 * non-null. It runs whatever the mode is, so settings are written even when the game does not
 * start.
 */
package com.solravo.android.chesstimer;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

	class StartGameClickListener implements View.OnClickListener {
		final ReglagesActivity activity;

		StartGameClickListener(ReglagesActivity reglagesactivity) {
			this.activity = reglagesactivity;
		}

		@Override
		public void onClick(View view) {
			// do custom save
			if (this.activity.saveCheckBox != null) {
				SharedPreferences sharedpreferences = PreferenceManager
						.getDefaultSharedPreferences(this.activity.context);
				if (sharedpreferences != null) {
					SharedPreferences.Editor editor = sharedpreferences.edit();
					if (editor != null) {
						if (this.activity.saveCheckBox.isChecked()) {
							// Both prefTimeBlackWhite and prefTimeBlack get baseLimitMs; only
							// prefTimeWhite gets the separate white limit.
							editor.putLong("prefTimeBlackWhite", ctApplication.baseLimitMs);
							editor.putLong("prefTimeBlack", ctApplication.baseLimitMs);
							editor.putLong("prefTimeWhite", ctApplication.whiteBaseLimitMs);
							editor.putLong("prefIncrement", ctApplication.bronsteinDelayMs);
							editor.putInt("prefMode", ctApplication.timerMode);
							editor.putInt("save", 1);
						} else {
							// When unchecked, zeros are written into every key instead of removing
							// them, and save becomes 0.
							editor.putLong("prefTimeBlackWhite", 0L);
							editor.putLong("prefTimeBlack", 0L);
							editor.putLong("prefTimeWhite", 0L);
							editor.putLong("prefIncrement", 0L);
							editor.putInt("prefMode", 0);
							editor.putInt("save", 0);
						}
						// commit writes synchronously, so the values are stored before the timer
						// screen or the notice below is started.
						editor.commit();
					}
				}
			}

			if (ctApplication.timerMode <= 3) {
				// start timer activity
				Intent intent = new Intent(this.activity,
						TimerActivity.class);
				this.activity.startActivityWithFade(intent);
			} else {
				// prompt for lack of implementation
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity.context);
				builder.setMessage(this.activity
						.getString(R.string.Mode_jeu_dispo_next_release));
				builder.setNeutralButton("OK",
						new StartNoticeDismissListener(this));
				builder.setCancelable(true);
				builder.setIcon(R.drawable.ic_launcher);
				builder.show();
			}

		}
	}
