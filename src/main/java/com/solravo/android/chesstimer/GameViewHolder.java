package com.solravo.android.chesstimer;

import android.widget.ImageView;
import android.widget.TextView;

// Cache views to avoid findViewById()

class GameViewHolder {
    TextView nameView;
    TextView versionView;
    ImageView iconView;
    /**
     * Row index last bound to this holder, updated on each getView call.
     */
    int position;
}
