// Stand-in for the Google Mobile Ads banner size; SMART_BANNER is the one size ReglagesActivity
// asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
