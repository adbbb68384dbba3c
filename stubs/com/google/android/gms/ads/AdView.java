// Stand-in for the Google Mobile Ads banner view, which is not rebuilt here: it shows and loads
// nothing. Only the members that ReglagesActivity calls, under the names it calls them by.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // load
    public void a(b_2 request) {
    }

    // destroy
    public void a() {
    }

    // pause
    public void b() {
    }

    // resume
    public void c() {
    }
}
