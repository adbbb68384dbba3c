// Stand-in for Google Analytics' tracker under the name ReglagesActivity calls: a(Activity) marks
// the activity's start, b(Activity) its stop. It records nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class p {
    private static final p INSTANCE = new p();

    public static p a(Context context) {
        return INSTANCE;
    }

    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }
}
