/* Stand-in for the Facebook Audience Network SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
