/*
 * Shows a screen after an app is uninstalled. It reports a random megabyte figure and plays frame
 * animations, and a tap on the clean button runs a cleaning animation that, after 6.2 seconds,
 * reports that same figure as deleted. onCreate binds the views, picks the figure and starts the
 * icon animations. It then either requests a native app-install ad or, when offline, shows a
 * fallback image that opens a store listing. Fields carry the figure, the frame animation and the
 * slide animation from onCreate into startAnimationClean, so that method relies on onCreate having
 * run first. The static packNameUninstalled is read here but never assigned.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.Random;

public class UninstalledActivity extends Activity {
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Assigned outside this class; startAnimationClean calls equals on it, so it must hold a value
     * before the clean button is tapped.
     */
    public static String packNameUninstalled;
    ImageView adImage_Offline_service;
    Animation animFadein;
    ImageView animateImage;
    RelativeLayout bottom_layout;
    SpannableStringBuilder builder;
    ImageView clean;
    ImageView close_notification_service;
    AnimationDrawable frameAnimation;
    RelativeLayout full_layout_ser;
    ImageView imageIcon;
    /**
     * Inclusive bounds for the random megabyte figure; memoryShow keeps the pick so the same
     * number appears before and after cleaning.
     */
    int max = 12;
    int memoryShow = 0;
    int min = 1;
    float min1 = 1.0f;
    float max1 = 12.0f;
    TextView textForCleaning;
    TextView textMb_uninstalled;
    RelativeLayout uninstalledLay, clean_layout_main;

    /**
     * Binds the headline, body, call-to-action and icon views of the inflated layout to the ad's
     * assets, then calls setNativeAd last, after every asset view has been set. The image branch
     * reads the first image, so a non-video ad must carry at least one image.
     */
    private void populateAppInstallAdView1(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        MediaView mediaView = (MediaView) nativeAppInstallAdView.findViewById(R.id.appinstall_media);
        ImageView imageView = (ImageView) nativeAppInstallAdView.findViewById(R.id.appinstall_image);
        // Only one of the media view or the image view stays shown. A video ad plays in the
        // MediaView; otherwise the first image of the ad fills the ImageView.
        if (videoController.hasVideoContent()) {
            nativeAppInstallAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            nativeAppInstallAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((NativeAd.Image) nativeAppInstallAd.getImages().get(0)).getDrawable());
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Requests app-install native ads only. When one arrives, the placeholder frame is revealed,
     * the ad layout is inflated and filled, and any earlier child is removed, so at most one ad
     * view sits in the frame. Load failures are ignored and leave the placeholder as it was.
     */
    private void showAdMobAdvancedNative1() {
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) UninstalledActivity.this.findViewById(R.id.fl_adplaceholder2);
                frameLayout.setVisibility(View.VISIBLE);
                NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) UninstalledActivity.this.getLayoutInflater().inflate(R.layout.ad_app_install_sep, null);
                UninstalledActivity.this.populateAppInstallAdView1(nativeAppInstallAd, nativeAppInstallAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAppInstallAdView);
            }
        });
        builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(int i) {
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    float result = 0.0f;

    /**
     * Hides the uninstall panel before the default back handling, then also calls finish.
     */
    public void onBackPressed() {
        this.uninstalledLay.setVisibility(View.INVISIBLE);
        super.onBackPressed();
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_uninstalled);
        animateImage = findViewById(R.id.image_adLayout_service_uninstalled);
        adImage_Offline_service = findViewById(R.id.adImage_Offline_service_uninstalled);
        close_notification_service = findViewById(R.id.close_notification_service_uninstalled);
        this.textForCleaning = (TextView) findViewById(R.id.text_adLayout_service_uninstalled);
        textMb_uninstalled = (TextView) findViewById(R.id.textMb_uninstalled);
        this.clean = (ImageView) findViewById(R.id.clean_now_uninstalled);
        bottom_layout = findViewById(R.id.bottom_adLayer_service_uninstalled);
        imageIcon = findViewById(R.id.imageIcon_uninstalled);
        uninstalledLay = findViewById(R.id.uninstall_layout_uninstalled);
        clean_layout_main = (RelativeLayout) findViewById(R.id.clean_layout_main_uninstalled);
        full_layout_ser = findViewById(R.id.full_layout_service_uninstalled);
        // The cleaning layout stays hidden until the clean button is tapped.
        full_layout_ser.setVisibility(View.VISIBLE);
        uninstalledLay.setVisibility(View.VISIBLE);
        clean_layout_main.setVisibility(View.INVISIBLE);
        try {
            // nextInt(12 - 1 + 1) yields 0 to 11, and adding min gives 1 to 12; a draw of 4, for
            // example, shows "5 MB ".
            memoryShow = new Random().nextInt((max - min) + 1) + min;
            this.textMb_uninstalled.setText(memoryShow + " MB ");
        } catch (Exception e2) {
        }
        try {
            // Each drawable is set as a background and cast back to AnimationDrawable to start it;
            // any exception is swallowed, so the screen still opens without the animations.
            System.gc();
            imageIcon.setBackgroundResource(R.drawable.uninstall_anim);
            ((AnimationDrawable) imageIcon.getBackground()).start();
            this.clean.setBackgroundResource(R.drawable.uninstall_anim2);
            ((AnimationDrawable) this.clean.getBackground()).start();
            System.gc();
        } catch (Exception e2) {
        }

        // An ad is requested only when there is a connection; otherwise the static fallback image
        // takes its place.
        if (Utils.isConnectingToInternet(getApplicationContext())) {
            showAdMobAdvancedNative1();
        } else {
            adImage_Offline_service.setVisibility(View.VISIBLE);
        }


        // Loaded once here and reused by startAnimationClean on the bottom layout.
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move_service);
        // Closing hides the whole overlay before finishing the activity.
        close_notification_service.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                full_layout_ser.setVisibility(View.INVISIBLE);
                finish();
            }
        });
        // Swaps the uninstall panel for the cleaning panel, then starts the cleaning sequence.
        this.clean.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                uninstalledLay.setVisibility(View.INVISIBLE);
                clean_layout_main.setVisibility(View.VISIBLE);
                startAnimationClean();
            }
        });
        // The frame animation is prepared now, but it is started only when cleaning begins.
        animateImage.setBackgroundResource(R.drawable.framesanim);
        this.frameAnimation = (AnimationDrawable) animateImage.getBackground();
        adImage_Offline_service.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tries the store app's market URI first; if no activity can handle it, the web
                // listing opens instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.navigator")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.navigator")));
                }
            }
        });
    }

    /**
     * Starts the prepared frame animation and the slide animation on the bottom layout, and shows
     * the in-progress text. It then posts the result step 6200 ms later on a Handler tied to the
     * calling thread's looper, which is the main thread when the call comes from the click
     * listener.
     */
    public void startAnimationClean() {
        try {
            frameAnimation.start();
            bottom_layout.startAnimation(animFadein);
            textForCleaning.setText("Cleaning...");
        } catch (Exception e2) {
        }
        if (packNameUninstalled.equals("")) {

        }
        // After 6.2 seconds the animated image switches to a second drawable, and the text reports
        // the figure chosen in onCreate, e.g. "5 MB remaining files deleted." Errors in this step
        // are swallowed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    System.gc();
                    animateImage.setBackgroundResource(R.drawable.ad_newlay);
                    ((AnimationDrawable) animateImage.getBackground()).start();
                    textForCleaning.setText(memoryShow + " MB remaining files deleted.");
                } catch (Exception e) {
                }
            }
        }, 6200L);
    }
}
