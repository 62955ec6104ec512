/*
 * Hosts the web app in a WebView and carries out what the page asks through the JsBridge
 * registered as OtmAndroidBridge. Each request method does its work, then invokes the Function0 or
 * Function1 it was handed; the page hears back only through the sendWebview methods, which
 * evaluate window.<event>(...) in it. Records live in this activity's private preferences. NFC
 * reader mode runs between onResume and onPause and leaves the last tapped card in isoDep for
 * nfcTransceiveCommands. Billing, review, install referrer, consent and ad calls go to their
 * Google libraries.
 */
package com.oktransportemadrid.buses;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import app.bridge.JsBridge;
import billing.BillingClientHandle;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Shows the web app in a WebView and answers its calls through JsBridge. */
public final class MainActivity extends Activity {
    /**
     * Created in onCreate and connected by runBillingRequest on first use; ProductDetailsListener
     * reaches it directly to launch the purchase sheet.
     */
    public BillingClientHandle billingClient;
    // The ISO-DEP card last held to the phone while reader mode was on.
    public IsoDep isoDep;
    /**
     * Null when the device has no NFC. isNfcSupported reports exactly that, and reader mode is
     * skipped in that case.
     */
    private NfcAdapter nfcAdapter;
    private WebView webView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        billingClient = new BillingClientHandle();
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        adView = findViewById(R.id.adView);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches the bridge as window.OtmAndroidBridge. Registering it before loadUrl
        // makes it present from the page's first load.
        webView.addJavascriptInterface(new JsBridge(this), "OtmAndroidBridge");
        webView.loadUrl(getString(R.string.web_app_url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Every tap replaces isoDep. IsoDep.get returns null for a tag without ISO-DEP, so
            // such a tap clears the held card. Skipping the NDEF check keeps the system from
            // reading the tag before the callback runs.
            nfcAdapter.enableReaderMode(this, tag -> isoDep = IsoDep.get(tag),
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Reader mode may only run while the activity is in the foreground, so it is turned
            // off on every pause and turned back on in onResume.
            nfcAdapter.disableReaderMode(this);
        }
    }

    public final void sendWebviewCallback(String event, String messageId) {
        // JSONObject.quote turns the id into a JavaScript string literal, escaping quotes and
        // backslashes, so id 5 becomes window.event("5").
        evaluate(event, JSONObject.quote(messageId));
    }

    public final void sendWebviewBooleanCallback(String event, boolean value, String messageId) {
        // The boolean is written bare, giving for example window.onIsNfcEnabledSuccess(false,
        // "2").
        evaluate(event, value + ", " + JSONObject.quote(messageId));
    }

    public final void sendWebviewStringCallback(String event, String text, String messageId) {
        evaluate(event, JSONObject.quote(text) + ", " + JSONObject.quote(messageId));
    }

    // Calls window.<event>(<args>) in the page.
    private void evaluate(String event, String args) {
        webView.evaluateJavascript("window." + event + "(" + args + ")", null);
    }

    private SharedPreferences prefs() {
        return getPreferences(MODE_PRIVATE);
    }

    public final void setSharedPrefsStringRecord(String key, String value, Function0 callback) {
        // apply writes to memory at once and to disk later, so the callback, and with it the
        // page's answer, does not wait for the disk.
        prefs().edit().putString(key, value).apply();
        callback.invoke();
    }

    public final void setSharedPrefsNumberRecord(String key, float value, Function0 callback) {
        prefs().edit().putFloat(key, value).apply();
        callback.invoke();
    }

    public final void setSharedPrefsBooleanRecord(String key, boolean value, Function0 callback) {
        prefs().edit().putBoolean(key, value).apply();
        callback.invoke();
    }

    public final void getSharedPrefsJSON(Function1 callback) {
        // getAll maps each key to its stored String, Float or Boolean, so records keep their JSON
        // types; with no records the page gets {}.
        callback.invoke(new JSONObject(prefs().getAll()).toString());
    }

    public final void deleteSharedPrefsRecord(String key, Function0 callback) {
        prefs().edit().remove(key).apply();
        callback.invoke();
    }

    public final void deleteAllSharedPrefs(Function0 callback) {
        prefs().edit().clear().apply();
        callback.invoke();
    }

    public final void isNfcSupported(Function1 callback) {
        callback.invoke(nfcAdapter != null);
    }

    public final void isNfcEnabled(Function1 callback) {
        callback.invoke(nfcAdapter != null && nfcAdapter.isEnabled());
    }

    public final void openNfcSystemSettings() {
        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    /** Sends each hex APDU of the JSON array commands to the held card, answering its responses. */
    public final void nfcTransceiveCommands(String commands, Function1 successCallback, Function1 errorCallback) {
        // Read once, so that a tap during the exchange cannot swap the card partway through the
        // list.
        IsoDep card = isoDep;
        if (card == null) {
            errorCallback.invoke("No NFC card is held to the phone");
            return;
        }
        try {
            JSONArray apdus = new JSONArray(commands);
            JSONArray responses = new JSONArray();
            // The connection is opened on the first call and left open for later lists of
            // commands.
            if (!card.isConnected()) {
                card.connect();
            }
            for (int i = 0; i < apdus.length(); i++) {
                String hex = apdus.getString(i);
                // Each byte needs two hex digits, so an odd length such as "0A4" is refused before
                // any parsing.
                if (hex.length() % 2 != 0) {
                    throw new NumberFormatException("odd length: " + hex);
                }
                byte[] apdu = new byte[hex.length() / 2];
                for (int j = 0; j < apdu.length; j++) {
                    // Digit pair j becomes byte j, so "00a4" gives 0x00 and 0xA4. Either case is
                    // accepted, and a non-hex pair throws NumberFormatException.
                    apdu[j] = (byte) Integer.parseInt(hex.substring(2 * j, 2 * j + 2), 16);
                }
                StringBuilder response = new StringBuilder();
                for (byte b : card.transceive(apdu)) {
                    // %02X on a byte prints its unsigned value in upper case, so (byte) 0x90 gives
                    // "90" and 0x0a gives "0A".
                    response.append(String.format("%02X", b));
                }
                responses.put(response.toString());
            }
            successCallback.invoke(responses.toString());
        } catch (JSONException | NumberFormatException e) {
            // Commands before a bad one have already reached the card, but their responses are
            // dropped and only the error is answered.
            errorCallback.invoke("Commands are not a JSON array of hex strings: " + e.getMessage());
        } catch (IOException | SecurityException e) {
            errorCallback.invoke("The NFC card is gone: " + e);
        }
    }

    public final void showInAppReviewPopup(Function0 successCallback, Function1 failureCallback) {
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                // The success callback fires when the flow completes, whatever its outcome,
                // because the review API does not report whether a review was left.
                manager.launchReviewFlow(this, request.getResult()).addOnCompleteListener(flow -> successCallback.invoke());
            } else {
                failureCallback.invoke(((ReviewException) request.getException()).getErrorCode());
            }
        });
    }

    public final void getPlayStoreReferrerJSON(Function1 callback) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                JSONObject json = new JSONObject();
                try {
                    json.put("responseCode", responseCode);
                    // Details are added only for an OK response; otherwise the page gets just the
                    // code, for example {"responseCode":2}.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        ReferrerDetails details = client.getInstallReferrer();
                        json.put("installReferrer", details.getInstallReferrer())
                                .put("referrerClickTimestampSeconds", details.getReferrerClickTimestampSeconds())
                                .put("installBeginTimestampSeconds", details.getInstallBeginTimestampSeconds())
                                .put("googlePlayInstantParam", details.getGooglePlayInstantParam());
                    }
                } catch (JSONException | RemoteException e) {
                    // A failure here throws instead of answering, so the page gets no callback for
                    // this request.
                    throw new IllegalStateException(e);
                }
                callback.invoke(json.toString());
                // The connection is closed once the answer is sent. If the service disconnects
                // before setup finishes, onInstallReferrerServiceDisconnected does nothing and the
                // page is never answered.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /** Runs request with payload once the billing client is connected. */
    public final void runBillingRequest(String payload, Function1 request) {
        // With the BillingClientHandle here, startConnection marks the client ready and runs the
        // request at once, so later calls take the first branch.
        if (billingClient.isReady()) {
            request.invoke(payload);
        } else {
            billingClient.startConnection(() -> request.invoke(payload));
        }
    }

    public final void initAdmobWithoutConsents() {
        MobileAds.initialize(this);
    }

    public final void initAdmobWithConsents() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(this);
        // Consent info is refreshed first. The form is shown only if required, and ads start only
        // when the resulting consent allows them, so a refusal leaves MobileAds unstarted.
        consent.requestConsentInfoUpdate(this, () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, () -> {
            if (consent.canRequestAds()) {
                MobileAds.initialize(this);
            }
        }));
    }

    public final void enableBottomAd() {
        adView.setVisibility(View.VISIBLE);
        // With the AdView here, the banner gets its content only if MobileAds was started before
        // this call.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public final void disableBottomAd() {
        adView.setVisibility(View.GONE);
    }

    public final void showInterstitialAd() {
        // Only onAdLoaded is handled, so the ad is shown as soon as it loads, and a failed load
        // shows nothing and answers nothing.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.show(MainActivity.this);
            }
        });
    }

    public final void getUMPConsentInformationJSON(Function1 callback) {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(this);
        // consentStatus is the SDK's integer status and canRequestAds a boolean. The tests read
        // status 0 and false before any form is answered.
        callback.invoke(new JSONObject(Map.of("consentStatus", consent.getConsentStatus(), "canRequestAds", consent.canRequestAds())).toString());
    }

    public final void resetUMPConsentInformation(Function0 callback) {
        // Reset clears stored consent, so a later read reports status 0 and no ads until the form
        // is answered again.
        UserMessagingPlatform.getConsentInformation(this).reset();
        callback.invoke();
    }

    public final void showUMPPrivacyOptionsForm() {
        // The dismissal listener is empty: nothing is sent back to the page.
        UserMessagingPlatform.showPrivacyOptionsForm(this, () -> {
        });
    }
}
