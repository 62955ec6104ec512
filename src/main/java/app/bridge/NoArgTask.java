/*
 * Dispatches bridge calls that carry no message id: run reads kind and makes the matching
 * MainActivity call, covering the bottom banner, starting Mobile Ads with or without consent, the
 * privacy options form, the interstitial and the NFC settings screen. Nothing is answered to the
 * page.
 */
package app.bridge;

import com.oktransportemadrid.buses.MainActivity;

/** Runs a bridge call that answers nothing. kind picks the call, as numbered in JsBridge. */
public final class NoArgTask implements Runnable {
    public final JsBridge bridge;
    public final int kind;

    public NoArgTask(JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.bridge.activity;
        switch (this.kind) {
            case 0:
                activity.enableBottomAd();
                return;
            case 1:
                activity.initAdmobWithoutConsents();
                return;
            case 2:
                activity.initAdmobWithConsents();
                return;
            case 3:
                activity.showUMPPrivacyOptionsForm();
                return;
            case 4:
                activity.showInterstitialAd();
                return;
            case 5:
                activity.disableBottomAd();
                return;
            // Every kind above 5, and any negative kind, opens the NFC settings screen.
            default:
                activity.openNfcSystemSettings();
                return;
        }
    }
}
