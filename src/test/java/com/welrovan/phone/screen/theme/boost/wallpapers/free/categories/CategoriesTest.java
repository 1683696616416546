/*
 * Tests the category screens against categoryDb, whose rows hold a package, a category and a
 * position. Rows stored before a screen is built decide its tabs and grids; an empty table makes
 * the screen or splash fetch genres from the stub servers in the background, so those tests poll
 * the table through genreOf with TestDevice.waitFor. Other tests cover the install and removal
 * receiver with its clean-up screen, the back-press rating prompt, and how grid cells choose
 * icons.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.Splash_Activity;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.UninstalledActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    /**
     * A new application context and database helper are set up before each test.
     */
    private Context context;
    private categoryDb db;

    @Before
    public void setUp() throws Exception {
        // Genre lookups go to the stub servers, so they are started before anything can fetch.
        StubServers.start();
        context = RuntimeEnvironment.getApplication();
        db = new categoryDb(context);
    }

    @Test
    public void storedRowsGiveOneTabPerCategoryWithItsApps() {
        ComponentName notes = TestDevice.installLaunchable("com.example.notes", "Notes", 0xFFFFC107);
        TestDevice.installLaunchable("com.example.radio", "Radio", 0xFFE91E63);
        TestDevice.installLaunchable("com.example.docs", "Docs", 0xFF03A9F4);
        // The arguments are package, category and position; Notes at position 1 and Docs at 2 is
        // the grid order asserted below.
        db.insert("com.example.radio", "Music & Audio", 1);
        db.insert("com.example.notes", "Productivity", 1);
        db.insert("com.example.docs", "Productivity", 2);

        ActivityController<TemClass> controller = Robolectric.buildActivity(TemClass.class).setup();
        TemClass screen = controller.get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Music & Audio", tabs.getTabAt(0).getText().toString());
        assertEquals("Productivity", tabs.getTabAt(1).getText().toString());

        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        // Pages are built lazily, so the pager is moved and the looper run for 500 ms before page
        // 1's grid is read.
        pager.setCurrentItem(1);
        TestDevice.advance(500);
        // Page 1's grid is expected as the pager's second child once both pages exist.
        GridView grid = (GridView) pager.getChildAt(1);
        assertEquals("Notes", ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Docs", ((TextView) grid.getChildAt(1).findViewById(R.id.text)).getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(notes.getPackageName(), TestDevice.nextStarted().getPackage());

        // turning the phone keeps the tabs and their filled grids
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        pager = (ViewPager) controller.get().findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((GridView) pager.getChildAt(1)).getAdapter().getCount());
    }

    @Test
    public void anEmptyTableIsFilledFromTheStorePage() throws Exception {
        TestDevice.installLaunchable("com.example.radio", "Radio", 0xFFE91E63);
        TestDevice.installLaunchable("com.example.unlisted", "Unlisted", 0xFF795548);
        // The table starts empty here, so tabs appear only after the background genre fetch fills
        // it.
        final TemClass screen = Robolectric.buildActivity(TemClass.class).setup().get();
        final TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabLayout);
        TestDevice.waitFor(() -> tabs.getTabCount() > 0);
        assertEquals("Music & Audio", genreOf("com.example.radio"));
        assertEquals("Other", genreOf("com.example.unlisted"));
        // Each of the two packages gets its own tab, including the "Other" one.
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void backOnTheSecondVisitOpensTheRatingScreen() {
        db.insert("com.example.radio", "Music & Audio", 1);
        // Nothing is started on the first back press.
        Robolectric.buildActivity(TemClass.class).setup().get().onBackPressed();
        assertEquals(null, TestDevice.nextStarted());
        // The second visit is a new activity instance, so the visit count it reads must outlive
        // the first instance.
        Robolectric.buildActivity(TemClass.class).setup().get().onBackPressed();
        assertEquals(com.welrovan.phone.screen.theme.boost.wallpapers.free.rateapp.MainActivity.class.getName(),
                TestDevice.nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashFirstRunFilesEveryAppUnderItsGenre() throws Exception {
        TestDevice.installLaunchable("com.example.camera", "Camera", 0xFF3F51B5);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The first run files installed apps in the background, so the test waits until the camera
        // app's row appears.
        TestDevice.waitFor(() -> genreOf("com.example.camera") != null);
        assertEquals("Photography", genreOf("com.example.camera"));

        // once they have slid down, both links still lie inside the container that clips them
        TestDevice.advance(3000);
        View container = splash.findViewById(R.id.container);
        for (int id : new int[]{R.id.privacy, R.id.terms_and_conditions}) {
            View link = splash.findViewById(id);
            assertEquals(View.VISIBLE, link.getVisibility());
            // The bottom after translation must not pass the container's height, or the container
            // would clip the link.
            assertTrue(link.getBottom() + link.getTranslationY() <= container.getHeight());
        }

        // the first run's privacy link opens its page in a dialog
        splash.findViewById(R.id.privacy).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("http://www.launcherapps.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        dialog.dismiss();

        // its button ends the first run and goes on to the home screen
        assertEquals(View.VISIBLE, splash.findViewById(R.id.login).getVisibility());
        splash.findViewById(R.id.login).performClick();
        // The 1 s lets the delayed work after the click run, including the start of Launcher.
        TestDevice.advance(1000);
        // getBoolean falls back to true, so a missing key also fails the assert.
        assertEquals(false, context.getSharedPreferences("moreapps", 0).getBoolean("isFirst", true));
        assertEquals(Launcher.class.getName(),
                TestDevice.nextStarted().getComponent().getClassName());
    }

    @Test
    public void installStoresTheGenreAndRemovalOpensTheCleanUpScreen() throws Exception {
        // The receiver takes the package from the intent's package: data URI.
        new InstallReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // The genre is fetched in the background after an install, so the test polls until the row
        // exists.
        TestDevice.waitFor(() -> genreOf("com.example.game") != null);
        assertEquals("Games", genreOf("com.example.game"));
        Cursor row = db.selectCategory("Games");
        // The stored Games row must carry the position 30.
        assertEquals(30, row.getInt(row.getColumnIndex("posi")));

        new InstallReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        // Removal deletes the row at once; no wait is needed before checking it.
        assertEquals(null, genreOf("com.example.game"));
        Intent cleanUp = TestDevice.nextStarted();
        assertEquals(UninstalledActivity.class.getName(), cleanUp.getComponent().getClassName());

        UninstalledActivity screen = Robolectric.buildActivity(UninstalledActivity.class, cleanUp).setup().get();
        // Read before cleaning so the final text can be built from the same amount.
        String freed = ((TextView) screen.findViewById(R.id.textMb_uninstalled)).getText().toString();
        screen.findViewById(R.id.clean_now_uninstalled).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clean_layout_main_uninstalled).getVisibility());
        TextView progress = (TextView) screen.findViewById(R.id.text_adLayout_service_uninstalled);
        assertEquals("Cleaning...", progress.getText().toString());
        // After 6.3 s of looper time the progress text becomes the amount followed by "remaining
        // files deleted.".
        TestDevice.advance(6300);
        assertEquals(freed + "remaining files deleted.", progress.getText().toString());
    }

    @Test
    public void gridCellsUseTheBundledIconForListedAppsAndTheBackdropForOthers() {
        TestDevice.installLaunchable("com.whatsapp", "WhatsApp", 0xFF25D366);
        TestDevice.installLaunchable("com.example.notes", "Notes", 0xFFFFC107);
        // One app with a bundled icon and one without, so a single adapter shows both kinds of
        // cell.
        GridViewAdapternew adapter = new GridViewAdapternew(context, new ArrayList<Appitemobject>(Arrays.asList(
                new Appitemobject("Communication", "com.whatsapp", 1), new Appitemobject("Productivity", "com.example.notes", 1))), 3, -1);

        Bitmap listed = bitmap((ImageView) adapter.getView(0, null, null).findViewById(R.id.icon_img));
        // WhatsApp's cell must show exactly the bundled R.drawable.whatsapp bitmap.
        assertTrue(BitmapFactory.decodeResource(context.getResources(), R.drawable.whatsapp).sameAs(listed));

        Bitmap other = bitmap((ImageView) adapter.getView(1, null, null).findViewById(R.id.icon_img));
        Bitmap backdrop = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconbgall);
        // The other cell is drawn on the iconbgall backdrop, so it has the backdrop's width and
        // corner pixel, and the installed icon's colour 0xFFFFC107 at its centre.
        assertEquals(backdrop.getWidth(), other.getWidth());
        assertEquals(backdrop.getPixel(0, 0), other.getPixel(0, 0));
        assertEquals(0xFFFFC107, other.getPixel(other.getWidth() / 2, other.getHeight() / 2));
    }

    /**
     * Scans every row of the table and returns the category of the first row whose package
     * matches, or null if none does.
     */
    private String genreOf(String pkg) {
        Cursor c = db.selectall();
        // moveToPosition(-1) resets the cursor, so the first moveToNext lands on row 0 whatever
        // position the cursor had.
        for (c.moveToPosition(-1); c.moveToNext(); ) {
            if (c.getString(c.getColumnIndex("appackage")).equals(pkg)) {
                return c.getString(c.getColumnIndex("category"));
            }
        }
        return null;
    }

    private static Bitmap bitmap(ImageView view) {
        // Expects the ImageView's drawable to be a BitmapDrawable; any other type throws
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
