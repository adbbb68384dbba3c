/*
 * Flips the global ctApplication.soundOn flag and swaps the button icon to muted or on to match.
 * Because the flag is static, the setting is shared across the process rather than kept in the
 * activity.
 */
package com.solravo.android.chesstimer;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
    final TimerActivity activity;

    SoundToggleListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ctApplication.soundOn) {
            ctApplication.soundOn = false;
            this.activity.soundToggleButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_volume_muted));
        } else {
            ctApplication.soundOn = true;
            this.activity.soundToggleButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_volume_on));
        }
    }
}
