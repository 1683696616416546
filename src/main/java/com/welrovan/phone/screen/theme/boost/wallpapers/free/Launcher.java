package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.JazzyViewPager;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.SettingsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home screen: the launcher's own shortcuts, then every launchable app, each a BubbleTextView
 * that starts its item when tapped, a screen's worth to a page; the pages turn with the page
 * animation chosen in launcher settings. A search field above the pages opens the search screen.
 * The apply-theme action hands it the package that icons are taken from.
 */
public class Launcher extends Activity implements View.OnClickListener {
    public static final String ACTION_APPLY_THEME = "com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher.action";
    static final String PREFS = "LauncherTheme";
    static final String KEY_THEME = "themePkgName";

    public static boolean isThemeInstalled;
    public static String themePkgName;
    public static boolean isItFromCat;
    /** Native ads for the discovery wheel, each set once its ad has loaded. */
    public static NativeAd ad1, ad2, ad3, ad4, ad5, ad6;

    /** The launcher's own screens, by class name under this package. */
    private static final String[] SHORTCUTS = {"themes.Themesmain", "wall_papers.WallpapersOnline", "cleaner.Cleaner",
            "game.Game_Activity", "appdiscovery.MainActivity", "categories.TemClass", "categories.Music",
            "categories.AddActivity", "categories.Tools", "categories.Lifestyle", "categories.Bussiness",
            "categories.Entertainment", "cleaner.SettingsActivity"};

    private JazzyViewPager mPages;
    private final List<View> mPageViews = new ArrayList<View>();
    private ShortcutAndWidgetContainer mShortcuts;
    private int mRowsPerPage;
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState.setApplicationContext(getApplicationContext());
        setContentView(R.layout.launcher);
        mInflater = getLayoutInflater();
        mPages = (JazzyViewPager) findViewById(R.id.pages);
        // The stored page animation counts only once it has been changed, as the icons' text size
        // does; its values follow the order of TransitionEffect, 0 (None) being Standard.
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        mPages.setTransitionEffect(JazzyViewPager.TransitionEffect.values()[
                pref.getBoolean("isAnimationChanged", false) ? pref.getInt("ListAnim", 0) : 0]);
        mRowsPerPage = rowsPerPage();
        findViewById(R.id.search_field).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Launcher.this, GoogleSugestionClass.class));
            }
        });

        themePkgName = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_THEME, null);
        isThemeInstalled = isInstalled(themePkgName);
        applyThemeIntent(getIntent());
        bindItems();
        loadDiscoveryAds();
        startService(new Intent(this, ServiceTest.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home turns with the phone only while launcher settings allow it, read on each return so
        // that a switch in launcher settings reaches the open home screen.
        setRequestedOrientation(getSharedPreferences(SettingsActivity.PREFERENCES_NAME, MODE_PRIVATE)
                .getBoolean(SettingsActivity.ALLOW_ROTATION_PREFERENCE_KEY, false)
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (applyThemeIntent(intent)) {
            bindItems();
        }
    }

    /**
     * Takes the theme package of an apply-theme intent and keeps it; false for any other intent.
     */
    private boolean applyThemeIntent(Intent intent) {
        if (intent == null || !ACTION_APPLY_THEME.equals(intent.getAction()) || intent.getStringExtra("data") == null) {
            return false;
        }
        themePkgName = intent.getStringExtra("data");
        isThemeInstalled = isInstalled(themePkgName);
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_THEME, themePkgName).apply();
        return true;
    }

    private boolean isInstalled(String pkg) {
        if (pkg == null) {
            return false;
        }
        try {
            getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * As many rows of two-line icons as fit the display below the status bar and the search field
     * (100 dp together).
     */
    private int rowsPerPage() {
        BubbleTextView sample = (BubbleTextView) mInflater.inflate(R.layout.app_icon, null);
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        int row = sample.getPaddingTop() + grid.allAppsIconSizePx + grid.iconDrawablePaddingPx + 2 * sample.getLineHeight();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.max(1, (dm.heightPixels - (int) (100 * dm.density)) / row);
    }

    void bindItems() {
        mPageViews.clear();
        mShortcuts = null;
        IconCache iconCache = LauncherAppState.getInstance().getIconCache();
        PackageManager pm = getPackageManager();
        for (String name : SHORTCUTS) {
            ComponentName component = new ComponentName(this, getPackageName() + "." + name);
            CharSequence label;
            try {
                label = pm.getActivityInfo(component, 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                label = name;
            }
            ShortcutInfo info = new ShortcutInfo(new Intent().setComponent(component), label);
            BubbleTextView icon = newIcon();
            icon.applyFromShortcutInfo(info, iconCache, true);
            addIcon(icon);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(main, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo app : apps) {
            if (app.activityInfo.packageName.equals(getPackageName())) {
                continue;
            }
            AppInfo info = new AppInfo(new ComponentName(app.activityInfo.packageName, app.activityInfo.name),
                    app.loadLabel(pm), iconCache);
            BubbleTextView icon = newIcon();
            icon.applyFromApplicationInfo(info);
            addIcon(icon);
        }
        mPages.setAdapter(new PagesAdapter());
    }

    /**
     * Inflates an icon for the last page, first starting a new page when that one is full.
     */
    private BubbleTextView newIcon() {
        if (mShortcuts == null || mShortcuts.getChildCount() == mShortcuts.getColumnCount() * mRowsPerPage) {
            View page = mInflater.inflate(R.layout.launcher_page, mPages, false);
            mPageViews.add(page);
            mShortcuts = (ShortcutAndWidgetContainer) page.findViewById(R.id.shortcuts);
        }
        return (BubbleTextView) mInflater.inflate(R.layout.app_icon, mShortcuts, false);
    }

    private void addIcon(BubbleTextView icon) {
        icon.setOnClickListener(this);
        mShortcuts.addView(icon);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mPageViews.get(position));
            return mPageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = ((ItemInfo) v.getTag()).intent;
        if (intent.getComponent().getClassName().endsWith(".categories.TemClass")) {
            isItFromCat = true;
        }
        startActivity(intent);
    }

    private void loadDiscoveryAds() {
        for (int i = 1; i <= 6; i++) {
            final int slot = i;
            final NativeAd ad = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID_" + i);
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(Ad loaded) {
                    setDiscoveryAd(slot, ad);
                }

                @Override
                public void onError(Ad failed, AdError adError) {
                }

                @Override
                public void onAdClicked(Ad clicked) {
                }

                @Override
                public void onLoggingImpression(Ad shown) {
                }
            });
            ad.loadAd();
        }
    }

    private static void setDiscoveryAd(int slot, NativeAd ad) {
        switch (slot) {
            case 1: ad1 = ad; break;
            case 2: ad2 = ad; break;
            case 3: ad3 = ad; break;
            case 4: ad4 = ad; break;
            case 5: ad5 = ad; break;
            default: ad6 = ad; break;
        }
    }
}
