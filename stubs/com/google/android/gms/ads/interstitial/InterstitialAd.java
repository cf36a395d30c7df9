// Stand-in for an ads SDK.
package com.google.android.gms.ads.interstitial;

public class InterstitialAd {
    public static void load(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Always loads at once, whereas the real SDK loads asynchronously.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(android.app.Activity activity) {}
}
