// Stand-in for the consent SDK.
package com.google.android.ump;

public class ConsentInformation {
    private boolean updated;

    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }

    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(Object error); }

    public void requestConsentInfoUpdate(android.app.Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        updated = true;
        // Always succeeds at once, unlike the real network request.
        success.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() { return updated; }
}
