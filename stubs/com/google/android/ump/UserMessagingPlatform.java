// Stand-in for the User Messaging Platform's entry point: the consent form and the privacy options
// form are one plain dialog whose button makes consent obtained.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            showPrivacyOptionsForm(activity, listener);
        } else {
            listener.onConsentFormDismissed();
        }
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity).setTitle("Consent").setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    INFORMATION.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
                    listener.onConsentFormDismissed();
                }).show();
    }
}
