/*
 * Shows a details dialog for one game row when its icon is tapped. It uses the row position that
 * GameListAdapter.getView stores as the icon's tag.
 */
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
            // A view without a tag does nothing; the tag is an Integer index into adapter.games,
            // so tag 2 opens games[2].
            if (view.getTag() != null) {
                int position = (Integer) view.getTag();
                String title = this.adapter.games[position].label;
                String description = this.adapter.games[position].description;

                AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
                builder.setMessage(description);
                // The OK listener is empty, so the button only closes the dialog.
                builder.setNeutralButton("OK", new NeutralButtonListener(this));
                builder.setCancelable(true);
                builder.setIcon(R.drawable.ic_launcher);
                builder.setTitle(title);

                builder.show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
