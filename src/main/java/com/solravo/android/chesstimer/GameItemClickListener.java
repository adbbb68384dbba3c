package com.solravo.android.chesstimer;

import android.app.AlertDialog;
import android.view.View;

class GameItemClickListener implements View.OnClickListener {
    final GameListAdapter adapter;

    GameItemClickListener(final GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag holds the row position set in getView; views without a tag do nothing.
            if (view.getTag() != null) {
                int Tchoice = (int) (Integer) view.getTag();
                String Ttitle = this.adapter.games[Tchoice].label;
                String Tdescription = this.adapter.games[Tchoice].description;

                // Shows the game's label and description in a cancelable dialog built on the
                // adapter's context; its OK button only closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
                builder.setMessage(Tdescription);
                builder.setNeutralButton("OK", new NeutralButtonListener(this));
                builder.setCancelable(true);
                builder.setIcon(R.drawable.ic_launcher);
                builder.setTitle(Ttitle);

                builder.show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
