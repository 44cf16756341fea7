/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad server is
 * reached and no ad is ever loaded. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {}

    /** Nothing to set up: the stand-in serves no ads. */
    public static void initialize(Context context) {}
}
