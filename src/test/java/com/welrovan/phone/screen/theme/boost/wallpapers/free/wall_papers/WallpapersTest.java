/*
 * Tests for the online wallpapers screens and the ad helpers. The first test waits for the feed to
 * build three tabs, opens an image from tab 1, and checks that the tabs and grids survive a
 * configuration change and a full recreate. Other tests bind a fake install ad to its layout, set
 * the device wallpaper from WallImage using a list parsed from inline JSON, and work through
 * AdmobAdapterCalculator's position arithmetic.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter.AdmobAdapterCalculator;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter.InstallAppAdLayoutContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Before
    public void startServers() throws Exception {
        // The feed contents asserted below depend on what these stub servers serve.
        StubServers.start();
    }

    @Test
    public void threeTabsFromTheFeedAndATapOpensThatWallpaper() throws Exception {
        ActivityController<WallpapersOnline> controller = Robolectric.buildActivity(WallpapersOnline.class).setup();
        WallpapersOnline screen = controller.get();
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        // The pager gets its adapter only after the feed has loaded, so the test waits for it.
        TestDevice.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
        // wallpaperlist is a static list indexed by tab and then by image, so [1][1] is the second
        // image of the second tab.
        assertEquals("https://www.launcherapps.example/images/wall_popular_2.png",
                WallpapersOnline.wallpaperlist.get(1).get(1).getImage());

        pager.setCurrentItem(1);
        // The clock is moved 500 ms so the pager can lay out the page it has just switched to.
        TestDevice.advance(500);
        GridView grid = (GridView) pager.getChildAt(1).findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());
        // The view is null and both the position and the id are 2; the opened intent is expected
        // to carry the current tab and this position.
        grid.performItemClick(null, 2, 2);
        Intent open = TestDevice.nextStarted();
        assertEquals(WallImage.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("tab_pos", -1));
        assertEquals(2, open.getIntExtra("img_pos", -1));

        // turning the phone keeps the tabs and the filled grid
        RuntimeEnvironment.setQualifiers("+land");
        // A configuration change re-creates the activity, so the pager is looked up again rather
        // than reused.
        controller.configurationChange();
        ViewPager turned = (ViewPager) controller.get().findViewById(R.id.pager);
        assertEquals(3, turned.getAdapter().getCount());
        assertEquals(4, ((GridView) turned.getChildAt(1).findViewById(R.id.grid_view)).getAdapter().getCount());

        // the system building the screen anew, as after the process was let go, restores each tab with its list
        controller.recreate();
        final ViewPager rebuilt = (ViewPager) controller.get().findViewById(R.id.pager);
        // After recreate the adapter is awaited again and the clock moved, and then every page
        // that was built must hold 4 images.
        TestDevice.waitFor(() -> rebuilt.getAdapter() != null);
        TestDevice.advance(500);
        assertTrue(rebuilt.getChildCount() > 0);
        for (int i = 0; i < rebuilt.getChildCount(); i++) {
            assertEquals(4, ((GridView) rebuilt.getChildAt(i).findViewById(R.id.grid_view)).getAdapter().getCount());
        }
    }

    @Test
    public void anInstallAdShowsItsOwnIconInTheIconView() {
        final ColorDrawable icon = new ColorDrawable(0xFF4CAF50);
        NativeAppInstallAdView view = (NativeAppInstallAdView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adinstalllistview_item, null);
        // an ad with an icon and no large images
        InstallAppAdLayoutContext.getDefault().bind(view, new NativeAppInstallAd() {
            public VideoController getVideoController() { return null; }
            public CharSequence getHeadline() { return "Headline"; }
            public CharSequence getBody() { return "Body"; }
            public CharSequence getCallToAction() { return "Install"; }
            public NativeAd.Image getIcon() {
                return new NativeAd.Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
            public List<NativeAd.Image> getImages() { return new ArrayList<NativeAd.Image>(); }
        });
        // assertSame checks that bind puts this exact drawable in the icon view, not a copy.
        assertSame(icon, ((ImageView) view.getIconView()).getDrawable());
    }

    @Test
    public void wallImageSetsTheDeviceWallpaper() throws Exception {
        // Only the "new" key is given, yet the intent below points at tab 2, so the test relies on
        // parseWallpapers placing "new" at index 2.
        WallpapersOnline.wallpaperlist = WallpapersOnline.parseWallpapers(
                "{\"new\": [{\"image\": \"https://www.launcherapps.example/images/wall_new_3.png\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallImage.class)
                .putExtra("tab_pos", 2).putExtra("img_pos", 0);
        WallImage screen = Robolectric.buildActivity(WallImage.class, intent).setup().get();
        screen.findViewById(R.id.set_wallpaper).performClick();
        final WallpaperManager manager = WallpaperManager.getInstance(screen);
        // The wallpaper is set asynchronously, so the test waits until the shadow holds a system
        // bitmap.
        TestDevice.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(90, set.getWidth());
        assertEquals(160, set.getHeight());
    }

    @Test
    public void contentPositionsSkipTheAdsBeforeThem() {
        AdmobAdapterCalculator calculator = new AdmobAdapterCalculator();
        // With the first ad at 1, four items between ads and a limit of two ads, the ads sit at 1
        // and 6, and a third would fall at 11. The last argument is 20 in every call.
        calculator.setLimitOfAds(2);
        calculator.setNoOfDataBetweenAds(4);
        calculator.setFirstAdIndex(1);
        // no ads fetched: positions are content positions
        assertEquals(7, calculator.getOriginalContentPosition(7, 0, 20));
        // ads at 1 and 6: before the first ad, between the two, after both
        assertEquals(0, calculator.getOriginalContentPosition(0, 2, 20));
        // Position 4 has one ad before it, so it maps to content 3; position 10 has both ads
        // before it, so it maps to 8.
        assertEquals(3, calculator.getOriginalContentPosition(4, 2, 20));
        assertEquals(8, calculator.getOriginalContentPosition(10, 2, 20));
        // past the limit of ads no further ad is counted
        assertEquals(13, calculator.getOriginalContentPosition(15, 5, 20));
        // Position 6 is the second ad, index 1; position 11 would be a third ad, which is over the
        // limit of two, so the result is −1.
        assertEquals(1, calculator.getAdIndex(6, 2, 20));
        assertEquals(-1, calculator.getAdIndex(11, 5, 20));
    }
}
