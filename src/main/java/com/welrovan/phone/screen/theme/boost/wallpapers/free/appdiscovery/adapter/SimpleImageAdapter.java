package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.CursorWheelLayout;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.MainActivity;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.MyBounceInterpolator;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.data.ImageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter. Each position gets a freshly built item that shows its image and opens a store
 * page. The latest item view is kept in the static lastItemView, which the ad code reads.
 */
public class SimpleImageAdapter extends CursorWheelLayout.CycleWheelAdapter {

    private List<ImageData> mMenuItemDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    ImageView imgView;
    String pkg;
    LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    private LinearLayout adView1;
    TextView titleView;
    /**
     * This is the last view returned by getView. It is overwritten on every call and shared by all
     * instances.
     */
    public static View lastItemView;
    RelativeLayout layout,mainLayout,banFbLay;
    Handler handler;
    Runnable runnable;

    public SimpleImageAdapter(Context context,
                              List<ImageData> menuItemDatas) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mMenuItemDatas = menuItemDatas;
    }

    /**
     * Run this only after getView has set lastItemView and mainLayout, because both are
     * dereferenced here and in onAdLoaded.
     */
    private void showNativeAd() {
        nativeAdContainer = (LinearLayout) lastItemView.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Add the ad view to your activity layout
        adView1 = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView1);

        // Create a native ad request with a unique placement ID (generate your own on the Facebook app settings).
        // Use different ID for each ad placement in your app.
        nativeAd = new NativeAd(mContext, "YOUR_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new AdListener() {
            // On failure, the whole ad container is hidden.
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                try {
                    // Swaps the wheel content for the ad layout. If a lookup fails, the ad is
                    // unregistered, but the binding below still runs.
                    banFbLay = (RelativeLayout)lastItemView.findViewById(R.id.adfblay);
                    banFbLay.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.INVISIBLE);
                }  catch (Exception exception){
                    exception.printStackTrace();
                    nativeAd.unregisterView();
                }


                // These views come from adView1, the layout inflated in showNativeAd.
                ImageView nativeAdIcon = (ImageView) adView1.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView1.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView1.findViewById(R.id.native_ad_media);
                Button nativeAdCallToAction = (Button) adView1.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);

                // The ad title also replaces the first caption of the latest wheel item.
                titleView.setText(nativeAd.getAdTitle());

                // Add adChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) lastItemView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // All the clickable Views
                List<View> clickableViews = new ArrayList<>();
                // Only the media view and the call-to-action button respond to clicks. The title
                // and icon do not.
                clickableViews.add(nativeAdMedia);
                clickableViews.add(nativeAdCallToAction);

                // Registering the nativeAdContainer with the nativeAd instance and the list of clickable views
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mMenuItemDatas == null) {
            return 0;
        } else {
            return mMenuItemDatas.size();
        }
    }

    @Override
    public ImageData getItem(int position) {

        // There is no bounds check, so position must be in 0..getCount()-1.
        return mMenuItemDatas.get(position);
    }

    @Override
    public View getView(View convertView, int position) {
        ImageData item = getItem(position);
        // A new view is inflated on every call, and convertView is ignored.
        View view = mLayoutInflater.inflate(R.layout.wheel_image_item, null, false);
        imgView = (ImageView) view.findViewById(R.id.wheel_menu_item_iv);
        ImageView imgView2 = (ImageView) view.findViewById(R.id.wheel_menu_item_iv2);
        ImageView imgView3 = (ImageView) view.findViewById(R.id.wheel_menu_item_iv3);
        ImageView imgView4 = (ImageView) view.findViewById(R.id.wheel_menu_item_iv4);
        ImageView imgView5 = (ImageView) view.findViewById(R.id.wheel_menu_item_iv5);
        ImageView imgView6 = (ImageView) view.findViewById(R.id.wheel_menu_item_iv6);
        ImageView imgView7 = (ImageView) view.findViewById(R.id.wheel_menu_item_iv7);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainlay);
        titleView = (TextView) view.findViewById(R.id.wheeltext1);
        TextView titleView2 = (TextView) view.findViewById(R.id.wheeltext2);
        TextView titleView3 = (TextView) view.findViewById(R.id.wheeltext3);
        TextView titleView4 = (TextView) view.findViewById(R.id.wheeltext4);
        TextView titleView5 = (TextView) view.findViewById(R.id.wheeltext5);
        TextView titleView6 = (TextView) view.findViewById(R.id.wheeltext6);
        TextView titleView7 = (TextView) view.findViewById(R.id.wheeltext7);
        // Every image view except imgView2 shows the item's image. imgView2 plays the frame
        // animation instead.
        imgView.setImageResource(item.mImageRes);
        imgView3.setImageResource(item.mImageRes);
        imgView4.setImageResource(item.mImageRes);
        imgView5.setImageResource(item.mImageRes);
        imgView6.setImageResource(item.mImageRes);
        imgView7.setImageResource(item.mImageRes);
        imgView2.setBackgroundResource(R.drawable.first);
        // The cast holds only while R.drawable.first is a frame-animation drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) imgView2.getBackground();
        frameAnimation.start();

        final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        double Amplitude = 0.2;
        double Frequency = 20.0;

        // Amplitude 0.2 damps fast. Frequency 20 gives a period of about 0.31, so roughly three
        // swings across the 0..1 input, spread over 2000 ms.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(Amplitude, Frequency);
        myAnim.setInterpolator(interpolator);
        myAnim.setDuration(2000);

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });

        // Open the app's store page
        imgView2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // The package comes from MainActivity.imageDatas, not from mMenuItemDatas, so the
                // two lists must line up by position.
                pkg = MainActivity.imageDatas.get(position).getmDesc();
                // If no app handles market URIs, the click does nothing.
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + pkg)));
                } catch (android.content.ActivityNotFoundException anfe) {

                }
            }
        });

        // This is recorded last, so lastItemView always points at a fully set-up view.
        lastItemView = view;
        return view;
    }
}
