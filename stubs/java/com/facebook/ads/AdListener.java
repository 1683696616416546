/* Stand-in for the Facebook Audience Network SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
