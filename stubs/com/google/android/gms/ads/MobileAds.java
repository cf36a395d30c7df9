// Stand-in for an ads SDK.
package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.*;

public class MobileAds {
    public static void initialize(android.content.Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously, whereas the real SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
