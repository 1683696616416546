/*
 * Tests the app-discovery screen, whose CursorWheelLayout holds one page per wheel item, each with
 * seven tiles that open store listings. The second test puts a NativeAd in the static Launcher.ad1
 * and clears it in finally, so the other tests see no ad. The last test checks the static
 * itemAtCursor mapping from a turn angle to the item at the cursor.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @Test
    public void sixPagesOfSevenTilesOpenStoreListings() {
        // No ad is set here, so the close button must stay GONE.
        MainActivity discovery = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the close button comes only with the ad overlay that it closes
        assertEquals(View.GONE, discovery.findViewById(R.id.close).getVisibility());
        CursorWheelLayout wheel = (CursorWheelLayout) discovery.findViewById(R.id.test_circle_menu_top);
        // Six pages, and each of the seven tile ids must be visible on each of them.
        assertEquals(6, wheel.getChildCount());
        int[] tiles = {R.id.wheel_menu_item_iv, R.id.wheel_menu_item_iv2, R.id.wheel_menu_item_iv3, R.id.wheel_menu_item_iv4,
                R.id.wheel_menu_item_iv5, R.id.wheel_menu_item_iv6, R.id.wheel_menu_item_iv7};
        for (int i = 0; i < wheel.getChildCount(); i++) {
            for (int tile : tiles) {
                assertEquals(View.VISIBLE, wheel.getChildAt(i).findViewById(tile).getVisibility());
            }
        }
        // The same tile id on page 0 and page 3 opens different listings, so each tile's target
        // depends on its page.
        wheel.getChildAt(0).findViewById(R.id.wheel_menu_item_iv).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.instagram.android",
                TestDevice.nextStarted().getData().toString());
        wheel.getChildAt(3).findViewById(R.id.wheel_menu_item_iv).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.cricbuzz.android",
                TestDevice.nextStarted().getData().toString());
    }

    @Test
    public void anAdOverlayTakesItsAdChoicesAwayWhenClosed() {
        // A NativeAd in the static Launcher.ad1 makes a tile click show the ad overlay instead of
        // going to the store.
        Launcher.ad1 = new NativeAd(RuntimeEnvironment.getApplication(), "discovery");
        try {
            MainActivity discovery = Robolectric.buildActivity(MainActivity.class).setup().get();
            CursorWheelLayout wheel = (CursorWheelLayout) discovery.findViewById(R.id.test_circle_menu_top);
            ViewGroup choices = (ViewGroup) discovery.findViewById(R.id.ad_choices_container);
            // Two rounds: if closing did not remove the AdChoices view, the second open would
            // leave two children and fail.
            for (int open = 0; open < 2; open++) {
                wheel.getChildAt(0).findViewById(R.id.wheel_menu_item_iv).performClick();
                assertEquals(1, choices.getChildCount());
                discovery.findViewById(R.id.close).performClick();
                assertEquals(0, choices.getChildCount());
            }
        } finally {
            Launcher.ad1 = null;
        }
    }

    @Test
    public void theItemAtTheCursorFollowsTheTurn() {
        // six items, 60 degrees apart, item 0 at the cursor before any turn
        assertEquals(0, CursorWheelLayout.itemAtCursor(0f, 6));
        // turning clockwise brings the last items to the cursor, anticlockwise the next ones
        assertEquals(5, CursorWheelLayout.itemAtCursor(60f, 6));
        // With 6 items each step is 60 degrees; -60 is one step anticlockwise, which brings item
        // 1.
        assertEquals(1, CursorWheelLayout.itemAtCursor(-60f, 6));
        // a turn settles on the nearest item, and whole rounds change nothing
        assertEquals(2, CursorWheelLayout.itemAtCursor(-100f, 6));
        // 840 degrees minus two full turns is 120 degrees, two steps clockwise from 0, which gives
        // item 6 - 2 = 4.
        assertEquals(4, CursorWheelLayout.itemAtCursor(120f + 720f, 6));
        // With no items there is nothing at the cursor, and -1 is returned.
        assertEquals(-1, CursorWheelLayout.itemAtCursor(30f, 0));
    }
}
