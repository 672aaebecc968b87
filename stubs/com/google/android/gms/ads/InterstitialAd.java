// Stand-in for Google Mobile Ads' InterstitialAd (ads can't be had here): it never goes to the network and never
// loads, so isLoaded() answers false and the callers' "if (isLoaded()) show()" goes on without an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
