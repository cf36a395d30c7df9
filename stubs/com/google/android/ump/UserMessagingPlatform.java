// Stand-in for the consent SDK.
package com.google.android.ump;

public class UserMessagingPlatform {
    private static final ConsentInformation information = new ConsentInformation();

    public interface OnConsentFormDismissedListener { void onConsentFormDismissed(Object error); }

    public static ConsentInformation getConsentInformation(android.content.Context context) { return information; }

    public static void loadAndShowConsentFormIfRequired(android.app.Activity activity, OnConsentFormDismissedListener listener) {
        // Reports dismissal at once, whereas the real SDK may show a form first.
        listener.onConsentFormDismissed(null);
    }
}
