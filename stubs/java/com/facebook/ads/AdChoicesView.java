/* Stand-in for the Facebook Audience Network SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
