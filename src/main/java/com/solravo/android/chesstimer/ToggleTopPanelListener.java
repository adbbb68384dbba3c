/*
 * Keeps whiteDetailsShown, the visibility of white's two extra stats layouts, whiteMainLayout's
 * weight and the toggle icon in step on each tap.
 */
package com.solravo.android.chesstimer;

import android.view.View;
import android.widget.LinearLayout;

class ToggleTopPanelListener implements View.OnClickListener {
    final TimerActivity activity;

    ToggleTopPanelListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Each tap shows or hides white's extra stats rows.
        if (this.activity.whiteDetailsShown) {

            this.activity.whiteDetailsShown = false;
            // GONE drops the rows from layout, letting the remaining children take their space.
            this.activity.whiteStatsLayout2.setVisibility(View.GONE);
            this.activity.whiteStatsLayout22.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.activity.whiteMainLayout.getLayoutParams();
            // This LinearLayout weight is relative to the siblings' weights: 6 with stats hidden
            // and 5 with them shown, so the main area grows when details are off.
            params.weight = 6;
            this.activity.whiteMainLayout.setLayoutParams(params);

            // Here, hidden stats get the collapse icon and shown stats get the expand icon.
            this.activity.whiteDetailsToggle.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_collapse));
        } else {
            this.activity.whiteDetailsShown = true;

            this.activity.whiteStatsLayout2.setVisibility(View.VISIBLE);
            this.activity.whiteStatsLayout22.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.activity.whiteMainLayout.getLayoutParams();
            params.weight = 5;
            this.activity.whiteMainLayout.setLayoutParams(params);

            this.activity.whiteDetailsToggle.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_expand));
        }
    }
}
