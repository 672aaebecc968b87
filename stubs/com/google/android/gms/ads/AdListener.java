// Stand-in for Google Mobile Ads' AdListener (ads can't be had here): no ad ever opens, so no event comes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
