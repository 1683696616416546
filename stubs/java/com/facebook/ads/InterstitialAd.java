/* Stand-in for the Facebook Audience Network SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The request is taken and never filled. */
    public void loadAd() {
    }

    /** Nothing is loaded, so nothing shows. */
    public boolean show() {
        return false;
    }
}
