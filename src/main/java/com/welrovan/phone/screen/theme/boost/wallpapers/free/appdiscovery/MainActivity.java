/*
 * Runs a full-screen activity that shows a rotating wheel of app tiles, each of which opens a
 * store page or a native ad overlay, and shows interstitial ads on back presses. onCreate sets the
 * layout, sets up two com.google.android.gms.ads interstitials where the second is only configured
 * after the first fails to load, finds the wheel and then calls initData, which fills the static
 * lists and attaches a SimpleImageAdapter to the wheel. The adapter's getView builds each of six
 * wheel items with seven tiles chosen by position. The first tile of each item shows a preloaded
 * com.facebook.ads NativeAd from Launcher when one exists, and NewNative puts that ad in an
 * overlay. The close button and onBackPressed both check adView1 to decide whether to hide the
 * overlay or finish the activity.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.data.ImageData;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.data.MenuItemData;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.widget.SimpleTextCursorWheelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * Implements the com.facebook.ads callbacks and the wheel selection callback, but all of those
 * bodies are empty, so the ad objects and the wheel drive behaviour only through the calls made
 * inside this class.
 */
public class MainActivity extends AppCompatActivity implements AdListener, NativeAdsManager.Listener,CursorWheelLayout.OnMenuSelectedListener{


    /**
     * Hidden in onCreate; onRandomClick is the only code here that writes to it.
     */
    Button mMainButtonRandomSelected;
    /**
     * The wheel that shows the SimpleImageAdapter items; it must be found before initData runs, or
     * the adapter is never attached.
     */
    CursorWheelLayout mTestCircleMenuTop;
    SimpleTextCursorWheelLayout mTestCircleMenuLeft;
    SimpleTextCursorWheelLayout mTestCircleMenuRight;


    /**
     * Source for onRandomClick; nextInt(10) gives 0 to 9.
     */
    Random mRandom=new Random();
    /**
     * close is the overlay's close button, found the first time NewNative runs, so it stays null
     * until an ad overlay has been shown. animImage carries the frame animation started in
     * onCreate.
     */
    ImageView close,animImage;
    int selectedIndex=0;
    SimpleImageAdapter adapter;

    /**
     * Reassigned on every getView call, so after the wheel is built they point at the views of the
     * last item that was built, not at the selected one.
     */
    ImageView imgView1,imgView2,imgView3,imgView4,imgView5,imgView6,imgView7;
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    /**
     * Badge views on each tile; getView sets only imgadd1, to the ad drawable, and only when a
     * native ad fills the first tile.
     */
    ImageView imgadd1,imgadd2,imgadd3,imgadd4,imgadd5,imgadd6,imgadd7;
    ImageView imgBackground1;
    private NativeAd nativeAd;
    RelativeLayout layout;
    SimpleImageAdapter simpleImageAdapter;
    /**
     * Static, so every MainActivity instance shares them and each initData call replaces them.
     * imageDatas sets the adapter count and so the wheel size; imageDatas3 to imageDatas5 are
     * created but stay empty here.
     */
    public static List<ImageData> imageDatas,imageDatas1,imageDatas2,imageDatas3,imageDatas4,imageDatas5;

    /**
     * interstitial gets its ad unit in onCreate; interstitial2 gets its unit only inside the first
     * one's load-failure callback.
     */
    InterstitialAd interstitial,interstitial2;
    String pkg;
    RelativeLayout banFbLay;
    /**
     * The ad most recently passed to NewNative, which the overlay views are filled from.
     */
    NativeAd finalad;

    CursorWheelLayout.FlingRunnable flingRunnable;
    /**
     * Non-null exactly while a NewNative overlay is on screen; close and back set it to null when
     * they hide the overlay, and they use null to mean that back should finish the activity.
     */
    private LinearLayout adView1 ;


  /**
   * NewNative sets isAd1 when it shows Launcher.ad1; none of the other isAd flags is written in
   * this class.
   */
  public   static  boolean isAd1=false;
    public static boolean isAd2=false;
    public static boolean isAd3=false;
    public static boolean isAd4=false;
    public static boolean isAd5=false;
    public static boolean isAd6=false;

int adCount=0;


    public LinearLayout nativeAdContainer;

