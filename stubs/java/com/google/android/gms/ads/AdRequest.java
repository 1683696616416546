/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
