/*
 * Tests for the themes list, the theme preview and applying a theme in Launcher. Each test starts
 * the stub servers and clears Launcher's static theme state first. The list test waits for the
 * feed to fill the RecyclerView, then follows a card's view button to Theme_Preview. The other
 * tests check that Theme_Preview offers Apply for an installed package and Download otherwise,
 * that Apply's intent builds a Launcher that takes the theme's icon, and that a pending theme
 * notification stored in "moreapps" is shown once and then cleared.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.BubbleTextView;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The feed contents asserted below depend on what these stub servers serve.
        StubServers.start();
        context = RuntimeEnvironment.getApplication();
        // Launcher's theme state is static, so it is reset here to keep a theme applied in one
        // test from carrying into the next.
        Launcher.isThemeInstalled = false;
        Launcher.themePkgName = null;
    }

    @Test
    public void themesScreenListsTheFeedAndACardOpensItsPreview() throws Exception {
        Themesmain screen = Robolectric.buildActivity(Themesmain.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.themes_list);
        // The list fills after setup returns, so the test waits until an adapter and at least one
        // child exist.
        TestDevice.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("Blue Theme", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertEquals("12500", ((TextView) first.findViewById(R.id.text_num)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        first.findViewById(R.id.view_btn).performClick();
        Intent preview = TestDevice.nextStarted();
        assertEquals(Theme_Preview.class.getName(), preview.getComponent().getClassName());
        // The chosen theme reaches the preview as a Serializable extra under "Theme_sel".
        assertEquals("com.example.theme.blue", ((ThemesModelClass) preview.getSerializableExtra("Theme_sel")).getPkgName());
    }

    @Test
    public void applyOnAnInstalledThemeReachesTheLauncherWhichTakesItsIcons() throws Exception {
        // installTheme returns the package name of the theme it installs, which is why the preview
        // offers "Apply".
        String pkg = TestDevice.installTheme();
        Theme_Preview preview = Robolectric.buildActivity(Theme_Preview.class, previewOf(pkg)).setup().get();
        TextView action = (TextView) preview.findViewById(R.id.download);
        assertEquals("Apply", action.getText().toString());

        action.performClick();
        Intent apply = TestDevice.nextStarted();
        assertEquals(Launcher.ACTION_APPLY_THEME, apply.getAction());
        // The apply intent is limited to this app's package, and the same intent is then used to
        // build Launcher.
        assertEquals(context.getPackageName(), apply.getPackage());

        Launcher launcher = Robolectric.buildActivity(Launcher.class, apply).setup().get();
        assertTrue(Launcher.isThemeInstalled);
        // The expected icon is decoded from the theme package's own "theme1" drawable.
        Resources theme = context.getPackageManager().getResourcesForApplication(pkg);
        Bitmap themed = BitmapFactory.decodeResource(theme, theme.getIdentifier("theme1", "drawable", pkg));
        BubbleTextView myThemes = (BubbleTextView) ((ViewGroup) launcher.findViewById(R.id.shortcuts)).getChildAt(0);
        assertEquals("My Themes", myThemes.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable; sameAs compares pixels, not object
        // identity.
        assertTrue(themed.sameAs(((BitmapDrawable) myThemes.getCompoundDrawables()[1]).getBitmap()));
    }

    @Test
    public void downloadOnAMissingThemeOpensItsStorePage() {
        // No such package is installed, so the preview offers "Download".
        Theme_Preview preview = Robolectric.buildActivity(Theme_Preview.class, previewOf("com.example.theme.sunset")).setup().get();
        TextView action = (TextView) preview.findViewById(R.id.download);
        assertEquals("Download", action.getText().toString());

        action.performClick();
        assertEquals("market://details?id=com.example.theme.sunset", TestDevice.nextStarted().getData().toString());
    }

    @Test
    public void themeNotificationPathReadsTheStoredThemeOnce() {
        // These preferences stand for the notification path, so the preview is built below with no
        // "Theme_sel" extra.
        context.getSharedPreferences("moreapps", 0).edit().putBoolean("isThemeNote", true)
                .putString("themename", "Forest Theme").putString("pkg", "com.example.theme.forest").commit();
        Theme_Preview preview = Robolectric.buildActivity(Theme_Preview.class).setup().get();
        assertEquals("Forest Theme", ((TextView) preview.findViewById(R.id.text)).getText().toString());
        assertEquals("Download", ((TextView) preview.findViewById(R.id.download)).getText().toString());
        // The flag is expected to be cleared once the stored theme has been read, so the next
        // launch takes the normal path.
        assertFalse(context.getSharedPreferences("moreapps", 0).getBoolean("isThemeNote", true));
    }

    /**
     * Wraps a ThemesModelClass for pkg in an intent to Theme_Preview under "Theme_sel", the same
     * key that the list's intent is checked for.
     */
    private Intent previewOf(String pkg) {
        String images = "https://www.launcherapps.example/images/theme_blue_";
        ThemesModelClass theme = new ThemesModelClass("Theme", "10", images + "banner.png", images + "icon.png", pkg,
                images + "screen1.png", images + "screen2.png", images + "screen3.png");
        return new Intent(context, Theme_Preview.class).putExtra("Theme_sel", theme);
    }
}