    Timer updateAdsTimer;


    /**
     * Builds the wheel data and attaches the adapter; it must run after mTestCircleMenuTop is
     * found, because the null check below silently skips the adapter otherwise.
     */
    private void initData() {
        // Ten labels, the digits 0 to 8 and OFF, wrapped as MenuItemData in a list local to this
        // method.
        String data[]={"0", "1", "2", "3", "4", "5", "6", "7", "8", "OFF"};
     List<MenuItemData> mDatas = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            mDatas.add(new MenuItemData(data[i]));
        }


        // Six entries give six wheel items, positions 0 to 5, which match the six branches in
        // getView. Each entry pairs a mipmap resource with a package-name string.
        imageDatas = new ArrayList<>();

        imageDatas.add(new ImageData(R.mipmap.blendphotoeditoronex,"com.blendme.photo.editor.effects.collage.camera.frames.maker"));
        imageDatas.add(new ImageData(R.mipmap.birthdayphotoframespixel,"photo.frames.birthday.collage.editor.effects.filters.stickers"));
        imageDatas.add(new ImageData(R.mipmap.blendphotoeditoronex,"com.blendme.photo.editor.effects.collage.camera.frames.maker"));
        imageDatas.add(new ImageData(R.mipmap.callerlocationtrackeronex,"com.caller.id.location.tracker.phone.number.tracker.mobile.locator"));
        imageDatas.add(new ImageData(R.mipmap.callernameannounceronex,"com.onexsoftech.callernameannouncer"));
        imageDatas.add(new ImageData(R.mipmap.callernumbertrackercrazy,"com.crazysoftech.mobile.caller.number.tracker"));
        // System.gc only asks the VM to collect; it does not guarantee that a collection runs.
        System.gc();

        // Only imageDatas1 and imageDatas2 get entries below, seven each; nothing in this class
        // reads them.
        imageDatas1 = new ArrayList<>();
        imageDatas2 = new ArrayList<>();
        imageDatas3 = new ArrayList<>();
        imageDatas4 = new ArrayList<>();
        imageDatas5 = new ArrayList<>();

        System.gc();
        imageDatas1.add(new ImageData(R.mipmap.blendphotoeditoronex,"electro.drum.pads"));
        imageDatas1.add(new ImageData(R.mipmap.birthdayphotoframespixel,"com.onexsoftech.flowerphotoframes"));
        imageDatas1.add(new ImageData(R.mipmap.blendphotoeditoronex,"com.onex.photoframes.photoeditor.flower.photo.editor.frames"));
        imageDatas1.add(new ImageData(R.mipmap.callerlocationtrackeronex,"photo.frames.garden.collage.editor.effects.filters.stickers"));
        imageDatas1.add(new ImageData(R.mipmap.callernameannounceronex,"com.gps.route.finder.maps.navigations.directions.mobile.location.tracker.phone.locator"));
        imageDatas1.add(new ImageData(R.mipmap.callernumbertrackercrazy,"com.onexsoftech.gpsroutefinder"));
        imageDatas1.add(new ImageData(R.mipmap.callernumbertrackercrazy,"com.onexsoftech.lovelockets"));
        System.gc();

        imageDatas2.add(new ImageData(R.mipmap.blendphotoeditoronex,"photo.frames.love.collage.editor.effects.filters.stickers"));
        imageDatas2.add(new ImageData(R.mipmap.birthdayphotoframespixel,"com.onexsoftech.callerlocation"));
        imageDatas2.add(new ImageData(R.mipmap.blendphotoeditoronex,"com.sri.mobilenumberlocator"));
        imageDatas2.add(new ImageData(R.mipmap.callerlocationtrackeronex,"com.onex.mobilenumberlocator.callerid.mobile.number.locator.caller.location.tracker"));
        imageDatas2.add(new ImageData(R.mipmap.callernameannounceronex,"real.piano.music"));
        imageDatas2.add(new ImageData(R.mipmap.callernumbertrackercrazy,"com.onexsoftech.waterfallphotoframes"));
        imageDatas2.add(new ImageData(R.mipmap.callernumbertrackercrazy,"com.crazysoftech.mobile.caller.number.tracker"));

        System.gc();


