/*
 * Holds a single interstitial ad for the whole process. createWallAd must run before
 * requestNewInterstitial or displayLoadedAd. isAdLoaded is the only call that tolerates the ad not
 * yet existing.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app-wide interstitial that the splash screen shows when it has loaded.
 */
public class LauncherApplication extends Application {
    public InterstitialAd mInterstitialAd;

    public void createWallAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
    }

    public void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        // The null check lets this run before createWallAd.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        mInterstitialAd.show();
    }
}
