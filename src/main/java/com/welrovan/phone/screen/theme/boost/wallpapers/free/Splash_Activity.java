/*
 * Shows the animated splash screen and decides how the user leaves it for Launcher, sometimes by
 * way of an interstitial ad. onCreate loads two local interstitials, reads flags from the
 * "moreapps" preferences and then splits on isFirstRun. A returning user is sent on without
 * tapping, through an update prompt, a theme preview or a delayed callAd(). A first-time user gets
 * a button, and on that path the launchable apps are listed and FetchCategoryTask may look up each
 * app's store category into categoryDb in the background. callAd() is the common exit: after a
 * short wait it finishes this screen and shows whichever ad is loaded, and that ad's close
 * listener starts Launcher.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.Appitemobject;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.categoryDb;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Theme_Preview;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Splash_Activity extends Activity {

    /**
     * Read from the "moreapps" preferences key "isFirst" with default true; it picks which branch
     * onCreate takes.
     */
    boolean isFirstRun;
    /**
     * sp is the "moreapps" file that holds the isFirst, isThemeNote and isUpdateShare flags read
     * in onCreate.
     */
    SharedPreferences sp, app_Preferences1;
    ImageView bg;
    Cursor cursor;
    public static boolean isFull = false;

    private final int SPLASH_DISPLAY_LENGTH = 500;
    ImageView title, sub_ti;
    Context ctx;
    categoryDb db;
    private PackageManager pm;
    /**
     * category_list is filled by FetchCategoryTask and maps a store category name to the set of
     * launchable apps found in it so far.
     */
    Map<String, Set<ApplicationInfo>> category_list, category_list2;
    /**
     * cat_list and cat_count are parallel: cat_count.get(i) is how many apps have been seen so far
     * in category cat_list.get(i).
     */
    List<Integer> cat_count;
    List<String> cat_list;
    /**
     * Prefix for an app's store details page; FetchCategoryTask appends the package name and
     * passes the result to getCategory.
     */
    public static final String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Static, so it outlives this activity; GetAppDetails sets it to the bracketed toString of all
     * launchable package names, such as "[com.a, com.b]".
     */
    static String pkgList;
    /**
     * getCategory returns the same literal "Other" whenever a lookup fails or the device is
     * offline.
     */
    public static final String ERROR = "Other";
    /**
     * Parallel arrays filled by addDataToStringArray, where index i of each matches
     * applist.get(i).
     */
    String[] AppName;
    String[] AppPkg;
    /**
     * Mirrored by FetchCategoryTask into the "Category" preferences under the same key: true once
     * the scan starts, false if the connection drops during the scan.
     */
    boolean isCategoriesStored = false;
    private List<ApplicationInfo> applist = null;
    /**
     * Stagger timings in milliseconds used by buttonAnim; BUTTON_DELAY also sets how long callAd
     * waits before leaving.
     */
    public static final int ANIM_ITEM_DURATION = 1000;
    public static final int VIEW_DELAY = 400;
    public static final int STARTUP_DELAY = 300;
    public static final int EDITTEXT_DELAY = 300;
    public static final int BUTTON_DELAY = 500;

    TextView terms_and_conditions, privacy_policy;
    static boolean isThird;

    ArrayList<ArrayList<Appitemobject>> finallist;
    ArrayList<Appitemobject> templist;
    ArrayList<Appitemobject> templist2;
    AnimationDrawable animation;
    AnimationDrawable drawableAnimation;
    ViewPropertyAnimatorCompat viewAnimator;
    ViewGroup container;
    Button letsgo;
    boolean isupdateNoti, isThemeNote;
    /**
     * How long BackgroundSplashTask sleeps before it opens Launcher.
     */
    private static final int SPLASH_SHOW_TIME = 3000;
    AlertDialog.Builder builder;
    SharedPreferences.Editor editor, editor2;
    boolean isFirst, isapprun, fromUpdate;
    public static boolean isItFromCat;
    /**
     * The application object; callAd checks its ad before either of the two local interstitials.
     */
    private LauncherApplication admobApp;

    ProgressDialog progressDialog;
    /**
     * Two independent interstitials; callAd shows the first if it is loaded, otherwise the second,
     * and each listener opens Launcher when its ad closes.
     */
    InterstitialAd interstitial, interstitial2;

    ArrayList<String> sel_categ;
    int indexcat;
    AVLoadingIndicatorView progressBar;
    ArrayList<String> values;
    int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_);
        System.gc();
        ImageView splashImg = (ImageView) findViewById(R.id.img_logo);

        container = (ViewGroup) findViewById(R.id.container);
        terms_and_conditions = (TextView) findViewById(R.id.terms_and_conditions);
        privacy_policy = (TextView) findViewById(R.id.privacy);

        title = (ImageView) findViewById(R.id.ti);
        sub_ti = (ImageView) findViewById(R.id.sub_ti);
        bg = (ImageView) findViewById(R.id.bg);
        letsgo = (Button) findViewById(R.id.login);

        progressBar = (AVLoadingIndicatorView) findViewById(R.id.avi);

        app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(Splash_Activity.this);

        try {

            // Construction and loading sit in a try so an exception from the ad library does not
            // stop onCreate; the ad loads while the splash animates.
            interstitial = new InterstitialAd(Splash_Activity.this);

            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {

        }

        // When callAd() shows this ad, closing it is what opens Launcher.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent i;
                if (!isFirstRun) {
                    i = new Intent(getApplicationContext(), Launcher.class);

                } else {
                    i = new Intent(getApplicationContext(), Launcher.class);

                }
                startActivity(i);

            }

            @Override
            public void onAdLoaded() {
            }
        });

        try {

            interstitial2 = new InterstitialAd(Splash_Activity.this);

            interstitial2.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial2.loadAd(adRequest);
        } catch (Exception e) {

        }

        interstitial2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent i;
                if (!isFirstRun) {
                    i = new Intent(getApplicationContext(), Launcher.class);

                } else {
                    i = new Intent(getApplicationContext(), Launcher.class);

                }
                startActivity(i);

            }

            // Each failed load requests another at once, so this ad keeps retrying for as long as
            // the listener is attached.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial2.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
            }
        });

        // isFirstRun is true until the button below writes false, so a new install takes the
        // first-run branch in onCreate once and later starts go on by themselves.
        sp = getSharedPreferences("moreapps", MODE_PRIVATE);
        isFirstRun = sp.getBoolean("isFirst", true);
        // One builder is shared by both update-prompt paths, and each path sets the message and
        // buttons before create().
        builder = new AlertDialog.Builder(this);
        isThemeNote = sp.getBoolean("isThemeNote", false);
        isupdateNoti = sp.getBoolean("isUpdateShare", false);
        isThemeNote = sp.getBoolean("isThemeNote", false);
        fromUpdate = getIntent().getBooleanExtra("isUpdate", false);
        editor = sp.edit();
        // True only if a running process named after this package has foreground importance; see
        // isAppOnForeground.
        isapprun = isAppOnForeground(getApplicationContext());
        admobApp = (LauncherApplication) getApplication();
        // The application holds a separate ad that callAd checks first with isAdLoaded.
        admobApp.createWallAd();
        admobApp.requestNewInterstitial();
        // Shown only on the first-run path. A tap clears isFirst and then follows the automatic
        // path: update prompt, or else an optional theme preview, then callAd.
        letsgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                editor = sp.edit();
                // commit() writes synchronously, so the flag is stored before callAd finishes this
                // screen and the next launch takes the automatic path.
                editor.putBoolean("isFirst", false);
                editor.commit();
                if (isupdateNoti) {

                    Toast.makeText(getApplicationContext(), "Update Notification", Toast.LENGTH_LONG).show();
                    builder.setMessage("Lots of new features added in updated version. \nUpdate now")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing isUpdateShare means this prompt is not shown again
                                    // at the next launch unless the flag is set once more.
                                    editor.putBoolean("isUpdateShare", false);
                                    editor.commit();
                                    try {
                                        // A market: URI opens the store app; if nothing handles
                                        // it, ActivityNotFoundException falls back to the same
                                        // page over https. callAd still runs afterwards, so this
                                        // screen closes behind the store.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                    }
                                    callAd();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                // The dialog cannot be cancelled, so one of its two buttons is the
                                // only way past it; both clear the flag and call callAd.
                                public void onClick(DialogInterface dialog, int id) {
                                    editor.putBoolean("isUpdateShare", false);
                                    editor.commit();
                                    dialog.cancel();
                                    callAd();

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Update Availble");
                    alert.show();
                } else {
                    // Unlike the automatic path in onCreate, this opens Theme_Preview and still
                    // calls callAd(), which also ends at Launcher.
                    if (isThemeNote) {
                        // The theme name comes from this activity's launching intent and only
                        // appears in the toast; the intent for Theme_Preview carries no extras.
                        String themeName = getIntent().getStringExtra("themename");
                        Toast.makeText(getApplicationContext(), "Theme Notification" + themeName, Toast.LENGTH_LONG).show();
                        Intent previewIntent = new Intent(getApplicationContext(), Theme_Preview.class);
                        startActivity(previewIntent);
                    }
                    callAd();
                }
            }
        });
        // The background spins from the start; the logo's frame animation starts next and the
        // title zoom-in follows 5000 ms later.
        startRotatingImage();

        System.gc();

        // The logo's background must be an AnimationDrawable in the layout, or this cast throws.
        drawableAnimation = (AnimationDrawable) splashImg.getBackground();
        drawableAnimation.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startZoomInAnimation();
            }
        }, 5000);
        System.gc();
        // All first-run controls start hidden; only the first-run branch below shows them again.
        letsgo.setVisibility(View.GONE);
        terms_and_conditions.setVisibility(View.GONE);
        privacy_policy.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        // Path for isFirstRun false: nothing needs tapping. The update prompt or the theme preview
        // shows at once. Otherwise callAd() runs after 6000 ms, and with its own 500 ms the ad
        // check happens about 6.5 s after launch, giving the interstitials requested above time to
        // load.
        if (!isFirstRun) {

            letsgo.setVisibility(View.GONE);
            terms_and_conditions.setVisibility(View.GONE);
            privacy_policy.setVisibility(View.GONE);
            container.setVisibility(View.GONE);

            // Same prompt as in the button handler, but shown at once without waiting for a tap.
            if (isupdateNoti) {

                Toast.makeText(getApplicationContext(), "Update Notification", Toast.LENGTH_LONG).show();
                builder.setMessage("Lots of new features added in updated version. \nUpdate now")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                editor.putBoolean("isUpdateShare", false);
                                editor.commit();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                callAd();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                editor.putBoolean("isUpdateShare", false);
                                editor.commit();
                                dialog.cancel();
                                callAd();

                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Update Availble");
                alert.show();
            } else {
                if (isThemeNote) {
                    String themeName = getIntent().getStringExtra("themename");
                    Toast.makeText(getApplicationContext(), "Theme Notification" + themeName, Toast.LENGTH_LONG).show();
                    Intent previewIntent = new Intent(getApplicationContext(), Theme_Preview.class);
                    startActivity(previewIntent);
                    // The preview takes the splash's place; its back goes on to Launcher.
                    finish();
                } else {
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callAd();
                        }
                    }, 6000);
                }

            }
        } else {


            // pm must be set here, before GetAppDetails, because checkForLaunchIntent reads this
            // field.
            pm = getPackageManager();
            // These collections are created only on the first-run path, and FetchCategoryTask,
            // which reads and writes them, is only started further down this branch.
            cat_count = new ArrayList();
            cat_list = new ArrayList();
            finallist = new ArrayList();
            templist = new ArrayList<Appitemobject>();
            templist2 = new ArrayList<Appitemobject>();
            ctx = this;
            db = new categoryDb(getApplicationContext());
            // Gives the count of every stored category row; both cursors are closed as soon as the
            // decision below is made.
            cursor = db.selectall();
            values = new ArrayList<String>();
            category_list = new HashMap();
            category_list2 = new HashMap();

            // Lists the launchable apps and fills values and pkgList.
            GetAppDetails();

            // The scan runs when the table is empty or holds 10 or more rows in category "error",
            // and only with a connection; otherwise the stored categories are kept.
            Cursor cursor2 = db.selectCategory("error");
            int count = cursor2.getCount();
            if (cursor.getCount() <= 0 || count >= 10) {
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    // start category Process
                    try {
                        // execute() runs doInBackground on a background thread; this try only
                        // covers starting the task, not the network work inside it.
                        new FetchCategoryTask().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
            cursor2.close();
            // Both links open their page in a WebView dialog through alertDialog; any exception is
            // ignored.
            privacy_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alertDialog("http://www.launcherapps.example/privacy-policy.html", "Privacy Policy");
                    } catch (Exception e) {
                    }
                }
            });
            terms_and_conditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alertDialog("http://www.launcherapps.example/terms-and-conditions.html", "Terms and Conditions");
                    } catch (Exception e) {
                    }
                }
            });
            // The first run waits for a tap: the button, privacy and terms links come into view.
            container.setVisibility(View.VISIBLE);
            letsgo.setVisibility(View.VISIBLE);
            buttonAnim();
        }

    }

    /**
     * Builds a dialog whose body is a WebView on the given url. shouldOverrideUrlLoading loads
     * each followed link in the same view and returns true, so links stay inside the dialog
     * instead of opening a browser.
     */
    public void alertDialog(String url, String title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(Splash_Activity.this);
        alert.setTitle(title);
        WebView wv = new WebView(Splash_Activity.this);
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        alert.setView(wv);
        alert.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        alert.show();

    }


    /**
     * Runs 5000 ms after onCreate; one Animation instance drives both views, so they zoom
     * together.
     */
    public void startZoomInAnimation() {
        title.setVisibility(View.VISIBLE);
        sub_ti.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_animation);
        title.startAnimation(anim);
        sub_ti.startAnimation(anim);
    }


    /**
     * callAd only calls this after isLoaded() is true. Called otherwise, it just requests a fresh
     * ad and shows nothing. Exceptions are ignored.
     */
    public void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                AdRequest adRequest1 = new AdRequest.Builder().build();

                interstitial.loadAd(adRequest1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern for the second ad, whose listener also retries after failed loads.
     */
    public void displayInterstitial2() {
        try {
            if (interstitial2.isLoaded()) {
                interstitial2.show();
            } else {
                AdRequest adRequest1 = new AdRequest.Builder().build();

                interstitial2.loadAd(adRequest1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applied to the bg view in onCreate before the other animations start.
     */
    public void startRotatingImage() {

        Animation rotateAnimation = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.android_rotate_animation);

        bg.startAnimation(rotateAnimation);
    }

    /**
     * Holds for SPLASH_SHOW_TIME (3000 ms) off the UI thread, then opens Launcher with a
     * "loaded_info" extra and closes this screen.
     */
    private class BackgroundSplashTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Hold the splash for SPLASH_SHOW_TIME milliseconds

            try {
                // An interrupt only cuts the wait short; onPostExecute still opens Launcher.
                Thread.sleep(SPLASH_SHOW_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, where starting an activity and finishing this
            // one belong.
            super.onPostExecute(result);
            Intent mainIntent = new Intent(getApplicationContext(), Launcher.class);
            mainIntent.putExtra("loaded_info", " ");
            startActivity(mainIntent);
            finish();
        }
    }


    /**
     * Background scan: for each launchable app it looks up the store category, counts apps per
     * category and inserts one row per app into categoryDb. It shares category_list, cat_list,
     * cat_count and db with onCreate, which creates them before calling execute().
     */
    private class FetchCategoryTask extends AsyncTask<Void, Void, Void> {

        private final String TAG = FetchCategoryTask.class.getSimpleName();
        String category = null;
        private Utils mActivityUtil;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mActivityUtil = new Utils();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            int j = 1;
            // Sets the shared field that checkForLaunchIntent reads.
            pm = getPackageManager();
            Iterator<ApplicationInfo> app = checkForLaunchIntent(pm.getInstalledApplications(PackageManager.GET_META_DATA)).iterator();
            // The stored flag goes true before any lookup; the offline branch below sets it back
            // to false.
            isCategoriesStored = true;
            SharedPreferences.Editor storedEditor = getSharedPreferences("Category", MODE_PRIVATE).edit();
            storedEditor.putBoolean("isCategoriesStored", isCategoriesStored);
            storedEditor.commit();
            while (app.hasNext()) {
                Set<ApplicationInfo> appinfo;


                ApplicationInfo packageinfo = app.next();

                String url = GOOGLE_URL + packageinfo.packageName;
                appinfo = new HashSet<>();

                // Connectivity is checked again for each app, so a dropped connection stops the
                // scan partway.
                if (Utils.isConnectingToInternet(getApplicationContext())) {

                    category = getCategory(url);


                    // New category: append it to cat_list with count j, which is always 1 here.
                    // Known category: replace its count with count+1 at the same index, so the two
                    // lists stay aligned.
                    if (!category_list.containsKey(category)) {
                        cat_count.add(j);
                        cat_list.add(category);
                    } else {
                        int indx = cat_list.indexOf(category);
                        int val = cat_count.get(indx);
                        cat_count.remove(indx);
                        cat_count.add(indx, val + 1);
                    }

                    // Example with two apps in "Tools": the first gives cat_list ["Tools"],
                    // cat_count [1] and a row with slot 1; the second raises the count to 2, the
                    // set now holds both apps and its row gets slot 2. Each row stores the app's
                    // 1-based position within its category, in scan order.
                    if (category_list.containsKey(category)) {
                        appinfo.addAll(category_list.get(category));
                    }
                    appinfo.add(packageinfo);

                    int index = cat_list.indexOf(category);
                    int slotcount = cat_count.get(index);
                    db.insert(packageinfo.packageName, category, slotcount);
                    // Replaces the map entry with a new set that holds the earlier apps plus this
                    // one.
                    category_list.put(category, appinfo);

                } else {

                    // Offline during the scan: the flag is stored false and the task returns, and
                    // rows inserted so far stay in the database.
                    isCategoriesStored = false;
                    SharedPreferences sp = getSharedPreferences("Category", MODE_PRIVATE);
                    SharedPreferences.Editor edi = sp.edit();
                    edi.putBoolean("isCategoriesStored", isCategoriesStored);
                    edi.commit();
                    return null;
                }


                Log.i(TAG, category);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }


    }

    /**
     * Fetches the page with Jsoup on the calling thread, so it belongs off the main thread, and
     * returns the text of the first element with itemprop="genre". If there is no such element,
     * first() gives null and text() throws; that exception, like any network error, is caught and
     * yields "Other". Offline also yields "Other".
     */
    String getCategory(String url) {
        String category = null;
        if (Utils.isConnectingToInternet(getApplicationContext())) {

            try {
                Document doc = Jsoup.connect(url).get();
                category = doc.getElementsByAttributeValue("itemprop", "genre").first().text();
                return category;
            } catch (Exception e) {
                e.printStackTrace();
                return "Other";
            }

        } else {

            return "Other";
        }
    }

    /**
     * True when the system flag bit is set in the app's flags.
     */
    private boolean isSystemPackage(ApplicationInfo pkgInfo) {
        return (pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Scans running processes for one named exactly like this package with IMPORTANCE_FOREGROUND;
     * a null process list gives false.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * callAd calls this before its 500 ms wait and calls stopAnim when the wait ends.
     */
    void startAnim() {
        progressBar.b();
    }

    void stopAnim() {
        progressBar.a();
    }

    /**
     * Shows the indicator, then after BUTTON_DELAY (500 ms) closes this screen and picks what
     * comes next. The order is the application-wide ad if loaded, then the first local
     * interstitial, then the second, and otherwise Launcher directly. When offline it always
     * goes straight to Launcher.
     */
    public void callAd() {
        startAnim();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnim();

                // finish() only requests the close, so the code below can still show an ad or
                // start Launcher from this activity.
                finish();
                System.gc();

                try {
                    Intent mainIntent;
                    if (Utils.isConnectingToInternet(getApplicationContext())) {
                        if (admobApp.isAdLoaded()) {
                            admobApp.displayLoadedAd();
                            // The listener is set on the shared ad after displayLoadedAd() and
                            // replaces any earlier one, so closing that ad opens Launcher.
                            admobApp.mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    Intent i;
                                    if (!isFirstRun) {
                                        i = new Intent(getApplicationContext(), Launcher.class);

                                    } else {
                                        i = new Intent(getApplicationContext(), Launcher.class);
                                    }
                                    startActivity(i);
                                }
                            });
                        } else if (interstitial.isLoaded()) {
                            // Each local ad's listener from onCreate opens Launcher when the ad
                            // closes.
                            displayInterstitial();
                        } else if (interstitial2.isLoaded()) {
                            displayInterstitial2();
                        } else {
                            if (!isFirstRun) {

                                mainIntent = new Intent(getApplicationContext(), Launcher.class);
                                startActivity(mainIntent);

                            } else {

                                mainIntent = new Intent(getApplicationContext(), Launcher.class);
                                startActivity(mainIntent);
                            }
                        }

                    } else {

                        if (!isFirstRun) {
                            mainIntent = new Intent(getApplicationContext(), Launcher.class);
                            startActivity(mainIntent);

                        } else {

                            mainIntent = new Intent(getApplicationContext(), Launcher.class);
                            startActivity(mainIntent);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, BUTTON_DELAY);
    }

    /**
     * Shows the links, then animates each child of container with a decelerating animation whose
     * delay grows with its index i. EditText and Button children scale to 1 over 500 ms; other
     * views move to translationY 50 and fade to alpha 1 over 1000 ms. Example: a plain view at
     * index 2 starts after 400*2+500 = 1300 ms, and a Button at index 3 after 500*3+500 = 2000 ms.
     */
    public void buttonAnim() {

        privacy_policy.setVisibility(View.VISIBLE);
        terms_and_conditions.setVisibility(View.VISIBLE);

        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof EditText) {
                viewAnimator = ViewCompat.animate(v)
                        .scaleY(1)
                        .scaleX(1)
                        .setStartDelay(EDITTEXT_DELAY * i + 500)
                        .setDuration(500);
            } else if (!(v instanceof Button)) {
                viewAnimator = ViewCompat.animate(v)
                        .translationY(50)
                        .alpha(1)
                        .setStartDelay((VIEW_DELAY * i) + 500)
                        .setDuration(1000);
            } else {
                viewAnimator = ViewCompat.animate(v)
                        .scaleY(1)
                        .scaleX(1)
                        .setStartDelay((BUTTON_DELAY * i) + 500)
                        .setDuration(500);
            }
            // viewAnimator is overwritten on each pass, so each child's animation is started here
            // before the next child replaces it.
            viewAnimator.setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Keeps only packages for which the pm field gives a launch intent, skips any that throw, then
     * sorts by loaded label. pm must be set before this is called.
     */
    protected List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        ArrayList appInfo = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : list) {

            try {
                if (pm.getLaunchIntentForPackage(info.packageName) != null) {
                    appInfo.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Collections.sort(appInfo, new ApplicationInfo.DisplayNameComparator(pm));
        return appInfo;
    }

    /**
     * applist must be set before addDataToStringArray, which sizes its arrays from it.
     */
    public void GetAppDetails() {

        applist = checkForLaunchIntent(pm.getInstalledApplications(PackageManager.GET_META_DATA));
        addDataToStringArray();
        // values is added to and never cleared, and pkgList is rebuilt on each pass, so its final
        // value lists every package in order. With no apps, pkgList is left as it was.
        for (int i = 0; i < AppPkg.length; i++) {
            String pkg = AppPkg[i].trim();
            values.add(pkg);
            pkgList = values.toString();
        }
    }

    /**
     * Reassigns pm to the application context's manager before the labels are loaded.
     */
    public void addDataToStringArray() {

        pm = getApplicationContext().getPackageManager();
        AppName = new String[applist.size()];
        AppPkg = new String[applist.size()];
        for (int i = 0; i < applist.size(); i++) {
            ApplicationInfo appInfoObject = (ApplicationInfo) applist.get(i);
            AppName[i] = String.valueOf(appInfoObject.loadLabel(pm));
            AppPkg[i] = String.valueOf(appInfoObject.packageName);
        }
    }

    /**
     * Each call creates a new dialog; closeProgressDialog only dismisses the one held in the
     * field.
     */
    public void showProgressBar() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
    }

    /**
     * The null check and the clearing of the field mean a repeat call does nothing.
     */
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }


}