        // The application context is used for inflating; store intents and resources in getView go
        // through the enclosing activity instead, because the adapter is an inner class.
        simpleImageAdapter =new SimpleImageAdapter(getApplicationContext(),imageDatas);
        if (mTestCircleMenuTop != null) {
            mTestCircleMenuTop.setAdapter(simpleImageAdapter);
        }



    }


    /**
     * Shows the given native ad as an overlay inside native_ad_container, with a close button.
     * Each call inflates and adds a new ad view plus a new AdChoices view in place of the last
     * one. An earlier overlay is hidden by close or back, which also remove its AdChoices view, but
     * the ad view is not removed from its container.
     */
    public void NewNative(NativeAd ad)
    {

      // Compared by reference, so this holds only for the exact object held in Launcher.ad1.
      if(ad==Launcher.ad1)
          isAd1=true;

        finalad=ad;

        // Looked up on each call; every call adds another ad view to this container and never
        // removes the earlier ones, which are only hidden.
        nativeAdContainer = (LinearLayout)  findViewById(R.id.native_ad_container);

        close=(ImageView) findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);

        // Replaces the listener from any earlier call. One tap hides the overlay and clears the
        // AdChoices control but leaves the adfblay layout visible.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.setVisibility(View.GONE);

                if(adView1!=null) {
                    adView1.setVisibility(View.GONE);
                    ((LinearLayout) findViewById(R.id.ad_choices_container)).removeAllViews();
                    adView1=null;
                }
                else {
                    finish();
                }
            }
        });



        // Inflated with the container as parent so its layout params apply, but with attachToRoot
        // false, which is why addView on the next line is needed.
        adView1 = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView1);
        banFbLay=(RelativeLayout)findViewById(R.id.adfblay);
        // Made visible here; neither close nor back hides it again.
        banFbLay.setVisibility(View.VISIBLE);

        ImageView adIcon = (ImageView) adView1.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) adView1.findViewById(R.id.native_ad_title);
        MediaView adMedia = (MediaView) adView1.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = (Button) adView1.findViewById(R.id.native_ad_call_to_action);

        adTitle.setText(finalad.getAdTitle());
        nativeAdCallToAction.setText(finalad.getAdCallToAction());


        // The icon loads asynchronously into adIcon; the title and call-to-action text are set at
        // once.
        finalad.downloadAndDisplayImage(finalad.getAdIcon(), adIcon);
        adMedia.setNativeAd(finalad);

        // Adds the AdChoices control beside the ad. This container is found on the activity, not
        // inside adView1, so hiding adView1 leaves it in place: close and back empty it.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), finalad, true);
        // Cleared first so the container holds only one AdChoices view, for the latest ad.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView);
        // Only the media view and the call-to-action button respond to clicks, but registration is
        // done on the whole container, which may still hold hidden views from earlier overlays.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adMedia);
        clickableViews.add(nativeAdCallToAction);
        finalad.registerViewForInteraction(nativeAdContainer, clickableViews);

    }

    /**
     * Ad load, error, click and impression callbacks from com.facebook.ads are all ignored; the
     * native ads come preloaded in Launcher fields.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }


    /**
     * A press with an overlay open only hides that overlay; a press without one finishes the
     * activity. In both cases the interstitial check below still runs, so each back press can show
     * an ad.
     */
    @Override
    public void onBackPressed() {

        // close is null until NewNative has run once.
        if(close!=null)
            close.setVisibility(View.GONE);
        if(adView1!=null) {
            adView1.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.ad_choices_container)).removeAllViews();
            adView1=null;
        }
        else {
            finish();
        }
        // The first unit takes priority; interstitial2 is tried only when the first has not
        // loaded. If neither has loaded, nothing is shown and no new load is started here.
        if (interstitial.isLoaded()) {

            displayInterstitial();

        }
        else
        if (interstitial2.isLoaded()) {

            displayInterstitial2();
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Window features must be requested before setContentView adds content, or the platform
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main12);


        // Any exception during setup is caught and dropped, and the listener setup after this
        // block still runs on the same objects.
        try {

            interstitial = new InterstitialAd(MainActivity.this);
            interstitial2 = new InterstitialAd(MainActivity.this);
            // Insert the Ad Unit ID
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");

            // Loading is asynchronous; the listener set after this call still receives its result,
            // because callbacks arrive later on the main thread.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ads
            interstitial.loadAd(adRequest);
        }catch (Exception e){

        }
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {


            }

            // The first failure of unit one triggers the one-time setup of interstitial2: its ad
            // unit, its first load and its listener. A later failure of unit one runs this block
            // again, and the try catches whatever that repeat setup throws.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Fall back to the second ad unit.
                try {
                    interstitial2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    interstitial2.loadAd(adRequest2);
                }catch (Exception e){

                }
                interstitial2.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    // Reloads at once after every failure, with no delay and no retry limit.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial2.loadAd(adRequest);
                    }

                    // Reloading after close keeps a fresh ad ready for the next back press.
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial2.loadAd(adRequest);
                    }
                });
            }

            // Same reload-after-close rule as interstitial2, so the first unit is ready again for
            // the next onBackPressed check.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Load the next interstitial.

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });



        mTestCircleMenuTop = (CursorWheelLayout) findViewById(R.id.test_circle_menu_top);
        mMainButtonRandomSelected = (Button) findViewById(R.id.main_button_random_selected);
