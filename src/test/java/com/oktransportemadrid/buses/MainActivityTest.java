/*
 * Drives MainActivity under Robolectric through the very JsBridge instance registered on its
 * WebView, calling bridge methods as the page would. It checks the window.<event>(...) script the
 * activity evaluates, the window bar colours, started activities and shown dialogs. Each test
 * begins with start, or with startWithNfc when an NFC adapter must exist. lastJs and dialogTitle
 * idle the main looper first, so posted work has run before anything is read.
 */
package com.oktransportemadrid.buses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import app.bridge.JsBridge;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayDeque;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Each bridge call, made on MainActivity's bridge as the page makes it. */
@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    private MainActivity activity;
    private JsBridge bridge;

    private void start() {
        // setup runs create, start and resume, so onCreate has loaded the page and onResume has
        // had its chance to enable reader mode.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fetching the registered interface, rather than building a new bridge, exercises the
        // object the page itself would call.
        bridge = (JsBridge) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("OtmAndroidBridge");
    }

    private String lastJs() {
        // Bridge calls may post their work to the main looper; idling runs it, so the latest
        // script is the answer to the call just made.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastEvaluatedJavascript();
    }

    private void answered(String call) {
        assertEquals("window." + call, lastJs());
    }

    // The JSON object that the page gets with event and messageId.
    private JSONObject json(String event, String messageId) throws Exception {
        String js = lastJs();
        assertTrue(js, js.startsWith("window." + event + "(") && js.endsWith(", \"" + messageId + "\")"));
        // "window." plus "(" is 8 characters, so the slice drops that prefix and the closing
        // bracket, leaving "{...}", "4". Wrapping this in brackets makes a JSON array whose first
        // string, unquoted, is the payload object.
        return new JSONObject(new JSONArray("[" + js.substring(event.length() + 8, js.length() - 1) + "]").getString(0));
    }

    private JSONObject records(String messageId) throws Exception {
        bridge.getSharedPrefsJSON(messageId);
        return json("onGetSharedPrefsJSONSuccess", messageId);
    }

    @Test
    public void recordsOfEachTypeAreStoredReadBackAndDeleted() throws Exception {
        start();
        bridge.setSharedPrefsStringRecord("line", "27", "1");
        answered("onSetSharedPrefsStringRecordSuccess(\"1\")");
        // 16777217 has no exact float, so the record reads back as 16777216 below.
        bridge.setSharedPrefsNumberRecord("stop", 16777217f, "2");
        answered("onSetSharedPrefsNumberRecordSuccess(\"2\")");
        bridge.setSharedPrefsBooleanRecord("night", true, "3");
        answered("onSetSharedPrefsBooleanRecordSuccess(\"3\")");
        JSONObject records = records("4");
        assertEquals("3 27 16777216 true", records.length() + " " + records.get("line") + " " + records.getLong("stop") + " " + records.get("night"));
        bridge.deleteSharedPrefsRecord("line", "5");
        answered("onDeleteSharedPrefsRecordSuccess(\"5\")");
        records = records("6");
        assertEquals("2 false", records.length() + " " + records.has("line"));
        bridge.deleteAllSharedPrefs("7");
        answered("onDeleteAllSharedPrefsSuccess(\"7\")");
        assertEquals(0, records("8").length());
    }

    @Test
    public void barsTakeTheColourGiven() {
        start();
        bridge.changeStatusBarColor("#FF336699");
        bridge.changeNavigationBarColor("#80FF0000");
        // The alpha byte of each colour string is kept: 0xFF for the status bar and 0x80 for the
        // navigation bar.
        assertEquals(0xFF336699, activity.getWindow().getStatusBarColor());
        assertEquals(0x80FF0000, activity.getWindow().getNavigationBarColor());
    }

    private void startWithNfc() {
        // Both the shadow's hardware flag and the NFC system feature are set, so getDefaultAdapter
        // returns an adapter. The adapter starts switched off, as the test below shows.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        start();
    }

    @Test
    public void nfcIsEnabledOnlyWhenTheAdapterIsOn() {
        startWithNfc();
        bridge.isNfcSupported("1");
        answered("onIsNfcSupportedSuccess(true, \"1\")");
        bridge.isNfcEnabled("2");
        answered("onIsNfcEnabledSuccess(false, \"2\")");
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);
        bridge.isNfcEnabled("3");
        answered("onIsNfcEnabledSuccess(true, \"3\")");
    }

    @Test
    public void withoutAnAdapterNfcIsUnsupportedAndItsSettingsOpen() {
        start();
        bridge.isNfcSupported("1");
        answered("onIsNfcSupportedSuccess(false, \"1\")");
        bridge.openNfcSystemSettings("2");
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void commandsGoToTheHeldCardInOrder() {
        startWithNfc();
        bridge.nfcTransceiveCommands("[\"00B0\"]", "1");
        answered("onNfcTransceiveCommandsError(\"No NFC card is held to the phone\", \"1\")");
        // A mock tag offering only ISO-DEP, dispatched like a real tap so that the reader callback
        // fills activity.isoDep.
        Tag tag = Tag.createMockTag(new byte[] {1}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag);
        // The card answers the two commands in queue order: 6F0A, then 9000.
        shadowOf(activity.isoDep).setTransceiveResponseQueue(new ArrayDeque<>(List.of(new byte[] {0x6f, 0x0a}, new byte[] {(byte) 0x90, 0})));
        bridge.nfcTransceiveCommands("[\"00a4040007\", \"00B0\"]", "2");
        // The responses array is itself quoted as a string, hence the escaped quotes.
        answered("onNfcTransceiveCommandsSuccess(\"[\\\"6F0A\\\",\\\"9000\\\"]\", \"2\")");
        // Three hex digits make an odd length, which must be refused.
        bridge.nfcTransceiveCommands("[\"0A4\"]", "3");
        assertTrue(lastJs().startsWith("window.onNfcTransceiveCommandsError(\"Commands are not a JSON array of hex strings"));
    }

    @Test
    public void playStoreCallsAnswerAsWithoutThePlayStore() {
        start();
        bridge.showInAppReviewPopup("1");
        // With no Play Store present, the review request fails with code -1 and the referrer
        // answers only responseCode 2.
        answered("onShowInAppReviewPopupError(\"-1\", \"1\")");
        bridge.getPlayStoreReferrerJSON("2");
        answered("onGetPlayStoreReferrerJSONSuccess(\"{\\\"responseCode\\\":2}\", \"2\")");
    }

    private String dialogTitle() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void purchasesOpenTheSheetOfTheProductOnSaleOnly() {
        start();
        // Each product is on sale under one type only; launchBillingFlow titles its dialog with
        // the product id.
        activity.billingClient.putOnSale("pass", "inapp");
        activity.billingClient.putOnSale("monthly", "subs");
        bridge.startOneTimeProductPurchase("{\"productId\":\"pass\"}", "1");
        assertEquals("pass", dialogTitle());
        bridge.startSubscriptionPurchase("{\"subscriptionId\":\"monthly\"}", "2");
        assertEquals("monthly", dialogTitle());
        ShadowAlertDialog.reset();
        // monthly exists but under the other type, and yearly is not on sale, so neither call
        // opens a sheet.
        bridge.startOneTimeProductPurchase("{\"productId\":\"monthly\"}", "3");
        bridge.startSubscriptionPurchase("{\"subscriptionId\":\"yearly\"}", "4");
        assertNull(dialogTitle());
    }

    @Test
    public void adsStartWithoutConsentsThenTheBannerAndInterstitialShow() {
        start();
        bridge.initAdmobWithoutConsents();
        assertTrue(MobileAds.isStarted(activity));
        View banner = activity.findViewById(R.id.adView);
        bridge.enableBottomAd();
        // A background is set only when the banner loads after MobileAds has started, so this
        // checks the order initialize, then enable.
        assertTrue(banner.getVisibility() == View.VISIBLE && banner.getBackground() != null);
        bridge.disableBottomAd();
        assertEquals(View.GONE, banner.getVisibility());
        bridge.showInterstitialAd();
        assertEquals("Ad", dialogTitle());
    }

    private String consent(String messageId) throws Exception {
        bridge.getUMPConsentInformationJSON(messageId);
        JSONObject json = json("onGetUMPConsentInformationJSONSuccess", messageId);
        return json.get("consentStatus") + " " + json.get("canRequestAds");
    }

    @Test
    public void adsStartWithConsentsOnceTheFormIsAnswered() throws Exception {
        start();
        // Before any form, the status is 0 and ads are not allowed.
        assertEquals("0 false", consent("1"));
        bridge.initAdmobWithConsents();
        assertEquals("Consent", dialogTitle());
        assertFalse(MobileAds.isStarted(activity));
        // Accepting the form lets the consent callback run; idling the looper then lets MobileAds
        // start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MobileAds.isStarted(activity));
        // After consent the status reads 3 and ads are allowed; resetting brings back 0 and false.
        assertEquals("3 true", consent("2"));
        bridge.resetUMPConsentInformation("3");
        answered("onResetUMPConsentInformationSuccess(\"3\")");
        assertEquals("0 false", consent("4"));
        ShadowAlertDialog.reset();
        bridge.showUMPPrivacyOptionsForm("5");
        assertEquals("Consent", dialogTitle());
    }
}
