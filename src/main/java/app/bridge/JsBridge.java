/*
 * Exposes native actions to JavaScript running in a WebView: each public method carries
 * @JavascriptInterface, checks its non-null arguments and hands the work to the activity. All but
 * startOneTimeProductPurchase wrap the work in a task object and pass it to runOnUiThread; that
 * one goes through runBillingRequest. JavaScript calls these methods on a WebView background
 * thread, so each returns before the work is done. Methods that take a messageId mostly pass it on
 * with the task, and the callback classes send replies to the page together with such a message
 * string. The activity field is the only state the tasks share.
 */
package app.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.oktransportemadrid.buses.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import tasks.KeyValueTask;

public final class JsBridge {
    public static final int $stable = 8;
    /**
     * Set once in the constructor; each task built here receives this bridge and reaches the
     * activity through this field.
     */
    public final MainActivity activity;

    public JsBridge(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // The cast throws ClassCastException unless the context is a MainActivity, so the bridge
        // must be created with that activity and not, for example, an application context.
        this.activity = (MainActivity) mContext;
    }

    @JavascriptInterface
    public final void changeNavigationBarColor(String hexColor) {
        Intrinsics.checkNotNullParameter(hexColor, "hexColor");
        // runOnUiThread posts the task because the caller is not on the UI thread. The trailing
        // number picks the branch of the shared StringArgTask class, and different bridge methods
        // pass different numbers to that class.
        this.activity.runOnUiThread(new StringArgTask(this, hexColor, 8));
    }

    @JavascriptInterface
    public final void changeStatusBarColor(String hexColor) {
        Intrinsics.checkNotNullParameter(hexColor, "hexColor");
        this.activity.runOnUiThread(new StringArgTask(this, hexColor, 2));
    }

    @JavascriptInterface
    public final void deleteAllSharedPrefs(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 1));
    }

    @JavascriptInterface
    public final void deleteSharedPrefsRecord(String key, String messageId) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // TwoStringArgTask carries both strings; nfcTransceiveCommands uses the same class with a
        // different number.
        this.activity.runOnUiThread(new TwoStringArgTask(this, key, messageId, 1));
    }

    @JavascriptInterface
    public final void disableBottomAd() {
        // NoArgTask receives only the bridge and a selector number; enableBottomAd uses the same
        // class with 0.
        this.activity.runOnUiThread(new NoArgTask(this, 5));
    }

    @JavascriptInterface
    public final void enableBottomAd() {
        this.activity.runOnUiThread(new NoArgTask(this, 0));
    }

    @JavascriptInterface
    public final void getPlayStoreReferrerJSON(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 3));
    }

    @JavascriptInterface
    public final void getSharedPrefsJSON(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 5));
    }

    @JavascriptInterface
    public final void getUMPConsentInformationJSON(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 6));
    }

    @JavascriptInterface
    public final void initAdmobWithConsents() {
        this.activity.runOnUiThread(new NoArgTask(this, 2));
    }

    @JavascriptInterface
    public final void initAdmobWithoutConsents() {
        this.activity.runOnUiThread(new NoArgTask(this, 1));
    }

    @JavascriptInterface
    public final void isNfcEnabled(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 10));
    }

    @JavascriptInterface
    public final void isNfcSupported(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 4));
    }

    @JavascriptInterface
    public final void nfcTransceiveCommands(String commands, String messageId) {
        Intrinsics.checkNotNullParameter(commands, "commands");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // The commands string is passed on unchanged, with no parsing here.
        this.activity.runOnUiThread(new TwoStringArgTask(this, commands, messageId, 0));
    }

    @JavascriptInterface
    public final void openNfcSystemSettings(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new NoArgTask(this, 6));
    }

    @JavascriptInterface
    public final void resetUMPConsentInformation(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 7));
    }

    @JavascriptInterface
    public final void setSharedPrefsBooleanRecord(String key, boolean value, String messageId) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // The boolean value is a primitive, so only the two strings need null checks.
        this.activity.runOnUiThread(new BooleanRecordTask(this, key, value, messageId));
    }

    @JavascriptInterface
    public final void setSharedPrefsNumberRecord(String key, float value, String messageId) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // A JavaScript number arrives as a float, so it is limited to float precision: 16777217
        // cannot be represented and becomes 16777216.
        this.activity.runOnUiThread(new NumberRecordTask(this, key, value, messageId));
    }

    @JavascriptInterface
    public final void setSharedPrefsStringRecord(String key, String value, String messageId) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // Unlike the boolean and number setters, value is a reference here and is null-checked as
        // well.
        this.activity.runOnUiThread(new KeyValueTask(this, key, value, messageId, 1));
    }

    @JavascriptInterface
    public final void showInAppReviewPopup(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new StringArgTask(this, messageId, 0));
    }

    @JavascriptInterface
    public final void showInterstitialAd() {
        this.activity.runOnUiThread(new NoArgTask(this, 4));
    }

    @JavascriptInterface
    public final void showUMPPrivacyOptionsForm(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.activity.runOnUiThread(new NoArgTask(this, 3));
    }

    @JavascriptInterface
    public final void startOneTimeProductPurchase(String payloadJson, String messageId) {
        Intrinsics.checkNotNullParameter(payloadJson, "payloadJson");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // PurchaseTask of kind 0 expects, when invoked, a JSON string with a "productId" field.
        this.activity.runBillingRequest(payloadJson, new PurchaseTask(this, 0));
    }

    @JavascriptInterface
    public final void startSubscriptionPurchase(String payloadJson, String messageId) {
        Intrinsics.checkNotNullParameter(payloadJson, "payloadJson");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // payloadJson is handed to StringArgTask with selector 9 and runs on the UI thread.
        this.activity.runOnUiThread(new StringArgTask(this, payloadJson, 9));
    }
}
