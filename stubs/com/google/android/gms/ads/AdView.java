// Stand-in for the Mobile Ads SDK's banner view: once the SDK is started, its ad is a plain solid
// placeholder of banner height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    private String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (MobileAds.isStarted(getContext())) {
            setBackgroundColor(0xFF1565C0);
            setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
        }
    }
}
