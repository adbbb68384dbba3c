/*
 * Opens the system share chooser with a plain-text message: a French invitation to try the app
 * plus its store page link. The user can then pick any app that accepts sent text.
 */
package com.solravo.android.chesstimer;

import android.content.Intent;
import android.view.View;

class ShareListener implements View.OnClickListener {
    final ReglagesActivity activity;

    ShareListener(final ReglagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Salut ;-) !");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\n Essayes cette application pendule d'echecs : \n"
                + "http://play.google.com/store/apps/details?id=com.solravo.android.chesstimer");
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
