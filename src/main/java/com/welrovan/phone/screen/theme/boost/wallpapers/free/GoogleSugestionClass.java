/*
 * Runs a search screen: each edit of the text box starts a Task that fetches completions for the
 * typed text over HTTP, parseSuggestions turns the XML reply into the suggestions list, and
 * onPostExecute shows that list in the dropdown. The same edit filters the launchable apps
 * collected in onCreate and shows the icons of those whose label contains the text, each one
 * opening its app on tap. A search, from the search icon or a picked suggestion, opens
 * GSearchClass with the engine prefix in path followed by the URL-encoded text, and the engine
 * dialog swaps that prefix. Ads are requested in fallback chains: two AdMob native units, then a
 * Facebook native ad, then an AdMob banner; for interstitials, two AdMob units and a Facebook one,
 * which callAd shows in that order of preference. The remaining tiles start other screens of the
 * app.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.MainActivity;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Themesmain;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers.WallpapersOnline;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Registers itself as the click listener for the search, engine and tile views, and as the
 * listener of the Facebook interstitial, so that isFbAdLoaded tracks whether one is ready.
 */
public class GoogleSugestionClass extends Activity implements View.OnClickListener, InterstitialAdListener {

    /**
     * Cleared as each fetch starts and set by parseSuggestions, both on a background thread, and
     * read on the UI thread in onPostExecute, so it is volatile to make the writes visible across
     * threads.
     */
    private volatile boolean parsingComplete = false;
    /**
     * Text of the box as of the latest edit, set in onTextChanged and read by Task and by both
     * search paths; it is null until the first edit, so a search started before any typing throws
     * inside its try and opens nothing.
     */
    public String mword;
    /**
     * Replaced by a new dialog in each Task's onPreExecute.
     */
    ProgressDialog pDialog;
    /**
     * True from the Facebook interstitial's onAdLoaded until its onError; callAd checks it before
     * showing that ad.
     */
    boolean isFbAdLoaded = false;
    /**
     * Prefix onto which searches append the encoded text; it starts as the first entry of pathurl
     * and is replaced when an engine is picked in the dialog.
     */
    private String path = "https://www.google.com/search?&q=";

    /**
     * Indexed by the position picked in CreateAlertDialogWithRadioButtonGroup, so it needs at
     * least as many entries as that dialog lists (six), in its order.
     */
    final CharSequence[] pathurl = {"https://www.google.com/search?&q=", "https://www.bing.com/search?q=", "https://search.yahoo.com/search?p=",
            "https://www.ask.com/web?q=", "https://duckduckgo.com/?q=", "https://yandex.com/search/?text="};

    /**
     * Parallel to pathurl and to the dialog's names: the same index picks both the URL prefix and
     * the icon shown in sear_eng.
     */
    final Integer[] searchicons = {R.drawable.google_engine, R.drawable.bing, R.drawable.yahoo, R.drawable.ask, R.drawable.google, R.drawable.yandex};

    AutoCompleteTextView suggestionBox;
    /**
     * giftBox and img2 are both looked up from R.id.img2, so they are the same view and end up
     * with the same click listener.
     */
    ImageView giftBox, sear_eng, searchicon, img1, img2, img3, img4, img5, img6;
    /**
     * Replaced as a whole by parseSuggestions after each complete parse, then handed to the
     * dropdown adapter in onPostExecute.
     */
    ArrayList<String> suggestions;
    /**
     * Kept parallel with AppList: the label at index k belongs to the AppList entry at index k,
     * which onTextChanged relies on to find the package behind an icon.
     */
    ArrayList<String> Appnames;
    ArrayList<AppsModelClass> AppList;
    /**
     * Held in a field so the single-choice listener can dismiss the dialog once an engine is
     * picked.
     */
    AlertDialog alertDialog1;
    /**
     * interstitial2 gets its ad unit and its first request only after interstitial fails to load,
     * so until then callAd finds it not loaded.
     */
    private InterstitialAd interstitial, interstitial2;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    private static final String ADMOB_AD_UNIT_ID2 = "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2";

    ArrayAdapter<String> adapter;
    RelativeLayout banFbLay;
    private com.facebook.ads.InterstitialAd interstitialAd_fb;
    public static final String interstitialIdFB = "";


