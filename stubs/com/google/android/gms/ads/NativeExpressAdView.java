// Stand-in for Google Mobile Ads' NativeExpressAdView (ads can't be had here): an empty view that layouts can
// hold; loadAd never loads anything.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
