package com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

/**
 * The layout an ad cell is inflated from, and how a loaded ad is bound into it.
 */
public abstract class NativeAdLayoutContext {
    private int mAdLayoutId;

    public abstract void bind(NativeAdView containerView, NativeAd nativeAd);

    public int getAdLayoutId() {
        return mAdLayoutId;
    }

    public void setAdLayoutId(int adLayoutId) {
        mAdLayoutId = adLayoutId;
    }
}
