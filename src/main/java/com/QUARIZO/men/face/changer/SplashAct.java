/*
 * Shows a splash screen with a native ad for SPLASH_TIME_OUT milliseconds, then opens
 * MainMenualghani and finishes itself. onCreate posts the delayed runnable first and builds the
 * interstitial afterwards. The runnable reads mInterstitialAd_Admob only when it fires, after
 * onCreate has returned and assigned it. If an interstitial has loaded by then, it is shown
 * together with the menu. onDestroy clears the handler so a destroyed splash cannot launch the
 * menu.
 */
package com.QUARIZO.men.face.changer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.QUARIZO.men.face.changer.makeupappFAG.MainMenualghani;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SplashAct extends Activity {
    InterstitialAd mInterstitialAd_Admob;
    /**
     * 7000 ms, so the menu opens seven seconds after onCreate unless the activity is destroyed
     * first.
     */
    private static int SPLASH_TIME_OUT = 7000;
    AdRequest adRequestt;
    private final Handler handler = new Handler();

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        NativeExpressAdView adView = this.findViewById(R.id.adViewnative);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(SplashAct.this, MainMenualghani.class);
                startActivity(i);
                // Shown after startActivity, so the ad opens on top of the newly started menu; if
                // it has not finished loading in time, it is skipped.
                if (mInterstitialAd_Admob.isLoaded()) {
                    mInterstitialAd_Admob.show();
                }
                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
        mInterstitialAd_Admob = new InterstitialAd(this);
        mInterstitialAd_Admob.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd_Admob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests another ad as soon as the shown one is dismissed.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd_Admob.loadAd(adRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Left empty so Back does not leave the splash before the timer fires.
     */
    @Override
    public void onBackPressed() {

    }


}
