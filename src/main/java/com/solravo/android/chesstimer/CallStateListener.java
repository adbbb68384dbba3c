/*
 * Calls the activity's pauseClocks as soon as the phone starts ringing; every call state is still
 * passed on to PhoneStateListener's own handler.
 */
package com.solravo.android.chesstimer;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
    final TimerActivity activity;

    CallStateListener(final TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING)
            this.activity.pauseClocks();
        super.onCallStateChanged(state, incomingNumber);
    }
}
