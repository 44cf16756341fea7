/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad server is
 * reached and no ad is ever loaded. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
