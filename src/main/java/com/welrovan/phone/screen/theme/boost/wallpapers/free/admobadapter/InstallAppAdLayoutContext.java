/*
 * Fills a NativeAppInstallAdView from a NativeAppInstallAd by looking up the headline, icon and
 * call-to-action views by id and setting the ad's values on them. Each view is then registered
 * with the ad view, and the ad itself is attached last. The layout resource id is kept through the
 * parent's setter, and getDefault uses the stock install-ad list item layout.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

public class InstallAppAdLayoutContext extends NativeAdLayoutContext {
    public InstallAppAdLayoutContext(int adIViewId) {
        setAdLayoutId(adIViewId);
    }
    public static InstallAppAdLayoutContext getDefault(){
        return new InstallAppAdLayoutContext(R.layout.adinstalllistview_item);
    }

    @Override
    public void bind(NativeAdView containerView, NativeAd nativeAd) {
        // A null view or ad is ignored, so nothing is bound.
        if (containerView == null || nativeAd == null)
            return;

        // Any other ad or view type throws a ClassCastException instead of binding part of the
        // views.
        if (!(nativeAd instanceof NativeAppInstallAd) || !(containerView instanceof NativeAppInstallAdView)){
            throw new ClassCastException();
        }

        final NativeAppInstallAd appInstallAd = (NativeAppInstallAd) nativeAd;
        NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) containerView;

        TextView appTextView = (TextView) appInstallAdView.findViewById(R.id.tvHeader);
        appTextView.setText(appInstallAd.getHeadline());
        appInstallAdView.setHeadlineView(appTextView);

        ImageView iconView = (ImageView) appInstallAdView.findViewById(R.id.baner);
        // With no icon, the image view keeps its previous drawable but is still registered below.
        if (appInstallAd.getIcon() != null) {
            iconView.setImageDrawable(appInstallAd.getIcon().getDrawable());
        }

        appInstallAdView.setIconView(iconView);


        Button action = (Button) appInstallAdView.findViewById(R.id.btnAction);;
        action.setText(appInstallAd.getCallToAction());
        action.setTextColor(Color.WHITE);
        appInstallAdView.setCallToActionView(action);
        // The ad is attached only after every asset view has been registered.
        appInstallAdView.setNativeAd(appInstallAd);
    }
}
