/*
 * Resizes blackMainLayout and swaps the toggle icon whenever black's two extra stats layouts are
 * shown or hidden. blackDetailsShown records the current state.
 */
package com.solravo.android.chesstimer;

import android.view.View;
import android.widget.LinearLayout;

class ToggleBottomPanelListener implements View.OnClickListener {
    final TimerActivity activity;

    ToggleBottomPanelListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Each tap shows or hides black's extra stats rows.
        if (this.activity.blackDetailsShown) {
            this.activity.blackDetailsShown = false;

            // GONE removes the rows from layout entirely, so the freed space goes to the other
            // children.
            this.activity.blackStatsLayout1.setVisibility(View.GONE);
            this.activity.blackStatsLayout11.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.activity.blackMainLayout.getLayoutParams();
            // The weight is relative to the siblings' weights in the parent LinearLayout: 6 while
            // the stats are hidden and 5 while they are shown, so the main area takes a larger
            // share when details are off.
            params.weight = 6;
            this.activity.blackMainLayout.setLayoutParams(params);

            // Hidden stats show the expand icon, and shown stats show the collapse icon.
            this.activity.blackDetailsToggle.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_expand));
        } else {
            this.activity.blackDetailsShown = true;

            this.activity.blackStatsLayout1.setVisibility(View.VISIBLE);
            this.activity.blackStatsLayout11.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.activity.blackMainLayout.getLayoutParams();
            params.weight = 5;
            this.activity.blackMainLayout.setLayoutParams(params);

            this.activity.blackDetailsToggle.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_collapse));
        }
    }
}
