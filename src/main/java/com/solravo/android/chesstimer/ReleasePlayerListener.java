/*
 * Frees each MediaPlayer once its sound finishes, so a player used for one sound does not keep
 * holding its resources.
 */
package com.solravo.android.chesstimer;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final TimerActivity activity;

    ReleasePlayerListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
