// Stand-in for the Google Mobile Ads banner size; f is the one size ReglagesActivity asks for.
package com.google.android.gms.ads;

public class e {
    public static final e f = new e();
}
