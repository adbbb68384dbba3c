/*
 * Handles the OK button of the notice built in ModeItemClickListener; the empty onClick leaves
 * AlertDialog's own dismissal as the only effect.
 */
package com.solravo.android.chesstimer;

import android.content.DialogInterface;

	class ModeNoticeDismissListener implements DialogInterface.OnClickListener {
		final ModeItemClickListener owner;

		ModeNoticeDismissListener(ModeItemClickListener owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialoginterface, int i) {
		}
	}
