/*
 * Tests the search screen GoogleSugestionClass against the stub servers started before each test.
 * Typing fetches suggestions off the main thread, so the tests run the looper through
 * TestDevice.waitFor until a new adapter appears, then check its items and the matching installed
 * apps shown below. Other tests pick an engine in the dialog and follow the built search URL into
 * GSearchClass's WebView, and click the shortcut tiles to check which screen each one starts.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.themes.Themesmain;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers.WallpapersOnline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void startServers() throws Exception {
        // Suggestions are fetched from the stub servers, so they must be up before any search
        // screen is built.
        StubServers.start();
    }

    @Test
    public void typingFetchesSuggestionsAndShowsMatchingApps() throws Exception {
        // The only launchable app installed here, so exactly one app should match "wea".
        ComponentName weather = TestDevice.installLaunchable("com.example.weather", "Weather", 0xFF00BCD4);
        GoogleSugestionClass search = Robolectric.buildActivity(GoogleSugestionClass.class).setup().get();
        final AutoCompleteTextView field = (AutoCompleteTextView) search.findViewById(R.id.autocom);
        field.setText("wea");
        // The adapter is set only after the fetch finishes, so the test waits for it instead of
        // reading it at once.
        TestDevice.waitFor(() -> field.getAdapter() != null);
        ListAdapter suggestions = field.getAdapter();
        // The stub server answers "wea" with these two suggestions in this order.
        assertEquals(2, suggestions.getCount());
        assertEquals("weather", suggestions.getItem(0));
        assertEquals("weather today", suggestions.getItem(1));

        LinearLayout apps = (LinearLayout) search.findViewById(R.id.image_container);
        assertEquals(1, apps.getChildCount());
        // Clicking the app cell must start an intent aimed at that app's package.
        apps.getChildAt(0).performClick();
        assertEquals(weather.getPackageName(), TestDevice.nextStarted().getPackage());

        // the next fetch brings a list of its own: the shown dropdown's list stays as it was
        field.setText("c", false);
        // Waits for a different adapter object, not a changed count: each fetch must install a new
        // adapter.
        TestDevice.waitFor(() -> field.getAdapter() != suggestions);
        assertEquals(3, field.getAdapter().getCount());
        // The old adapter still holds the first fetch's two items, so a later fetch must not
        // change a list that is already on show.
        assertEquals(2, suggestions.getCount());
        assertEquals("weather", suggestions.getItem(0));
    }

    @Test
    public void theChosenEngineGetsTheSearch() {
        GoogleSugestionClass search = Robolectric.buildActivity(GoogleSugestionClass.class).setup().get();
        search.findViewById(R.id.sear_eng).performClick();
        AlertDialog engines = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 in the engine dialog is the engine that the asserts below expect to be Bing.
        shadowOf(engines).clickOnItem(1);
        // the engine button shows the picked engine; the search button its own picture, not an app's
        assertEquals(R.drawable.bing, shadowOf(((ImageView) search.findViewById(R.id.sear_eng)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.search, shadowOf(((ImageView) search.findViewById(R.id.search)).getDrawable()).getCreatedFromResId());
        ((AutoCompleteTextView) search.findViewById(R.id.autocom)).setText("cricket score");
        // Drops the activity started so far, so the next nextStarted returns the intent from the
        // search click.
        TestDevice.nextStarted();
        search.findViewById(R.id.search).performClick();
        Intent results = TestDevice.nextStarted();
        // The query is URL-encoded with spaces as '+', and the URL travels in the SearchUrl extra.
        assertEquals("https://www.bing.com/search?q=cricket+score", results.getStringExtra("SearchUrl"));

        // The results page is built from the same intent, so it must load exactly the URL passed
        // in the extra.
        GSearchClass page = Robolectric.buildActivity(GSearchClass.class, results).setup().get();
        // The WebView is expected to be the first child of the content frame.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.bing.com/search?q=cricket+score", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tilesOpenTheLaunchersScreens() {
        GoogleSugestionClass search = Robolectric.buildActivity(GoogleSugestionClass.class).setup().get();
        // Parallel arrays: tile i must start screens[i].
        int[] tiles = {R.id.img1, R.id.img4, R.id.img5, R.id.img6};
        Class<?>[] screens = {com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.MainActivity.class,
                WallpapersOnline.class, Themesmain.class, Cleaner.class};
        for (int i = 0; i < tiles.length; i++) {
            search.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), TestDevice.nextStarted().getComponent().getClassName());
        }
        search.findViewById(R.id.img3).performClick();
        assertTrue(TestDevice.nextStarted().getData().toString().startsWith("market://details?id="));
    }
}
