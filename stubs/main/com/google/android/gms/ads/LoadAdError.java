/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad server is
 * reached and no ad is ever loaded. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
