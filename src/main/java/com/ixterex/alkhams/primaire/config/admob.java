package com.ixterex.alkhams.primaire.config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixterex.alkhams.primaire.SettingsApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for banner and interstitial ads, all turned off when AdsActive is false.
 */
public class admob {

    // click count at which the interstitial is shown
    public static final int FrequenceShowAd = 1;
    public static boolean AdsActive = true; // show ads true or false
    public static String admBanner = SettingsApp.admBanner; //id banner of admob
    public static String Interstitial = SettingsApp.interstitial; // id fullscreen of admob

    public static int mCountClick = 0; // count click



    // banner
    public static void admobBannerCall(Activity activity, LinearLayout linearLayout) {

        // Create an ad.
        if(AdsActive) {

            AdView adView = new AdView(activity);

            // set id banner
            adView.setAdUnitId(admBanner);
            // set size
            adView.setAdSize(AdSize.SMART_BANNER);
            // create request
            AdRequest.Builder builder = new AdRequest.Builder();
            // load ads
            adView.loadAd(builder.build());
            // add banner into linearlayout
            linearLayout.addView(adView);
        }
    }

    //Interstitial
    public static void admobInterstitialCall(InterstitialAd mInterstitialAd) {
        if(AdsActive) {
            // Sets the unit id and a reload listener only; the first load is left to
            // requestNewInterstitial.
            mInterstitialAd.setAdUnitId(Interstitial);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    requestNewInterstitial(mInterstitialAd);
                }
            });
        }

    }

    public static void requestNewInterstitial(InterstitialAd interstitialAd) {
        if(AdsActive) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);
        }
    }


    public static void ShowAds(InterstitialAd interstitialAd ){

        if(AdsActive) {
            // The counter starts at 0, so with frequency 1 the first call is skipped and every
            // call after that reaches show.
            if (mCountClick == FrequenceShowAd) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // The counter resets even when no ad was loaded, so a missed ad is not retried on
                // the next click.
                mCountClick = 0;
            }
            mCountClick = mCountClick + 1;
        }
    }

}
