// Stand-in for the User Messaging Platform's consent form, cut down to its dismissal listener.
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