    /**
     * Tests only the FLAG_SYSTEM bit of the flags mask; any other bits set alongside it do not
     * change the result.
     */
    private boolean isSystemPackage(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Uses the application context and this activity as listener, so the onAdLoaded and onError
     * callbacks below keep isFbAdLoaded up to date.
     */
    private void loadInterstitialAdFB() {
        // Instantiate an InterstitialAd object.
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIdFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The Interstitial Ad is Dismissed

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load clears the flag, so callAd moves past the Facebook branch to its last one.
        isFbAdLoaded = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        isFbAdLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Binds a loaded app-install ad to its view: the headline, call-to-action and icon views are
     * registered with the ad view first, so the getters below return them for filling, and
     * setNativeAd comes last, once every asset view is set.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        final VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // At least one image is guaranteed.
            final List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd.getImages();

            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * First step of the native fallback chain: a loaded ad replaces whatever fl_adplaceholder
     * holds and makes the placeholder visible, while a failed load moves on to the second unit.
     */
    private void showAdvancedNative() {
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                frameLayout.setVisibility(View.VISIBLE);

                // Inflated without a parent because the frame below adds it.
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(nativeAppInstallAd, adView);
                // Clearing first keeps the placeholder to a single ad when a later load fills it
                // again.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to the second native ad unit
                try {
                    showAdvancedNative2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Second step of the chain, the same as showAdvancedNative but for the second unit; its
     * failure moves on to the Facebook native ad.
     */
    private void showAdvancedNative2() {
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID2);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                frameLayout.setVisibility(View.VISIBLE);

                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(nativeAppInstallAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to the Facebook native ad
                try {
                    showNativeAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public NativeAd nativeAd;
    private LinearLayout adView1;
    private LinearLayout nativeAdContainer;
    AdView adView;

    /**
     * Third step of the chain: it inflates native_ad_layout into native_ad_container right away,
     * then requests a Facebook native ad that fills that layout once loaded; on error it requests
     * an AdMob banner in R.id.adView instead.
     */
    private void showNativeAd() {
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // Inflated against the container for its layout params, but with attachToRoot false, so
        // the next line adds it explicitly.
        adView1 = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView1);
        nativeAd = new NativeAd(getApplicationContext(), "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback: fall back to the banner ad
                try {
                    adView = (AdView) findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Reveals the layout around the native ad; if this throws, the ad view is
                    // unregistered, and the filling and registration below still run.
                    banFbLay = (RelativeLayout) findViewById(R.id.adfblay);
                    banFbLay.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    nativeAd.unregisterView();
                }

                // Ad loaded callback
                ImageView nativeAdIcon = (ImageView) adView1.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView1.findViewById(R.id.native_ad_title);

                com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView1.findViewById(R.id.native_ad_media);

                Button nativeAdCallToAction = (Button) adView1.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

                // Wire up the View with the native ad
                nativeAdMedia.setNativeAd(nativeAd);

                // The AdChoices control goes into its own container, looked up on the activity
                // rather than inside adView1.
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the media view and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<View>();
                clickableViews.add(nativeAdMedia);
                clickableViews.add(nativeAdCallToAction);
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void CreateAlertDialogWithRadioButtonGroup() {

        // String array for alert dialog single choice items
        final CharSequence seacharray[] = new CharSequence[]{" Google ", " Bing ", " Yahoo ", " Ask ", " DuckDuckGo ", " Yandex "};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set a title for alert dialog
        builder.setTitle("Select Your Search engine");

        builder.setSingleChoiceItems(
                seacharray, // Items list
                -1, // Index of checked item (-1 = no selection)
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // seacharray, pathurl and searchicons are all read at index i, so their
                        // orders must match.
                        path = pathurl[i].toString();
                        sear_eng.setImageResource(searchicons[i]);
                        Toast.makeText(GoogleSugestionClass.this, "Now default search engine is: " + seacharray[i], Toast.LENGTH_SHORT).show();
                        alertDialog1.dismiss();

                    }
                }
        );
        // Create the alert dialog with radio button group
        alertDialog1 = builder.create();

        // Display the alert dialog on interface
        alertDialog1.show();

    }

    /**
     * Shows the first ready interstitial in this order: first AdMob unit, second AdMob unit, then
     * Facebook. When none is ready, showAd runs, and its body is empty. Any exception is printed
     * and ignored.
     */
    public void callAd() {

        try {
            if (interstitial.isLoaded()) {
                displayInterstitial();
            } else if (interstitial2.isLoaded()) {
                displayInterstitial2();
            } else if (isFbAdLoaded) {
                interstitialAd_fb.show();
                // A Facebook interstitial is shown once, so a fresh instance is created and loaded
                // for a later call.
                interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIdFB);
                interstitialAd_fb.loadAd();
            } else {
                showAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows nothing when the ad is not loaded.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void displayInterstitial2() {
        if (interstitial2.isLoaded()) {
            interstitial2.show();
        }
    }

    /**
     * Fetches completions for word on a new HandlerThread and passes the reply to
     * parseSuggestions, which updates suggestions and parsingComplete; nothing is shown from here.
     * Unlike Task, which encodes mword first, this puts word into the URL as given.
     */
    public void fetchSuggestions(final String word) {
        final HandlerThread handlerThread = new HandlerThread("threadname");
        handlerThread.start();

        // Bound to the new thread's looper, so the posted runnable and its network call run off
        // the UI thread.
        final Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://www.google.com/complete/search?output=toolbar&q=" + word + "&hl=en");
                    HttpURLConnection hc = (HttpURLConnection) url.openConnection();
                    hc.connect();
                    InputStream input = (InputStream) hc.getContent();


                    parseSuggestions(input);
                    input.close();
                    hc.disconnect();

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

    }

    /**
     * Replaces suggestions with the first attribute of each element named suggestion in the XML
     * stream. The elements go into a new list that replaces suggestions only once the parse is
     * complete, so a failed parse leaves it as it was and the list a shown dropdown was built on
     * never changes under it.
     */
    public void parseSuggestions(InputStream stream) {

        ArrayList<String> found = new ArrayList<>();
        try {
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(false);
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setInput(stream, "UTF-8");
            int eventType = parser.getEventType();
            // Walks every parser event up to the end of the document; getName is null for text
            // events, but only the END_TAG case compares it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:

                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("suggestion")) {

                            // Takes the value of the tag's first attribute, whatever that
                            // attribute is named.
                            found.add(parser.getAttributeValue(0));

                        }
                        break;
                }

                eventType = parser.next();

            }
            // The volatile flag is written after the list, so a thread that reads the flag as true
            // also sees the new list.
            suggestions = found;
            parsingComplete = true;


        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The lists are created before the text watcher is attached, because every keystroke reads
     * Appnames, AppList and suggestions.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.googlesugg);
        suggestionBox = findViewById(R.id.autocom);
        giftBox = findViewById(R.id.img2);
        sear_eng = findViewById(R.id.sear_eng);
        searchicon = findViewById(R.id.search);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);


        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);


        giftBox.setOnClickListener(this);
        sear_eng.setOnClickListener(this);
        searchicon.setOnClickListener(this);


        suggestions = new ArrayList<>();
        Appnames = new ArrayList<>();
        AppList = new ArrayList<>();
        try {

            // A failure here is printed and leaves isFbAdLoaded false, so callAd skips the
            // Facebook branch.
            loadInterstitialAdFB();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Both AdMob interstitials are created here, but only the first gets an ad unit and a
            // request; the second is set up in the first one's failure callback below.
            interstitial = new InterstitialAd(this);
            interstitial2 = new InterstitialAd(this);
            interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
        }

        // Attached after loadAd was called; the first ad requests a new one each time it is
        // closed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                try {
                    interstitial2.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_2");
                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    interstitial2.loadAd(adRequest2);
                } catch (Exception e) {

                }
                interstitial2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial2.loadAd(adRequest);
                    }

                    // A failed load requests a new ad straight away, and a closed ad is replaced
                    // the same way.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial2.loadAd(adRequest);
                    }
                });


            }
        });


        try {
            // Starts the native ad chain that falls back through showAdvancedNative2 and
            // showNativeAd.
            showAdvancedNative();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Collect the launchable installed apps
        PackageManager manager = getPackageManager();
        // GET_META_DATA only adds meta-data to each entry; the labels and launch intents are
        // looked up separately below.
        List<ApplicationInfo> apps = manager.getInstalledApplications(PackageManager.GET_META_DATA);
        // The try wraps the whole loop, so an exception for one package ends the scan and keeps
        // the apps collected before it.
        try {

            for (ApplicationInfo packageInfo : apps) {

                String pkgname = packageInfo.packageName;
                // The label is read from an ApplicationInfo fetched again by package name with no
                // flags.
                String name = manager.getApplicationLabel(getApplicationContext().getPackageManager().getApplicationInfo(packageInfo.packageName, 0)).toString();
                Intent launchIntent = manager.getLaunchIntentForPackage(packageInfo.packageName);
                // Only apps with a launcher entry are kept, so packages without one never show up
                // as icons.
                if (launchIntent != null) {

                    AppList.add(new AppsModelClass(pkgname, name));
                    Appnames.add(name);
                }

            }


        } catch (Exception e) {
        }

        // Dropdown filtering may start once a single character is typed.
        suggestionBox.setThreshold(1);


        // Builds the search from mword rather than from the picked position i, using the same
        // engine prefix as the search icon; an encoding error or a null mword is swallowed, and
        // nothing opens.
        suggestionBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    String murl = URLEncoder.encode(mword, "UTF-8");
                    Intent si = new Intent(getApplicationContext(), GSearchClass.class);
                    si.putExtra("SearchUrl", path + murl);
                    startActivity(si);
                } catch (Exception e) {

                }

            }
        });


        suggestionBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Starts a new fetch on every change, for the text as it is now. Each finished
                // fetch replaces the dropdown contents.
                mword = charSequence.toString();
                // Each change gets its own Task. AsyncTask.execute runs tasks one after another,
                // so replies are handled in the order the edits were made.
                Task task = new Task();
                task.execute();

                LinearLayout layout = (LinearLayout) findViewById(R.id.image_container);
                // One LayoutParams of 140 by 140 pixels is shared by every icon added below, so
                // all of them get the same size, margins and centering.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(140, 140);
                // The row is rebuilt from scratch on each change, so icons that matched the
                // earlier text do not stay.
                layout.removeAllViews();
                if (charSequence.length() > 0) {
                    HorizontalScrollView hr = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
                    hr.setVisibility(View.VISIBLE);
                    // Show the icons of the installed apps whose name matches the typed text
                    for (final String nam : Appnames) {
                        // Case-insensitive substring match: typing cam matches labels such as
                        // Camera and Webcam.
                        if (nam.toLowerCase().contains(mword.toLowerCase())) {
                            p.setMargins(20, 20, 20, 20);
                            p.gravity = Gravity.CENTER;
                            ImageView iv = new ImageView(getApplicationContext());

                            try {
                                // indexOf returns the first entry with this label, so when two
                                // apps share a label, both icons come from the first app's
                                // package.
                                int g = Appnames.indexOf(nam);
                                iv.setImageDrawable(getPackageManager().getApplicationIcon(AppList.get(g).getPkgname()));
                                // The package name is stored in the tag, where the click listener
                                // reads it to get the launch intent.
                                iv.setTag("" + AppList.get(g).getPkgname());
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // The package manager's launch intent carries
                                        // FLAG_ACTIVITY_NEW_TASK, which starting an activity from
                                        // the application context requires.
                                        Intent i = getApplicationContext().getPackageManager().getLaunchIntentForPackage(v.getTag().toString());
                                        getApplicationContext().startActivity(i);

                                    } catch (Exception e) {

                                    }

                                }
                            });

                            iv.setLayoutParams(p);
                            layout.addView(iv);

                        }

                    }

                } else {
                    HorizontalScrollView hr = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
                    // INVISIBLE keeps the row's space in the layout while the box is empty; a Task
                    // still runs for the empty text.
                    hr.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


    }

    /**
     * Reached from callAd when no interstitial is ready; with an empty body, that branch shows
     * nothing.
     */
    public void showAd() {

    }

    /**
     * Clears image_container and adds six fixed images that share one 150 by 150 LayoutParams, so
     * the repeated margin and gravity lines set the same values on the same object each time.
     */
    public void setImages() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.image_container);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(150, 150);
        layout.removeAllViews();

        p.setMargins(20, 20, 20, 20);
        p.gravity = Gravity.CENTER;
        ImageView picturesimg = new ImageView(getApplicationContext());

        picturesimg.setImageResource(R.drawable.clean);


        picturesimg.setLayoutParams(p);
        layout.addView(picturesimg);

        p.setMargins(20, 20, 20, 20);
        p.gravity = Gravity.CENTER;
        ImageView downloadsimg = new ImageView(getApplicationContext());

        downloadsimg.setImageResource(R.drawable.theme1);


        downloadsimg.setLayoutParams(p);
        layout.addView(downloadsimg);

        p.setMargins(20, 20, 20, 20);
        p.gravity = Gravity.CENTER;
        ImageView galleryimg = new ImageView(getApplicationContext());

        galleryimg.setImageResource(R.drawable.clean);


        galleryimg.setLayoutParams(p);
        layout.addView(galleryimg);

        p.setMargins(20, 20, 20, 20);
        p.gravity = Gravity.CENTER;
        ImageView appimg = new ImageView(getApplicationContext());

        appimg.setImageResource(R.drawable.clean);


        appimg.setLayoutParams(p);
        layout.addView(appimg);

        p.setMargins(20, 20, 20, 20);
        p.gravity = Gravity.CENTER;
        ImageView recentimg = new ImageView(getApplicationContext());

        recentimg.setImageResource(R.drawable.clean);


        recentimg.setLayoutParams(p);
        layout.addView(recentimg);

        p.setMargins(20, 20, 20, 20);
        p.gravity = Gravity.CENTER;
        ImageView socialimg = new ImageView(getApplicationContext());

        socialimg.setImageResource(R.drawable.clean);


        socialimg.setLayoutParams(p);
        layout.addView(socialimg);


        // The only image here with a click listener; it launches the package named by the view's
        // tag.
        socialimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = getApplicationContext().getPackageManager().getLaunchIntentForPackage(v.getTag().toString());
                    getApplicationContext().startActivity(i);

                } catch (Exception e) {

                }

            }
        });


    }

    /**
     * Fetches and shows suggestions for the current mword: the request and the parse run on the
     * background thread, and the dropdown update runs on the UI thread in onPostExecute.
     */
    private class Task extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {

            // A new dialog is built for every task and stored in pDialog, replacing the one from
            // the previous edit.
            pDialog = new ProgressDialog(GoogleSugestionClass.this);
            pDialog.setTitle("Loading...");
            pDialog.setMessage(" please wait...");
            pDialog.setCancelable(false);


        }


        @Override

        protected Void doInBackground(Void... voids) {

            // Set again only by this fetch's own complete parse.
            parsingComplete = false;
            String murl = null;
            try {
                // mword is read when this runs, so it may already hold later text than the edit
                // that started the task; encoding sends cat food as q=cat+food.
                murl = URLEncoder.encode(mword, "UTF-8");


                URL url = new URL("https://www.google.com/complete/search?output=toolbar&q=" + murl + "&hl=en");

                HttpURLConnection hc = (HttpURLConnection) url.openConnection();
                hc.connect();
                InputStream input = (InputStream) hc.getContent();

                parseSuggestions(input);
                input.close();
                hc.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        protected void onPostExecute(Void result) {

            // Skipped when this task's fetch or parse failed, because doInBackground cleared the
            // flag before fetching.
            if (parsingComplete) {

                // mword.length() is read here on the UI thread, so it is the length of the box's
                // text at the moment the reply is handled.
                GSuggAdapter adapter = new GSuggAdapter(GoogleSugestionClass.this, R.layout.my_custom_dropdown, suggestions, mword.length());
                adapter.notifyDataSetInvalidated();
                suggestionBox.invalidate();
                suggestionBox.setAdapter(adapter);
                suggestionBox.invalidate();
                suggestionBox.showDropDown();

            }
        }

    }


    @Override
    public void onClick(View view) {
        Intent intent1;
        // Dispatches by view id; giftBox and img2 share an id, so a tap on either reaches the img2
        // case.
        switch (view.getId()) {
            case R.id.sear_eng:
                CreateAlertDialogWithRadioButtonGroup();
                break;
            case R.id.search:
                try {
                    String murl = URLEncoder.encode(mword, "UTF-8");
                    intent1 = new Intent(getApplicationContext(), GSearchClass.class);
                    intent1.putExtra("SearchUrl", path + murl);
                    startActivity(intent1);
                } catch (Exception e) {
                }
                break;

            case R.id.img1:
                intent1 = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.img2:
                // Shows whichever interstitial is ready, in callAd's order.
                callAd();
                break;
            case R.id.img3:
                try {
                    // Opens the store page through the market scheme and, when no app handles that
                    // scheme, through the web address of the same page.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.caller.id.location.tracker.phone.number.tracker.mobile.locator")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.caller.id.location.tracker.phone.number.tracker.mobile.locator")));
                }

                break;
            case R.id.img4:
                intent1 = new Intent(getApplicationContext(), WallpapersOnline.class);
                startActivity(intent1);
                break;
            case R.id.img5:
                intent1 = new Intent(getApplicationContext(), Themesmain.class);
                startActivity(intent1);
                break;

            case R.id.img6:
                intent1 = new Intent(getApplicationContext(), Cleaner.class);
                startActivity(intent1);
                break;
        }

    }
}
