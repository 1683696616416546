/*
 * Robolectric tests that drive the launcher app through its activities and views and check started
 * intents, view state, stored data and drawn pixels. setUp gives LauncherAppState the application
 * context and clears Launcher's static theme fields. This lets each test start with no theme,
 * whatever an earlier test set. As used here, TestDevice installs launchable packages with a given
 * icon colour, moves the clock and hands back the next started Intent. Preference flags are
 * committed before a view or activity is built, so the code under test sees them when it is
 * created.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.categories.categoryDb;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.JazzyViewPager;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.SettingsActivity;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Theme_Preview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // LauncherAppState is given the context before any launcher view is built, since the tests
        // below read its grid, icon cache and preview database.
        LauncherAppState.setApplicationContext(context);
        // The theme state lives in static fields, which would otherwise carry over from a test
        // that applied a theme.
        Launcher.isThemeInstalled = false;
        Launcher.themePkgName = null;
    }

    @Test
    public void splashHandsOverToTheHomeScreen() {
        // The flag is committed before the splash is built so it is already stored when the
        // activity starts.
        context.getSharedPreferences("moreapps", 0).edit().putBoolean("isFirst", false).commit();
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // Moving the virtual clock 7000 ms lets the splash's delayed hand-over run.
        TestDevice.advance(7000);
        Intent next = TestDevice.nextStarted();
        assertEquals(Launcher.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPendingThemeNoticeOpensThePreviewInTheSplashsPlace() {
        // With isThemeNote set, the preview is expected at once, without any clock advance.
        context.getSharedPreferences("moreapps", 0).edit().putBoolean("isFirst", false)
                .putBoolean("isThemeNote", true).commit();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertEquals(Theme_Preview.class.getName(), TestDevice.nextStarted().getComponent().getClassName());
        // the preview's back goes on to home, with no splash left behind it
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeScreenShowsShortcutsAndAppsAndStartsATappedApp() {
        // The colour given is the app's icon colour; later pixel checks look for it.
        ComponentName notes = TestDevice.installLaunchable("com.example.notes", "Notes", 0xFFFFC107);
        TestDevice.installLaunchable("com.example.camera", "Camera", 0xFF3F51B5);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        List<String> labels = labels(launcher);
        assertTrue(labels.contains("My Themes"));
        assertTrue(labels.contains("Spin & Win"));
        assertTrue(labels.contains("Launcher Settings"));
        assertTrue(labels.contains("Notes"));
        assertTrue(labels.contains("Camera"));

        // Each tap is checked through the intent it started: the installed app's component, then
        // the Business and Entertainment category screens and the search field's activity. All are
        // named from the app's own package.
        icon(launcher, "Notes").performClick();
        assertEquals(notes, TestDevice.nextStarted().getComponent());
        icon(launcher, "Business").performClick();
        assertEquals(context.getPackageName() + ".categories.Bussiness", TestDevice.nextStarted().getComponent().getClassName());
        icon(launcher, "Entertainment").performClick();
        assertEquals(context.getPackageName() + ".categories.Entertainment", TestDevice.nextStarted().getComponent().getClassName());

        launcher.findViewById(R.id.search_field).performClick();
        assertEquals(context.getPackageName() + ".GoogleSugestionClass", TestDevice.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pagesHoldWhatFitsAndTurnWithTheChosenAnimationOnceItIsChanged() {
        SharedPreferences pref = context.getSharedPreferences("MyPref", 0);
        // The stored choice alone must not change the transition: the first drag expects no Y
        // rotation until isAnimationChanged is also set.
        pref.edit().putInt("ListAnim", 1).commit();
        View turned = dragFirstPage();
        assertEquals(0f, turned.getRotationY(), 0f);

        pref.edit().putBoolean("isAnimationChanged", true).commit();
        turned = dragFirstPage();
        // Cube turns the pages about their upright axis
        assertTrue(turned.getRotationY() != 0f);
        assertEquals(0f, turned.getRotationX(), 0f);
    }

    @Test
    public void theOpenHomeTurnsWithThePhoneOnlyWhileRotationIsAllowed() {
        // System auto-rotate is on, yet home must still start locked to NOSENSOR until the
        // launcher's own setting allows turning.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, home.get().getRequestedOrientation());
        // Running true then false on the same home instance checks that rotation can be switched
        // on and back off.
        for (boolean allowed : new boolean[] {true, false}) {
            // Home is paused and stopped as if covered by settings. Restarting and resuming it
            // afterwards replays the return to home, when the new value must apply.
            home.pause().stop();
            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager()
                    .findFragmentById(android.R.id.content);
            ((SwitchPreference) fragment.findPreference(SettingsActivity.ALLOW_ROTATION_PREFERENCE_KEY)).setChecked(allowed);
            // Leaving through back is how a user would return from settings.
            settings.get().onBackPressed();
            settings.pause().stop().destroy();
            home.restart().start().resume();
            assertEquals(allowed ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR,
                    home.get().getRequestedOrientation());
        }
    }

    @Test
    public void longPressIsDetectedAfterTheTimeout() {
        TestDevice.installLaunchable("com.example.notes", "Notes", 0xFFFFC107);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View icon = icon(launcher, "Notes");
        final boolean[] longPressed = {false};
        icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longPressed[0] = true;
                return true;
            }
        });
        // A DOWN with no following UP. Advancing 100 ms past the long-press timeout lets the
        // view's posted long-press check fire.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        TestDevice.advance(ViewConfiguration.getLongPressTimeout() + 100);
        assertTrue(longPressed[0]);
    }

    @Test
    public void applyThemeIntentTakesAnInstalledThemePackage() throws Exception {
        String theme = TestDevice.installTheme();
        Intent apply = new Intent(Launcher.ACTION_APPLY_THEME).putExtra("data", theme);
        Robolectric.buildActivity(Launcher.class, apply).setup();
        assertEquals(theme, Launcher.themePkgName);
        assertTrue(Launcher.isThemeInstalled);

        // kept for the next start
        Launcher.themePkgName = null;
        // The static was just cleared, so a launcher started without the apply intent must restore
        // the name from where it was kept.
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(theme, Launcher.themePkgName);
    }

    @Test
    public void aThemeWithoutABackdropLeavesAppsAndFoldersOnTheBundledOne() {
        TestDevice.installLaunchable("com.example.notes", "Notes", 0xFFFFC107);
        // an installed theme whose resources hold no iconbgall drawable
        String bare = TestDevice.installLaunchable("com.example.theme.bare", "Bare", 0xFF9E9E9E).getPackageName();
        // The package is given a Resources object so the launcher can open it as a theme.
        ShadowPackageManager.resources.put(bare, context.getResources());
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Launcher.ACTION_APPLY_THEME).putExtra("data", bare)).setup().get();
        assertTrue(Launcher.isThemeInstalled);
        // Index 1 of getCompoundDrawables is the top drawable, the icon above the label. Both an
        // app and a category shortcut keep a FastBitmapDrawable there.
        assertTrue(((BubbleTextView) icon(launcher, "Notes")).getCompoundDrawables()[1] instanceof FastBitmapDrawable);
        assertTrue(((BubbleTextView) icon(launcher, "Business")).getCompoundDrawables()[1] instanceof FastBitmapDrawable);
    }

    @Test
    public void packageChangeDropsThatPackagesWidgetPreviews() {
        // Two rows in different packages let the test show that only the changed package's rows
        // go.
        WidgetPreviewLoader.CacheDb db = LauncherAppState.getInstance().getWidgetPreviewCacheDb();
        db.getWritableDatabase().insert(WidgetPreviewLoader.TABLE_NAME, null, preview("a", "com.changed"));
        db.getWritableDatabase().insert(WidgetPreviewLoader.TABLE_NAME, null, preview("b", "com.other"));

        // The package name travels in a package: URI, the form ACTION_PACKAGE_CHANGED carries.
        new PackageChangedReceiver().onReceive(context,
                new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:com.changed")));

        assertEquals(0, count(db, "com.changed"));
        assertEquals(1, count(db, "com.other"));
    }

    @Test
    public void labelSizeFollowsTheStoredOffsetOnlyWhenChanged() {
        // The grid's label size is the base. The stored offset of 10 is ignored until
        // isSizeChanged is set; then, for example, a 14 px base gives 24 px.
        float gridSize = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile().allAppsIconTextSizePx;
        context.getSharedPreferences("MyPref", 0).edit().putFloat("ListText", 10f).commit();
        assertEquals(gridSize, newIcon().getTextSize(), 0.01f);

        context.getSharedPreferences("MyPref", 0).edit().putBoolean("isSizeChanged", true).commit();
        assertEquals(gridSize + 10f, newIcon().getTextSize(), 0.01f);
    }

    @Test
    public void labelColourFollowsTheStoredColourOnlyWhenChanged() {
        context.getSharedPreferences("MyPref", 0).edit().putInt("TextColor", 0xFFFFEB3B).commit();
        BubbleTextView icon = newIcon();
        icon.applyFromApplicationInfo(app("com.example.notes", "Notes"));
        // Without isTextColorChanged the stored yellow is ignored and the label stays white.
        assertEquals(0xFFFFFFFF, icon.getCurrentTextColor());

        context.getSharedPreferences("MyPref", 0).edit().putBoolean("isTextColorChanged", true).commit();
        icon = newIcon();
        icon.applyFromApplicationInfo(app("com.example.notes", "Notes"));
        assertEquals(0xFFFFEB3B, icon.getCurrentTextColor());
    }

    @Test
    public void bundledIconForListedPackagesAndBackdropForOthers() {
        BubbleTextView listed = newIcon();
        // sameAs compares size, config and pixels, so the listed package must get the bundled
        // drawable unchanged.
        listed.applyFromApplicationInfo(app("com.google.android.youtube", "YouTube"));
        Bitmap youtube = BitmapFactory.decodeResource(context.getResources(), R.drawable.youtube);
        assertTrue(youtube.sameAs(topBitmap(listed)));

        BubbleTextView other = newIcon();
        other.applyFromApplicationInfo(app("com.example.notes", "Notes"));
        Bitmap backdrop = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconbgall);
        Bitmap icon = topBitmap(other);
        // Other apps get a composite as wide as the backdrop. The corner pixel comes from the
        // backdrop and the centre from the app's own icon, whose colour app() set at install.
        assertEquals(backdrop.getWidth(), icon.getWidth());
        // the corner shows the backdrop, the centre the app's own icon
        assertEquals(backdrop.getPixel(0, 0), icon.getPixel(0, 0));
        assertEquals(0xFFFFC107, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void categoryFolderIconPreviewsTheAppsStoredUnderItsGenre() {
        ShortcutInfo music = new ShortcutInfo(new Intent().setClassName(context,
                context.getPackageName() + ".categories.Music"), "Music");
        // A Music shortcut with no stored apps gets an icon as wide as the shopping drawable.
        BubbleTextView empty = newIcon();
        empty.applyFromShortcutInfo(music, LauncherAppState.getInstance().getIconCache(), true);
        assertEquals(BitmapFactory.decodeResource(context.getResources(), R.drawable.shopping).getWidth(),
                topBitmap(empty).getWidth());

        TestDevice.installLaunchable("com.example.radio", "Radio", 0xFFE91E63);
        // Once an installed app is stored under Music & Audio, the same shortcut becomes a
        // folder_back-sized preview with that app's colour at (25, 25).
        new categoryDb(context).insert("com.example.radio", "Music & Audio", 1);
        BubbleTextView folder = newIcon();
        folder.applyFromShortcutInfo(music, LauncherAppState.getInstance().getIconCache(), true);
        Bitmap preview = topBitmap(folder);
        assertEquals(BitmapFactory.decodeResource(context.getResources(), R.drawable.folder_back).getWidth(), preview.getWidth());
        assertEquals(0xFFE91E63, preview.getPixel(25, 25));
    }

    /**
     * A fresh icon is inflated after each preference change, so no check relies on an existing
     * view picking up a later change.
     */
    private BubbleTextView newIcon() {
        return (BubbleTextView) android.view.LayoutInflater.from(context).inflate(R.layout.app_icon, null);
    }

    /**
     * The package is installed first so the icon cache can load its icon for the AppInfo.
     */
    private AppInfo app(String pkg, String label) {
        TestDevice.installLaunchable(pkg, label, 0xFFFFC107);
        return new AppInfo(new ComponentName(pkg, pkg + ".Main"), label, LauncherAppState.getInstance().getIconCache());
    }

    private static Bitmap topBitmap(BubbleTextView view) {
        return ((BitmapDrawable) view.getCompoundDrawables()[1]).getBitmap();
    }

    private static ContentValues preview(String name, String pkg) {
        ContentValues values = new ContentValues();
        values.put(WidgetPreviewLoader.COLUMN_NAME, name);
        values.put(WidgetPreviewLoader.COLUMN_SIZE, "1x1");
        values.put(WidgetPreviewLoader.COLUMN_PACKAGE, pkg);
        return values;
    }

    private static int count(WidgetPreviewLoader.CacheDb db, String pkg) {
        return db.getReadableDatabase().query(WidgetPreviewLoader.TABLE_NAME, null,
                WidgetPreviewLoader.COLUMN_PACKAGE + " = ?", new String[]{pkg}, null, null, null).getCount();
    }

    /** Home with a few pages of apps, its first page dragged part way off; the page that follows. */
    private View dragFirstPage() {
        // Twenty apps are installed so home needs more than one page, which the check below
        // asserts.
        for (int i = 0; i < 20; i++) {
            TestDevice.installLaunchable("com.example.app" + i, "App " + i, 0xFF8BC34A);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The 100 ms advance lets work posted during setup run before the pages are inspected.
        TestDevice.advance(100);
        JazzyViewPager pages = (JazzyViewPager) launcher.findViewById(R.id.pages);
        assertTrue(pages.getAdapter().getCount() > 1);
        // Every page's shortcut grid must end within the pager's height; this is the fit half of
        // the test.
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertTrue(pages.getChildAt(i).findViewById(R.id.shortcuts).getBottom() <= pages.getHeight());
        }
        // A negative drag moves content left and pulls the next page in. A third of the width
        // leaves the transition midway, where its transform is not neutral.
        pages.beginFakeDrag();
        pages.fakeDragBy(-pages.getWidth() / 3f);
        return pages.getChildAt(1);
    }

    /**
     * Icons are gathered from every page's shortcuts grid in child order; each child there is cast
     * to BubbleTextView.
     */
    private static List<BubbleTextView> icons(Launcher launcher) {
        ViewGroup pages = (ViewGroup) launcher.findViewById(R.id.pages);
        List<BubbleTextView> icons = new ArrayList<BubbleTextView>();
        for (int p = 0; p < pages.getChildCount(); p++) {
            ViewGroup grid = (ViewGroup) pages.getChildAt(p).findViewById(R.id.shortcuts);
            for (int i = 0; i < grid.getChildCount(); i++) {
                icons.add((BubbleTextView) grid.getChildAt(i));
            }
        }
        return icons;
    }

    private static List<String> labels(Launcher launcher) {
        List<String> labels = new ArrayList<String>();
        for (BubbleTextView icon : icons(launcher)) {
            labels.add(icon.getText().toString());
        }
        return labels;
    }

    private static View icon(Launcher launcher, String label) {
        for (BubbleTextView icon : icons(launcher)) {
            if (icon.getText().toString().equals(label)) {
                return icon;
            }
        }
        // A missing label fails the test with that label in the message.
        throw new AssertionError("no icon " + label);
    }
}
