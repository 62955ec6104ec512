// Stand-in for the Mobile Ads SDK's interstitial: once the SDK is started, its ad is a plain dialog
// with a close button.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (MobileAds.isStarted(context)) {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Ad").setPositiveButton("Close", null).show();
    }
}
