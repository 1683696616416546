/*
 * Inflates the app-install ad layout and takes the ad stored in
 * GridViewAdapternew.nativeAppInstallAd1. It binds the ad's headline, body, call to action, icon
 * and first image to the layout's views, then hands the ad to the view.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.GridViewAdapternew;

/**
 * Shows the app-install ad that a category grid's ad cell loaded.
 */
public class NativeAdDispaly extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
        setContentView(adView);
        NativeAppInstallAd ad = GridViewAdapternew.nativeAppInstallAd1;
        // If no ad has been stored, the activity closes itself without showing anything.
        if (ad == null) {
            finish();
            return;
        }
        // Each asset view is registered with the ad view so that the ads SDK knows which child
        // shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        ImageView image = (ImageView) adView.findViewById(R.id.appinstall_image);
        // The media view is hidden and the static image is shown in its place.
        adView.findViewById(R.id.appinstall_media).setVisibility(View.GONE);
        adView.setImageView(image);
        // This needs at least one image in the ad, and only the first one is shown.
        image.setImageDrawable(ad.getImages().get(0).getDrawable());
        // This comes last, after every asset view has been registered and filled.
        adView.setNativeAd(ad);
    }
}
