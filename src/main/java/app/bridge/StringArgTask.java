/*
 * Dispatches bridge calls that take one string. For most kinds that string is the message id the
 * answer must carry back; for kinds 2 and 8 it is a colour, and for kind 9 a purchase payload. run
 * builds the WebviewActionTask or WebviewCallbackTask whose own kind number picks the page event,
 * and hands it to the MainActivity method for that call.
 */
package app.bridge;

import android.graphics.Color;

import com.oktransportemadrid.buses.MainActivity;

/** Runs a bridge call given one string (message id, colour or payload); kind as in JsBridge. */
public final class StringArgTask implements Runnable {
    public final JsBridge bridge;
    public final String arg;
    public final int kind;

    public StringArgTask(JsBridge bridge, String arg, int kind) {
        this.bridge = bridge;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        JsBridge bridge = this.bridge;
        MainActivity activity = bridge.activity;
        String arg = this.arg;
        switch (this.kind) {
            case 0:
                // The review flow gets two answers under the same id: the action on completion, or
                // the callback with an error code on failure.
                activity.showInAppReviewPopup(new WebviewActionTask(bridge, arg, 6), new WebviewCallbackTask(bridge, arg, 7));
                return;
            case 1:
                activity.deleteAllSharedPrefs(new WebviewActionTask(bridge, arg, 0));
                return;
            case 2:
                // Color.parseColor takes #RRGGBB or #AARRGGBB, so #FF336699 gives 0xFF336699; an
                // unknown string throws IllegalArgumentException.
                activity.getWindow().setStatusBarColor(Color.parseColor(arg));
                return;
            case 3:
                activity.getPlayStoreReferrerJSON(new WebviewCallbackTask(bridge, arg, 0));
                return;
            case 4:
                activity.isNfcSupported(new WebviewCallbackTask(bridge, arg, 4));
                return;
            case 5:
                activity.getSharedPrefsJSON(new WebviewCallbackTask(bridge, arg, 1));
                return;
            case 6:
                activity.getUMPConsentInformationJSON(new WebviewCallbackTask(bridge, arg, 2));
                return;
            case 7:
                activity.resetUMPConsentInformation(new WebviewActionTask(bridge, arg, 2));
                return;
            case 8:
                activity.getWindow().setNavigationBarColor(Color.parseColor(arg));
                return;
            case 9:
                // runBillingRequest connects the billing client first if needed, then gives the
                // payload to PurchaseTask.
                activity.runBillingRequest(arg, new PurchaseTask(bridge, 1));
                return;
            // Kind 10 and any other unlisted value ask whether NFC is switched on.
            default:
                activity.isNfcEnabled(new WebviewCallbackTask(bridge, arg, 3));
                return;
        }
    }
}
