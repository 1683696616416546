/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
