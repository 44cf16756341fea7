/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad server is
 * reached and no ad is ever loaded. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
