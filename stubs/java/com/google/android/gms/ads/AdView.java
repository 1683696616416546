/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The request is taken and never filled: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
