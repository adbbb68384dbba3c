// Stand-in for the Google Play services availability check: it answers 0 (available), so the
// banner path runs with the stand-in AdView.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
