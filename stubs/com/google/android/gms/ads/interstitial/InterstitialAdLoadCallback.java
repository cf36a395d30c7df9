// Stand-in for an ads SDK.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error);
}
