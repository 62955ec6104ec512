/*
 * Builds MainActivity under Robolectric and prints the URL its WebView loaded, together with the
 * bridge registered as OtmAndroidBridge, so startup is checked by eye rather than by assertion.
 */
package com.oktransportemadrid.buses;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Starts MainActivity under Robolectric, the Android host here: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public final class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.<android.webkit.WebView>findViewById(R.id.webView));
        // A null bridge in the output means no interface was registered under that name.
        System.out.println("Loaded " + webView.getLastLoadedUrl() + "; bridge OtmAndroidBridge: " + webView.getJavascriptInterface("OtmAndroidBridge"));
    }
}
