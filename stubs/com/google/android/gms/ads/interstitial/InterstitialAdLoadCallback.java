// Stand-in for the Mobile Ads SDK's interstitial load callback, cut down to what the app uses.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
