package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter.AdmobAdapterCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Before
    public void startServers() throws Exception {
        StubServers.start();
    }

    @Test
    public void threeTabsFromTheFeedAndATapOpensThatWallpaper() throws Exception {
        ActivityController<WallpapersOnline> controller = Robolectric.buildActivity(WallpapersOnline.class).setup();
        WallpapersOnline screen = controller.get();
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        TestDevice.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("https://www.launcherapps.example/images/wall_popular_2.png",
                WallpapersOnline.wallpaperlist.get(1).get(1).getImage());

        pager.setCurrentItem(1);
        TestDevice.advance(500);
        GridView grid = (GridView) pager.getChildAt(1).findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        Intent open = TestDevice.nextStarted();
        assertEquals(WallImage.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("tab_pos", -1));
        assertEquals(2, open.getIntExtra("img_pos", -1));

        // turning the phone keeps the tabs and the filled grid
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ViewPager turned = (ViewPager) controller.get().findViewById(R.id.pager);
        assertEquals(3, turned.getAdapter().getCount());
        assertEquals(4, ((GridView) turned.getChildAt(1).findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void wallImageSetsTheDeviceWallpaper() throws Exception {
        WallpapersOnline.wallpaperlist = WallpapersOnline.parseWallpapers(
                "{\"new\": [{\"image\": \"https://www.launcherapps.example/images/wall_new_3.png\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallImage.class)
                .putExtra("tab_pos", 2).putExtra("img_pos", 0);
        WallImage screen = Robolectric.buildActivity(WallImage.class, intent).setup().get();
        screen.findViewById(R.id.set_wallpaper).performClick();
        final WallpaperManager manager = WallpaperManager.getInstance(screen);
        TestDevice.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(90, set.getWidth());
        assertEquals(160, set.getHeight());
    }

    @Test
    public void contentPositionsSkipTheAdsBeforeThem() {
        AdmobAdapterCalculator calculator = new AdmobAdapterCalculator();
        calculator.setLimitOfAds(2);
        calculator.setNoOfDataBetweenAds(4);
        calculator.setFirstAdIndex(1);
        // no ads fetched: positions are content positions
        assertEquals(7, calculator.getOriginalContentPosition(7, 0, 20));
        // ads at 1 and 6: before the first ad, between the two, after both
        assertEquals(0, calculator.getOriginalContentPosition(0, 2, 20));
        assertEquals(3, calculator.getOriginalContentPosition(4, 2, 20));
        assertEquals(8, calculator.getOriginalContentPosition(10, 2, 20));
        // past the limit of ads no further ad is counted
        assertEquals(13, calculator.getOriginalContentPosition(15, 5, 20));
        assertEquals(1, calculator.getAdIndex(6, 2, 20));
        assertEquals(-1, calculator.getAdIndex(11, 5, 20));
    }
}
