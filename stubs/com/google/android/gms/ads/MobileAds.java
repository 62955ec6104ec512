// Stand-in for Google's Mobile Ads SDK, as ad services are not run here.
// Ads are served only once initialize has run in the application.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static Context started;

    public static void initialize(Context context) {
        started = context.getApplicationContext();
    }

    public static boolean isStarted(Context context) {
        return started == context.getApplicationContext();
    }
}
