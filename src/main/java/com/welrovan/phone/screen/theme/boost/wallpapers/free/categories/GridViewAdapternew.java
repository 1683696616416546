/*
 * Fills a reorderable grid, built on the dynamicgrid library's BaseDynamicGridAdapter, with one
 * cell per Appitemobject showing an app label and an icon. getView reads each cell's package name
 * and takes its label from PackageManager. It then picks the icon: a bundled drawable when the
 * name is in pkgs, read at the same index in drawableIcon, or otherwise the installed app's icon
 * drawn over the iconbgall background. The cell at position adsview also starts a native
 * install-ad request, and when the ad arrives its icon and headline overwrite that cell if the
 * view still holds that position. Cell views are recycled through a ViewHolder tag, and the
 * letterText and icon_img fields point at the cell being bound during each getView call.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.NativeAdDispaly;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class GridViewAdapternew extends BaseDynamicGridAdapter {

    Context context;
    List<Appitemobject> list;
    /**
     * The same list object passed to the constructor; getView reads the package name for each
     * position from it, so every position asked for must exist in this list.
     */
    List<Appitemobject> listtemp;
    /**
     * Reassigned at the start of every getView to the cell being bound, so after getView returns
     * these refer only to the latest cell; the ad request receives its views as arguments and does
     * not read these fields.
     */
    TextView letterText;
    private ImageView icon_img;
    /**
     * Fetched once in the constructor; getView uses it for labels and icons.
     */
    PackageManager pm;
    /**
     * Position of the ad cell; getView compares each position with it, so a value outside the grid
     * shows no ad.
     */
    private int adsview = 0;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Static, so one ad is shared across all adapter instances; each successful load replaces it
     * before the cell's click handler can open NativeAdDispaly.
     */
    public static NativeAppInstallAd nativeAppInstallAd1;


    /**
     * Holds the horizontal offset of the latest createSingleImageFromMultipleImages2 call: 20
     * after a rescale, otherwise the centring offset.
     */
    int checkNegativeValue;

    /**
     * Package names that have a bundled icon. getView scans them in order and uses the index of
     * the first case-insensitive match to read drawableIcon, so both arrays must keep the same
     * order. A name listed twice resolves to its earlier index: com.android.deskclock matches
     * index 20 and its later copy is never reached.
     */
    String[] pkgs = {"com.google.android.youtube",
            "com.google.android.googlequicksearchbox",
            "com.android.browser",
            "android.soundrecorder",
            "com.android.providers.downloads.ui",
            "com.android.vending",
            "com.android.contacts",
            "com.android.mms",
            "com.android.stk",
            "com.google.android.gm",
            "com.android.calendar",
            "com.google.android.music",
            "com.android.fileexplorer",
            "com.google.android.apps.docs",
            "com.google.android.apps.maps",
            "com.sec.android.app.camera",
            "com.android.chrome",
            "com.google.android.videos",
            "com.android.settings",
            "com.google.android.talk",
            "com.android.deskclock",
            "com.android.thememanager",
            "com.sec.android.gallery3d",
            "com.android.camera",
            "com.whatsapp",
            "com.linkedin.android",
            "com.facebook.orca",
            "com.facebook.katana",
            "net.one97.paytm",
            "com.twitter.android",
            "com.lenovo.anyshare.gps",
            "com.mxtech.videoplayer.ad",
            "com.snapchat.android",
            "com.instagram.android",
            "com.ubercab",
            "com.yahoo.mobile.client.android.mail",
            "in.startv.hotstar",
            "com.bsb.hike",
            "com.facebook.lite",
            "com.truecaller",
            "com.imo.android.imoim",
            "com.commsource.beautyplus",
            "com.picsart.studio",
            "com.google.android.apps.tachyon",
            "com.flipkart.android&hl",
            "in.amazon.mShop.android.shopping",
            "com.android.email",
            "com.sonyericsson.conversations",
            "com.android.htcdialer",
            "com.sec.android.app.dialertab",
            "com.sonyericsson.android.socialphonebook",
            "com.android.alarmclock",
            "com.htc.android.worldclock",
            "com.sec.android.app.clockpackage",
            "com.google.android.deskclock",
            "com.android.deskclock",
            "com.android.calculator2",
            "com.sec.android.app.calculator",
            "com.google.android.browser",
            "com.google.android.apps.plus",
            "com.htc.android.mail",
            "com.google.android.email",
            "com.motorola.Camera",
            "com.sec.android.app.camera",
            "com.google.android.camera",
            "com.sonyericsson.android.camera",
            "com.android.gallery3d",
            "com.google.android.calendar",
            "com.htc.calendar",
            "com.lgl.calendar",
            "com.sec.android.app.latin.launcher.calendar",
            "com.sonyericsson.calendar",
            "com.cooliris.media",
            "com.htc.album",
            "com.google.android.gallery3d",
            "com.google.android.music",
            "com.android.music",
            "com.htc.music",
            "com.sec.android.app.music",
            "com.estrongs.android.pop",
            "com.jrummy.list.tmobile.themes",
            "com.htc.android.mail",
            "com.evenwell.gallery",
            "com.mediatek.camera",
            "com.flayvr.flayvr",
            "com.google.android.dialer",
            "com.google.android.apps.messaging",
            "com.google.android.apps.docs",
            "com.google.android.apps.plus",
            "com.google.android.contacts",
            "com.google.android.calculator",
            "com.google.android.apps.photos",
            "com.google.android.calendar",
            "com.google.android.GoogleCamera",


    };

    /**
     * Parallel to pkgs by index; each entry is the resource name of the drawable at the same index
     * in drawableIcon.
     */
    String[] iconNames = {"youtube",
            "google",
            "browser",
            "recorder",
            "downloads",
            "playstore",
            "phone",
            "message",
            "simtoolkit",
            "gmail",
            "calender",
            "googleplaymusic",
            "explorer",
            "drive",
            "maps",
            "camera",
            "chrome",
            "googleplaymovies",
            "settings",
            "hangout",
            "clock",
            "themes",
            "gallery",
            "camera",
            "whatsapp",
            "linkedin",
            "messenger",
            "fb",
            "paytm",
            "twitter",
            "shareit",
            "mxplayer",
            "snapchat",
            "instagram",
            "uber",
            "yahoomail",
            "hotstar",
            "hike",
            "fblite",
            "truecaller",
            "imo",
            "beautyplus",
            "picsart",
            "googleduo",
            "flipkart",
            "amazon",
            "mail",
            "message",
            "phone",
            "phone",
            "phone",
            "clock",
            "clock",
            "clock",
            "clock",
            "clock",
            "calc",
            "calc",
            "browser",
            "googleplus",
            "mail",
            "mail",
            "camera",
            "camera",
            "camera",
            "camera",
            "camera",
            "calender",
            "calender",
            "calender",
            "calender",
            "calender",
            "gallery",
            "gallery",
            "gallery",
            "googleplaymusic",
            "googleplaymusic",
            "googleplaymusic",
            "googleplaymusic",
            "explorer",
            "themes",
            "mail",
            "gallery",
            "camera",
            "gallery",
            "phone",
            "message",
            "drive",
            "googleplus",
            "phone",
            "calc",
            "photos",
            "calender",
            "camera",


    };

    /**
     * Bundled icons, read by getView at the index found in pkgs.
     */
    int[] drawableIcon = {
            R.drawable.youtube,
            R.drawable.google,
            R.drawable.browser,
            R.drawable.recorder,
            R.drawable.downloads,
            R.drawable.playstore,
            R.drawable.phone,
            R.drawable.message,
            R.drawable.simtoolkit,
            R.drawable.gmail,
            R.drawable.calender,
            R.drawable.googleplaymusic,
            R.drawable.explorer,
            R.drawable.drive,
            R.drawable.maps,
            R.drawable.camera,
            R.drawable.chrome,
            R.drawable.googleplaymovies,
            R.drawable.settings,
            R.drawable.hangout,
            R.drawable.clock,
            R.drawable.themes,
            R.drawable.gallery,
            R.drawable.camera,
            R.drawable.whatsapp,
            R.drawable.linkedin,
            R.drawable.messenger,
            R.drawable.fb,
            R.drawable.paytm,
            R.drawable.twitter,
            R.drawable.shareit,
            R.drawable.mxplayer,
            R.drawable.snapchat,
            R.drawable.instagram,
            R.drawable.uber,
            R.drawable.yahoomail,
            R.drawable.hotstar,
            R.drawable.hike,
            R.drawable.fblite,
            R.drawable.truecaller,
            R.drawable.imo,
            R.drawable.beautyplus,
            R.drawable.picsart,
            R.drawable.googleduo,
            R.drawable.flipkart,
            R.drawable.amazon,
            R.drawable.mail,
            R.drawable.message,
            R.drawable.phone,
            R.drawable.phone,
            R.drawable.phone,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.clock,
            R.drawable.calc,
            R.drawable.calc,
            R.drawable.browser,
            R.drawable.googleplus,
            R.drawable.mail,
            R.drawable.mail,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.camera,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.calender,
            R.drawable.gallery,
            R.drawable.gallery,
            R.drawable.gallery,
            R.drawable.googleplaymusic,
            R.drawable.googleplaymusic,
            R.drawable.googleplaymusic,
            R.drawable.googleplaymusic,
            R.drawable.explorer,
            R.drawable.themes,
            R.drawable.mail,
            R.drawable.gallery,
            R.drawable.camera,
            R.drawable.gallery,
            R.drawable.phone,
            R.drawable.message,
            R.drawable.drive,
            R.drawable.googleplus,
            R.drawable.phone,
            R.drawable.calc,
            R.drawable.photos,
            R.drawable.calender,
            R.drawable.camera,
    };

    /**
     * Hands items and columnCount to the base adapter and keeps its own reference to items for
     * getView; adsview selects the ad cell.
     */
    public GridViewAdapternew(Context ctx, List<Appitemobject> items, int columnCount, int adsview) {
        super(ctx, items, columnCount);

        this.context = ctx;
        this.listtemp = items;
        this.adsview = adsview;
        pm = context.getPackageManager();

    }

    /**
     * Returns a new bitmap with the background's size and config. The icon is shrunk or stretched
     * to 50x50 without filtering and drawn 9 px up and left of centre; this version is used for ad
     * icons.
     */
    private Bitmap createSingleImageFromMultipleImages(Bitmap background, Bitmap icon) {
        int padding = 9;
        Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, 50, 50, false);

        // Drawing goes into a new bitmap because a Canvas needs a mutable bitmap and
        // decodeResource returns an immutable one; this also leaves background unchanged.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);

        // offsets are computed from the scaled 50x50 copy that is drawn
        int centreX = (canvas.getWidth() - scaledIcon.getWidth()) / 2;
        int centreY = (canvas.getHeight() - scaledIcon.getHeight()) / 2;

        canvas.drawBitmap(background, 0, 0, null);
        // With a 120x120 background, centreX = (120 - 50) / 2 = 35, so the 50x50 copy is drawn at
        // (26, 26).
        canvas.drawBitmap(scaledIcon, centreX - padding, centreY - padding, null);

        return result;
    }

    /**
     * Returns a new bitmap of the background's size with the icon centred at its own size. When
     * the icon is at least as wide as the background, it is first scaled to a square of background
     * width minus 40 and placed at (20, 20). For example, a 120 px background and a 144 px icon
     * give centreX = -12, so the icon becomes 80x80.
     */
    private Bitmap createSingleImageFromMultipleImages2(Bitmap background, Bitmap icon) {


        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        Canvas canvas = new Canvas(result);

        int centreX = (canvas.getWidth() - icon.getWidth()) / 2;
        int centreY = (canvas.getHeight() - icon.getHeight()) / 2;
        if (centreX <= 0) {
            // Precondition: background must be wider than 40 px, since a width or height of zero
            // or less makes createScaledBitmap throw.
            icon = Bitmap.createScaledBitmap(icon,canvas.getWidth()-40, canvas.getWidth()-40,  false);
            centreX=20;
            centreY=20;
        }
        checkNegativeValue = centreX;
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(icon, centreX, centreY, null);

        return result;
    }
    /**
     * Rasterises any drawable, not only a BitmapDrawable, at its intrinsic size into a new
     * ARGB_8888 bitmap; a drawable with no intrinsic size reports -1 and makes createBitmap throw.
     */
    @NonNull
    private Bitmap getBitmapFromDrawable(@NonNull  Drawable drawable) {
        final Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        // Without bounds a drawable's rectangle is empty and draw paints nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bmp;
    }
    /**
     * Starts a native install-ad request, and every call starts a new one. When the ad loads while
     * img_view still shows the adsview cell, its icon is drawn onto iconbgall into img_view and its
     * headline replaces the text in tv.
     */
    private void showAdMobAdvancedNative(final ImageView img_view, final TextView tv) {
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        // Only app-install ads are requested; the listener runs on arrival, which can be after the
        // grid has rebound img_view to another position.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd1) {
                // The cell was scrolled away and now shows another app.
                if (!Integer.valueOf(adsview).equals(img_view.getTag())) return;
                // Stored statically only after the cell check passes, so an ad that arrives for a
                // rebound view is dropped.
                GridViewAdapternew.nativeAppInstallAd1 = nativeAppInstallAd1;
                Bitmap iconBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconbgall);
                // Assumes the ad icon is non-null and backed by a BitmapDrawable; otherwise this
                // line throws.
                Bitmap adIcon = ((BitmapDrawable) nativeAppInstallAd1.getIcon().getDrawable()).getBitmap();
                Bitmap resultBitmap = createSingleImageFromMultipleImages(iconBackground, adIcon);
                img_view.setImageBitmap(resultBitmap);

                tv.setText(nativeAppInstallAd1.getHeadline());
                // NEW_TASK lets a non-Activity context start the activity.
                img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NativeAdDispaly.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        });


        // Load failures are ignored, leaving the cell as getView last set it.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        };

        AdLoader adLoader = builder.withAdListener(adListener)
                .build();

        // Every getView for the ad cell reaches this, so scrolling that cell back into view sends
        // a new request.
        adLoader.loadAd(new AdRequest.Builder()
                .build());

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            // Inflated with a null parent, so the inflater drops any layout params from
            // item_grid's root.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid, null);

            // The holder is stored as the view's tag so a recycled view skips the findViewById
            // lookups.
            ViewHolder viewHolder = new ViewHolder(convertView);
            letterText = (TextView) convertView.findViewById(R.id.text);
            icon_img = (ImageView) convertView.findViewById(R.id.icon_img);
            convertView.setTag(viewHolder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            letterText = holder.letterText;
            icon_img = holder.icon_img;
        }


        // Throws if position is outside listtemp.
        String pkg = listtemp.get(position).getpkg();

        ApplicationInfo ai = null;
        try {
            // For a package that is not installed the exception is only printed, and a recycled
            // view keeps the label it showed before.
            ai = context.getPackageManager().getApplicationInfo(pkg, 0);

            letterText.setText(pm.getApplicationLabel(ai));


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ((ImageView) convertView.findViewById(R.id.add_id)).setVisibility(View.INVISIBLE);
        // A recycled ad cell's icon keeps neither the ad's tap nor the ad position.
        icon_img.setOnClickListener(null);
        icon_img.setClickable(false);
        // showAdMobAdvancedNative compares this tag with adsview when its ad arrives. With adsview
        // 3, a view rebound to position 7 no longer matches, so the ad is dropped.
        icon_img.setTag(position);

        // The ad cell still goes through the icon steps below, so it shows the package's icon
        // until the ad arrives. For a package without a bundled icon, the label 'Loading...' is
        // replaced there by the app label.
        if (position == adsview) {


            ((ImageView) convertView.findViewById(R.id.add_id)).setVisibility(View.VISIBLE);
            letterText.setText("Loading...");
            showAdMobAdvancedNative(icon_img, letterText);//load ad

        }

        boolean hasBundledIcon = false;
        // hasBundledIcon stays false when no entry matches, sending the cell to the installed-icon
        // path.
        for (int i = 0; i < pkgs.length; i++) {
            if (pkg.equalsIgnoreCase(pkgs[i])) {
                hasBundledIcon = true;
                // From API 26 the bundled drawable is rasterised and set as a bitmap; older
                // versions set the resource id directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bitmap b = getBitmapFromDrawable( getContext().getResources().getDrawable(drawableIcon[i]));
                    icon_img.setImageBitmap(b);
                }else {
                    icon_img.setImageResource(drawableIcon[i]);
                }
                break;
            }
        }

        // A second lookup for packages without a bundled icon; it rewrites the label and builds
        // the framed icon.
        if (!hasBundledIcon) {
            try {
                ai = context.getPackageManager().getApplicationInfo(pkg, 0);

                letterText.setText(pm.getApplicationLabel(ai));

                Drawable d = pm.getApplicationIcon(ai);
                Bitmap resultBitmap;
                // From API 26 an app icon may be an adaptive icon rather than a BitmapDrawable, so
                // it is rasterised. Below 26 it is cast directly, which throws ClassCastException
                // for any other drawable type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bitmap appIcon = getBitmapFromDrawable(d);

                     Bitmap iconBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconbgall);


                     // The centring variant keeps an icon narrower than iconbgall at its own size;
                     // for example, a 96x96 icon on a 120x120 background sits at (12, 12).
                     resultBitmap = createSingleImageFromMultipleImages2(iconBackground, appIcon);

                    icon_img.setImageBitmap(resultBitmap);
                }else
                {
                    Bitmap iconBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconbgall);
                    Bitmap appIcon = ((BitmapDrawable) d).getBitmap();
                    resultBitmap= createSingleImageFromMultipleImages2(iconBackground, appIcon);
                    icon_img.setImageBitmap(resultBitmap);
                }


            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves icon_img showing what it showed before: the recycled
                // cell's icon or the layout default.
                e.printStackTrace();
            }
        }
        return convertView;
    }


    /**
     * Caches one cell's label and icon views; getView stores it as the cell's tag and reads it
     * back on reuse.
     */
    private class ViewHolder {
        private TextView letterText;
        private ImageView icon_img;

        private ViewHolder(View view) {

            letterText = (TextView) view.findViewById(R.id.text);
            icon_img = (ImageView) view.findViewById(R.id.icon_img);

        }

        void build(String letter) {
            letterText.setText(letter);

        }


    }


}
