// Stand-in for an ads SDK.
package com.google.android.gms.ads;

public class LoadAdError {}
