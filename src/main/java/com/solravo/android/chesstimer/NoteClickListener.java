/*
 * Click handler that asks the settings activity it holds to open a view intent for the app's store
 * listing.
 */
package com.solravo.android.chesstimer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NoteClickListener implements View.OnClickListener {
    final ReglagesActivity activity;

    NoteClickListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Opens the app's store page, where the user can rate it.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.solravo.android.chesstimer"));
        // Launched from an activity rather than a bare context, so the intent needs no new-task
        // flag.
        this.activity.startActivity(rateIntent);
    }
}
