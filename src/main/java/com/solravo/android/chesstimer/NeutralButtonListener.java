/*
 * Empty handler for the game dialog's OK button; pressing the button closes the dialog, so nothing
 * else is needed.
 */
package com.solravo.android.chesstimer;

import android.content.DialogInterface;

class NeutralButtonListener implements DialogInterface.OnClickListener {
    final GameItemClickListener owner;

    NeutralButtonListener(final GameItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
