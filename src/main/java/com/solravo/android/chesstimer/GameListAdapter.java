/*
 * Backs a list of TimeSetting entries, with each row showing a label, an optional badge and an
 * icon that opens the entry's description. Recycled rows keep their child views in a
 * GameViewHolder stored as the view tag. All rows share one GameItemClickListener, which reads the
 * row position from the icon's tag.
 */
package com.solravo.android.chesstimer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GameListAdapter extends ArrayAdapter {
    TimeSetting[] games = null;
    Context context;
    /**
     * Static, so it is shared by every instance and replaced by whichever adapter was built last.
     */
    private static LayoutInflater inflater;
    private View.OnClickListener clickListener = new GameItemClickListener(this);

    public TimeSetting getGame(int position) {
        return this.games[position];
    }

    public GameListAdapter(final Context context, final int textViewResourceId, final TimeSetting[] games) {
        super(context, textViewResourceId, games);
        this.context = context;
        this.games = games;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.games.length;
    }

    @Override
    public Object getItem(int position) {
        return getGame(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GameViewHolder holder;
        // A null convertView means there is no row to recycle, so a row is inflated without
        // attaching it to parent and its children are cached in a new holder. Otherwise the holder
        // comes back from the tag.
        if (convertView == null) {
            holder = new GameViewHolder();
            convertView = inflater.inflate(R.layout.item_game, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_nom_game);
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_what_game);
            holder.versionView = (TextView) convertView.findViewById(R.id.txt_Version);

            convertView.setTag(holder);

        } else {
            holder = (GameViewHolder) convertView.getTag();
        }
        holder.nameView.setText(this.games[position].getLabel());

        // A badge of 0 hides it but keeps its space, and 1 to 3 pick its text. Any other
        // value keeps the text already in the view.
        if (this.games[position].badge == 0)
            holder.versionView.setVisibility(View.INVISIBLE);
        else
            holder.versionView.setVisibility(View.VISIBLE);

        if (this.games[position].badge == 1)
            holder.versionView.setText("Next version");
        if (this.games[position].badge == 2)
            holder.versionView.setText("Pro");
        if (this.games[position].badge == 3)
            holder.versionView.setText("New");

        holder.position = position;
        // The icon's tag is rewritten on every bind, so a recycled row reports its current
        // position to the shared listener.
        holder.iconView.setTag(position);
        holder.iconView.setOnClickListener(clickListener);
        return convertView;
    }

}