// Looked up before initData and before the frame animation starts, since both depend on views in
// activity_main12.
animImage=(ImageView)findViewById(R.id.animImage);
        System.gc();
        initData();


        // Stays hidden, so any text written by onRandomClick is never seen unless the visibility
        // changes.
        mMainButtonRandomSelected.setVisibility(View.GONE);


        // The cast below works only if framesanim12 is an animation-list drawable; any other
        // drawable type throws ClassCastException.
        animImage.setBackgroundResource(R.drawable.framesanim12);
        AnimationDrawable frameAnimation1 = (AnimationDrawable) animImage.getBackground();
        frameAnimation1.start();
        System.gc();
    }









    /**
     * Wheel selection has no effect; tile taps are handled by the listeners set in getView.
     */
    @Override
    public void onItemSelected(CursorWheelLayout cwl, View view, int pos) {

    }

    /**
     * nextInt(10) returns a value from 0 to 9; for example, 7 sets the text to "Random
     * Selected:7".
     */
    void onRandomClick() {
        int menuNum = mRandom.nextInt(10);
        mMainButtonRandomSelected.setText("Random Selected:" + menuNum);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A collection request on each stop and resume, with the same no-guarantee rule as the
        // other gc calls.
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.gc();
    }

    @Override
    public void onAdError(AdError adError) {
    }



    /**
     * A tap or back press that finds no loaded ad only starts a load; the ad is shown on a later
     * call once isLoaded is true. Exceptions are caught and dropped.
     */
    public void displayInterstitial() {
        // Show the interstitial if it is loaded, otherwise request a new one.

        try{

        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {

            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ads
            interstitial.loadAd(adRequest);
        }}catch (Exception e){

        }
    }


    /**
     * Same show-or-load rule as displayInterstitial, for the second unit, which has an ad unit
     * only after the first unit's load has failed.
     */
    public void displayInterstitial2() {
        // Show the interstitial if it is loaded, otherwise request a new one.

        try {
            if (interstitial2.isLoaded()) {
                interstitial2.show();
            } else {

                AdRequest adRequest = new AdRequest.Builder().build();

                // Load ads into Interstitial Ads
                interstitial2.loadAd(adRequest);
            }
        }catch (Exception e){

        }
    }


    /**
     * A non-static inner class, so it can call startActivity, getResources and NewNative on the
     * activity and write to the activity's tile fields.
     */
    public class SimpleImageAdapter extends CursorWheelLayout.CycleWheelAdapter {
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private List<ImageData> mMenuItemDatas;
        RelativeLayout mainLayout;
        /**
         * The view from the most recent getView call, which is not necessarily the item the wheel
         * shows as selected.
         */
        public View lastItemView;
        Runnable runnable;


        Handler handler;
        public SimpleImageAdapter(Context context, List<ImageData> mMenuItemDatas) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
            this.mMenuItemDatas = mMenuItemDatas;

        }

        @Override
        public int getCount() {
            // A null list gives an empty wheel rather than an exception.
            return mMenuItemDatas == null ? 0 : mMenuItemDatas.size();
        }

        @Override
        public ImageData getItem(int position) {
            // The position must be below getCount; List.get throws IndexOutOfBoundsException
            // otherwise.
            return mMenuItemDatas.get(position);
        }

        /**
         * Shadows the activity's pkg field, so the tile listeners write to this adapter's copy.
         */
        String pkg;

        @Override
        public View getView(View convertView, final int position) {

            final ImageData imageData = getItem(position);

            // With a null parent, the layout params on the item's root element are not applied;
            // the wheel lays the view out with its own params.
            View v = mLayoutInflater.inflate(R.layout.wheel_image_item, null, false);


            // Stored in activity fields rather than locals; the listeners below are attached to
            // these views before the next getView call overwrites the fields, so each item keeps
            // its own listeners.
            imgView1=(ImageView)v.findViewById(R.id.wheel_menu_item_iv);
            imgView2=(ImageView)v.findViewById(R.id.wheel_menu_item_iv2);
            imgView3=(ImageView)v.findViewById(R.id.wheel_menu_item_iv3);
            imgView4=(ImageView)v.findViewById(R.id.wheel_menu_item_iv4);
            imgView5=(ImageView)v.findViewById(R.id.wheel_menu_item_iv5);
            imgView6=(ImageView)v.findViewById(R.id.wheel_menu_item_iv6);
            imgView7=(ImageView)v.findViewById(R.id.wheel_menu_item_iv7);

            imgadd1=(ImageView)v.findViewById(R.id.add1);
            imgadd2=(ImageView)v.findViewById(R.id.add2);
            imgadd3=(ImageView)v.findViewById(R.id.add3);
            imgadd4=(ImageView)v.findViewById(R.id.add4);
            imgadd5=(ImageView)v.findViewById(R.id.add5);
            imgadd6=(ImageView)v.findViewById(R.id.add6);
            imgadd7=(ImageView)v.findViewById(R.id.add7);

            imgBackground1=(ImageView)v.findViewById(R.id.wheel_menu_item_iv_background);
            // Each item starts its own copy of the frame animation on its background.
            imgBackground1.setBackgroundResource(R.drawable.first);

            AnimationDrawable frameAnimation = (AnimationDrawable) imgBackground1.getBackground();
            frameAnimation.start();

            mainLayout=(RelativeLayout) v.findViewById(R.id.mainlay) ;

            tv1=(TextView)v.findViewById(R.id.wheeltext1);
            tv2=(TextView)v.findViewById(R.id.wheeltext2);
            tv3=(TextView)v.findViewById(R.id.wheeltext3);
            tv4=(TextView)v.findViewById(R.id.wheeltext4);
            tv5=(TextView)v.findViewById(R.id.wheeltext5);
            tv6=(TextView)v.findViewById(R.id.wheeltext6);
            tv7=(TextView)v.findViewById(R.id.wheeltext7);


        // Positions 0 to 5 each pick a fixed set of icons and titles; any other position keeps the
        // layout's defaults, and its click listeners match no branch.
        if(position==0)
            {

                // Position 0 uses Launcher.ad1, and positions 1 to 5 use ad2 to ad6 in the same
                // way. A null ad means a bundled icon and title take the first tile.
                if(Launcher.ad1!=null)
                {
                    // Download and display the ad icon.
                    NativeAd.Image adIcon1 = Launcher.ad1.getAdIcon();
                    Launcher.ad1.downloadAndDisplayImage(Launcher.ad1.getAdIcon(), imgView1);
                    tv1.setText(Launcher.ad1.getAdTitle());
                    imgadd1.setImageDrawable(getResources().getDrawable(R.mipmap.ad));
                }else{

                    imgView1.setImageResource(R.mipmap.instagram);
                    tv1.setText("Instagram");
                }



                imgView2.setImageResource(R.mipmap.blendphotoeditoronex);
                imgView3.setImageResource(R.mipmap.birthdayphotoframespixel);
                imgView4.setImageResource(R.mipmap.callerlocationtrackeronex);
                imgView5.setImageResource(R.mipmap.callernameannounceronex);
                imgView6.setImageResource(R.mipmap.callernumbertrackercrazy);
                imgView7.setImageResource(R.mipmap.drumsofmusiconex);

                tv2.setText("Blend Photo Editor Collage Frames & Mirror Effects");
                tv3.setText("Birthday Photo Frames - Photo Editor");
                tv4.setText("Caller Location Tracker");
                tv5.setText("Caller Name Announcer - Speaker & SMS Talker Pro");
                tv6.setText("Mobile Caller Number Tracker");
                tv7.setText("Drums");
            }else
            if(position == 1) {
                if (Launcher.ad2 != null) {
                    // Download and display the ad icon.
                    Launcher.ad2.downloadAndDisplayImage(Launcher.ad2.getAdIcon(), imgView1);
                    tv1.setText(Launcher.ad2.getAdTitle());
                    imgadd1.setImageDrawable(getResources().getDrawable(R.mipmap.ad));
                }else{

                    imgView1.setImageResource(R.mipmap.jio);
                    tv1.setText("MyJio: Jio Cricket Play Along");

                }

                imgView2.setImageResource(R.mipmap.electrodrumsonex);
                imgView3.setImageResource(R.mipmap.flowerphotoframesoldonex);
                imgView4.setImageResource(R.mipmap.flowerphotoframesphotoeditoronex);
                imgView5.setImageResource(R.mipmap.gardenphotoframespixel);
                imgView6.setImageResource(R.mipmap.gpsmapsnavigationonex);
                imgView7.setImageResource(R.mipmap.gpsroutefinderonex);

                tv2.setText("Electro Music Drum Pads");
                tv3.setText("Flower Photo Frames");
                tv4.setText("Flower Photo Frames - Photo Editor");
                tv5.setText("Garden Photo Frames - Photo Editor");
                tv6.setText("GPS, Maps, Navigations & Directions");
                tv7.setText("GPS Route Finder - GPS, Maps, Navigation & Traffic");
            }else
            if(position==2){
                if (Launcher.ad3 != null) {
                    // Download and display the ad icon.
                    Launcher.ad3.downloadAndDisplayImage(Launcher.ad3.getAdIcon(), imgView1);
                    tv1.setText(Launcher.ad3.getAdTitle());
                    imgadd1.setImageDrawable(getResources().getDrawable(R.mipmap.ad));
                }else{

                    imgView1.setImageResource(R.mipmap.shareit);
                    tv1.setText("SHAREit - Transfer & Share");

                }

                imgView2.setImageResource(R.mipmap.locketphotoframesonex);
                imgView3.setImageResource(R.mipmap.lovephotoframespixel);
                imgView4.setImageResource(R.mipmap.mobilecallerlocationtrackeronex);
                imgView5.setImageResource(R.mipmap.mobilenumberlocatorsriapps);
                imgView6.setImageResource(R.mipmap.mobilenumbertrackeronex);
                imgView7.setImageResource(R.mipmap.pianoonex);

                tv2.setText("Locket Photo Frames");
                tv3.setText("Love Photo Frames - Photo Editor");
                tv4.setText("Mobile Caller Location Tracker");
                tv5.setText("Mobile Number Locator");
                tv6.setText("Mobile Number Locator");
                tv7.setText("Piano Free - Music Keyboard Tiles");
            }else
            if(position==3) {

                if(Launcher.ad4!=null)
                {
                    // Download and display the ad icon.
                    Launcher.ad4.downloadAndDisplayImage(Launcher.ad4.getAdIcon(), imgView1);
                    tv1.setText(Launcher.ad4.getAdTitle());
                    imgadd1.setImageDrawable(getResources().getDrawable(R.mipmap.ad));
                }else{

                    imgView1.setImageResource(R.mipmap.cricbuzz);
                    tv1.setText("Cricbuzz - Live Cricket Scores & News");

                }

                imgView2.setImageResource(R.mipmap.waterphotoframesonex);
                imgView3.setImageResource(R.mipmap.beautyplus);
                imgView4.setImageResource(R.mipmap.messengerlite);
                imgView5.setImageResource(R.mipmap.truecaller);
                imgView6.setImageResource(R.mipmap.ucbrowser);
                imgView7.setImageResource(R.mipmap.facebook);

                tv2.setText("Water Photo Frames");
                tv3.setText("BeautyPlus - Easy Photo Editor & Selfie Camera");
                tv4.setText("Messenger Lite: Free Calls & Messages");
                tv5.setText("Truecaller: Caller ID, SMS spam blocking & Dialer  ");
                tv6.setText("UC Browser - Fast Download Private & Secure");
                tv7.setText("Facebook");

            }else
            if(position==4){


                if(Launcher.ad5!=null)
                {
                    // Download and display the ad icon.
                    Launcher.ad5.downloadAndDisplayImage(Launcher.ad5.getAdIcon(), imgView1);
                    tv1.setText(Launcher.ad5.getAdTitle());
                    imgadd1.setImageDrawable(getResources().getDrawable(R.mipmap.ad));
                }else{
                    imgView1.setImageResource(R.mipmap.tez);
                    tv1.setText("Tez – A new payments app by Google");
                }

                imgView2.setImageResource(R.mipmap.whatsapp);
                imgView3.setImageResource(R.mipmap.olx);
                imgView4.setImageResource(R.mipmap.flipkart);
                imgView5.setImageResource(R.mipmap.amazon);
                imgView6.setImageResource(R.mipmap.imo);
                imgView7.setImageResource(R.mipmap.applock);

                tv2.setText("WhatsApp Messenger");
                tv3.setText("OLX: Buy & Sell near you");
                tv4.setText("Flipkart Online Shopping App");
                tv5.setText("Amazon India Online Shopping");
                tv6.setText("imo free video calls and chat");
                tv7.setText("AppLock");
            }else
             if(position==5)  {


                 if(Launcher.ad6!=null)
                 {
                     // Download and display the ad icon.
                     Launcher.ad6.downloadAndDisplayImage(Launcher.ad6.getAdIcon(), imgView1);
                     tv1.setText(Launcher.ad6.getAdTitle());
                     imgadd1.setImageDrawable(getResources().getDrawable(R.mipmap.ad));
                 }else{

                     imgView1.setImageResource(R.mipmap.vigo);
                     tv1.setText("Vigo Video - Formerly Hypstar");
                 }
                 imgView2.setImageResource(R.mipmap.dailyhunt);
                 imgView3.setImageResource(R.mipmap.wynk);
                 imgView4.setImageResource(R.mipmap.zee5);
                 imgView5.setImageResource(R.mipmap.swiggy);
                 imgView6.setImageResource(R.mipmap.paytm);
                 imgView7.setImageResource(R.mipmap.zomato);

                 tv2.setText("Dailyhunt (Newshunt) News");
                 tv3.setText("Wynk Music: MP3 & Hindi songs");
                 tv4.setText("ZEE5 - Movies, TV Shows, LIVE TV & Originals");
                 tv5.setText("Swiggy Food Order & Delivery");
                 tv6.setText("Mobile Recharge, DTH, Bill Payment, QR Scanner");
                 tv7.setText("Zomato - Restaurant Finder");
             }
            // loadAnimation returns a new Animation on each call, so this item's duration and
            // interpolator do not affect other items.
            final Animation bounce = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            // Setup the duration for our animation
            bounce.setDuration(2000);

            // Setup the custom interpolator for the animation
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            bounce.setInterpolator(interpolator);


            // Checks Launcher's ad at tap time, not bind time, so an ad that arrives after the
            // item was built opens the overlay even though the tile still shows the bundled icon.
            // If no installed app handles a view intent, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            imgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(position==0)
                    {
                        if(Launcher.ad1!=null)
                        NewNative(Launcher.ad1);
                        else
                          startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                }else
                    if(position==1)
                    {
                        if(Launcher.ad2!=null)
                            NewNative(Launcher.ad2);
                        else
                            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jio.myjio")));
                }else
                    if(position==2)
                    {
                        if(Launcher.ad3!=null)
                            NewNative(Launcher.ad3);
                        else
                            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lenovo.anyshare.gps")));
                }else
                    if(position==3)
                    {
                        if(Launcher.ad4!=null)
                            NewNative(Launcher.ad4);
                        else
                            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cricbuzz.android")));
                }else
                    if(position==4)
                    {
                        if(Launcher.ad5!=null)
                            NewNative(Launcher.ad5);
                        else
                            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.nbu.paisa.user")));
                }else
                    if(position==5)
                    {
                        if(Launcher.ad6!=null)
                            NewNative(Launcher.ad6);
                        else
                            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ss.android.ugc.boom")));
                }

                }
            });


            // The second tile's page depends only on position; nothing in imageDatas is read.
            imgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(position==0)
                    {
                        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blendme.photo.editor.effects.collage.camera.frames.maker")));
                    }else
                    if(position==1)
                    {
                        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=electro.drum.pads")));
                    }else
                    if(position==2)
                    {
                        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.lovelockets")));
                    }else
                    if(position==3)
                    {
                        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.waterfallphotoframes")));
                    }else
                    if(position==4)
                    {
                        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                    }else
                    if(position==5)
                    {
                        startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eterno")));
                    }


                }
            });

            imgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // pkg is set from imageDatas.get(position).getmDesc(), but the page opened
                    // below comes from the literal URL for each position, not from pkg.
                    pkg=imageDatas.get(position).getmDesc();

            if(position==0)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=photo.frames.birthday.collage.editor.effects.filters.stickers")));
            }else
            if(position==1)
             {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.flowerphotoframes")));
            }else
            if(position==2)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=photo.frames.love.collage.editor.effects.filters.stickers")));
            }else
            if(position==3)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.commsource.beautyplus")));
            }else
            if(position==4)
            {
                         startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.olx.southasia")));
            }else
            if(position==5)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bsbportal.music")));
            }
                }
            });



            // Same pattern as the third tile: record pkg, then open the fixed page for this
            // position.
            imgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pkg=imageDatas.get(position).getmDesc();

            if(position==0)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.caller.id.location.tracker.phone.number.tracker.mobile.locator")));
            }else
            if(position==1)
             {
                     startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onex.photoframes.photoeditor.flower.photo.editor.frames")));
             }else
            if(position==2)
             {
                 startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.callerlocation")));
             }else
            if(position==2)
             {
                  startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.callerlocation")));
             }else
            if(position==3)
           {
              startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.mlite")));
            }else
            if(position==4)
            {
                    startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.flipkart.android")));
            }else
            if(position==5)
            {
                  startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.graymatrix.did")));
            }
                }
            });



            // Fifth tile: the same record-then-open pattern, with its own URL for each position.
            imgView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pkg=imageDatas.get(position).getmDesc();

            if(position==0)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.callernameannouncer")));
            }else
            if(position==1)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=photo.frames.garden.collage.editor.effects.filters.stickers")));
            }else
            if(position==2)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sri.mobilenumberlocator")));
             }else
            if(position==3)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.truecaller")));
            }else
            if(position==4)
            {
                    startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.amazon.mShop.android.shopping")));
            }else
            if(position==5)
            {
                      startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.swiggy.android")));
            }
                }
            });


            // Sixth tile: the same pattern with a different set of pages.
            imgView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pkg=imageDatas.get(position).getmDesc();

            if(position==0) {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.crazysoftech.mobile.caller.number.tracker")));
           }else
            if(position==1)
            {
                       startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gps.route.finder.maps.navigations.directions.mobile.location.tracker.phone.locator")));
            }else
            if(position==2)
            {
                     startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onex.mobilenumberlocator.callerid.mobile.number.locator.caller.location.tracker")));
             }else
            if(position==3)
            {
                    startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.UCMobile.intl")));
            }else
            if(position==4)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.imo.android.imoim")));
            }else
            if(position==5)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=net.one97.paytm")));
            }
                }
            });


            // Seventh tile: the same pattern; positions outside 0 to 5 record pkg and open
            // nothing.
            imgView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pkg=imageDatas.get(position).getmDesc();

            if(position==0)
            {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=drums.music.pads")));
            }else
            if(position==1)
            {
                           startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.onexsoftech.gpsroutefinder")));
             }else
            if(position==2)
            {
                    startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=real.piano.music")));
            }else
            if(position==3)
            {
                           startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                 }else
            if(position==4)
            {
                 startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.domobile.applock")));
            }else
            if(position==5)
            {
                 startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.application.zomato")));
                 }
                }
            });


            // Overwritten on every call, so it tracks build order and not which item is selected.
            lastItemView=v;

                return v;
        }

    }

}
