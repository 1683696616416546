/*
 * Robolectric tests for the quick-settings screen, the launcher settings, the screen-transition
 * animations and the memory cleaner. Clicks are made on real views, and their effects are read
 * back from system settings, shadow state, SharedPreferences "MyPref" and the queue of started
 * intents. The animation checks skip the animation clock by calling applyTransformation through
 * frame at chosen times. Time-dependent results rest on TestDevice.advance moving the clock before
 * the assertion.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Matrix;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.NotificationActivity;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * JUnit creates a new test instance for each test method, so this field is read again for
     * every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void quickSettingsTurnWifiOnAndOpenTheOtherScreens() {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off first, so the later click must be what turns it on.
        wifi.setWifiEnabled(false);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // a row of five fits the narrowest phone's 320 dp
        View flight = screen.findViewById(R.id.flightmode);
        assertTrue(flight.getRight() <= ((View) flight.getParent()).getWidth());
        assertEquals(R.drawable.bright0, shadowOf(((ImageView) screen.findViewById(R.id.vibrate)).getDrawable()).getCreatedFromResId());
        ImageView wifiIcon = (ImageView) screen.findViewById(R.id.wifi);
        // The click is expected both to enable Wi-Fi and to swap the icon to the wifi1 drawable.
        wifiIcon.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifi1, shadowOf(wifiIcon.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.launcher_settings).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.effects).performClick();
        assertEquals(ScreenTransitionPage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstTapOnAutoBrightnessSwitchesTheModeEitherWay() {
        // The platform constants are AUTOMATIC = 1 and MANUAL = 0, so 1 − mode is the opposite
        // mode, and one tap must flip each starting value.
        for (int mode : new int[]{Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL}) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            screen.findViewById(R.id.autobright).performClick();
            assertEquals(1 - mode, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        }
    }

    @Test
    public void launcherSettingsStoreTheirChoicesAndFollowTheSystem() {
        // Rotation is set to off before the activity is built, so the rotation preference starts
        // disabled and shows the blocked summary.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        change(fragment, "pageAnimations", "3");
        change(fragment, "fontstyle", "2");
        // The colour is passed as an Integer, while the two settings above are passed as strings
        // and are expected to be stored as ints.
        change(fragment, "Colopref1", 0xFFFFEB3B);
        android.content.SharedPreferences pref = context.getSharedPreferences("MyPref", 0);
        assertEquals(3, pref.getInt("ListAnim", 0));
        assertTrue(pref.getBoolean("isAnimationChanged", false));
        assertEquals(2, pref.getInt("fontStyle", 0));
        assertTrue(pref.getBoolean("isfontChanged", false));
        assertEquals(0xFFFFEB3B, pref.getInt("TextColor", 0));
        assertTrue(pref.getBoolean("isTextColorChanged", false));

        Preference rotation = fragment.findPreference("pref_allowRotation");
        assertEquals(context.getString(R.string.allow_rotation_blocked_desc), rotation.getSummary().toString());
        assertFalse(rotation.isEnabled());
        // The system setting changes while the screen is open, and the summary is expected to
        // follow only after the clock moves 100 ms.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        TestDevice.advance(100);
        assertEquals(context.getString(R.string.allow_rotation_desc), rotation.getSummary().toString());
        assertEquals(context.getString(R.string.icon_badging_desc_on), fragment.findPreference("pref_icon_badging").getSummary().toString());
    }

    @Test
    public void eachTransitionButtonStartsItsAnimation() {
        ScreenTransitionPage page = Robolectric.buildActivity(ScreenTransitionPage.class).setup().get();
        View screen = page.findViewById(R.id.jazzy_pager);
        // Buttons and animation classes are paired by index; btn5 is expected to produce the
        // platform RotateAnimation.
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        Class<?>[] kinds = {CubeAnimation.class, FlipAnimation.class, SidesAnimation.class, PushPullAnimation.class,
                android.view.animation.RotateAnimation.class};
        for (int i = 0; i < buttons.length; i++) {
            ((Button) page.findViewById(buttons[i])).performClick();
            // getAnimation returns the animation most recently set on jazzy_pager, so each click
            // must replace the previous one.
            assertTrue(kinds[i].isInstance(screen.getAnimation()));
        }
    }

    @Test
    public void transitionsStartAwayAndEndAtRest() {
        // (the 3D turn itself is android.graphics.Camera's, which Robolectric does not draw: the
        // turn angles are checked here, the 2D parts on the matrix)
        CubeAnimation cube = CubeAnimation.create(SidesAnimation.LEFT, true, 800);
        // The page is 200 × 400 inside a 200 × 400 parent, so one page width is 200.
        cube.initialize(200, 400, 200, 400);
        frame(cube, 0.0f);
        // Math.abs leaves the sign unchecked, since it depends on the side and direction. At the
        // start the cube is turned 90 degrees away and shifted a full width of 200, with the pivot
        // on x = 200.
        assertEquals(90f, Math.abs(cube.mRotationY), 0.001f);
        assertEquals(200f, Math.abs(cube.mTranslationX), 0.001f);
        assertEquals(200f, cube.mPivotX, 0.001f);
        // At the end both the matrix and the turn are back to rest.
        assertTrue(frame(cube, 1.0f).getMatrix().isIdentity());
        assertEquals(0f, cube.mRotationY, 0.001f);

        FlipAnimation flip = FlipAnimation.create(SidesAnimation.LEFT, true, 800);
        flip.initialize(200, 400, 200, 400);
        // At the start the flip is invisible and turned 180 degrees about its middle, half of 200
        // being 100.
        assertEquals(0.0f, frame(flip, 0.0f).getAlpha(), 0.001f);
        assertEquals(180f, Math.abs(flip.mRotationY), 0.001f);
        assertEquals(100f, flip.mPivotX, 0.001f);
        // the back of the page is hidden until the turn is more than half done
        assertEquals(0.0f, frame(flip, 0.25f).getAlpha(), 0.001f);
        // At the end the page is fully opaque and unturned.
        assertEquals(1.0f, frame(flip, 1.0f).getAlpha(), 0.001f);
        assertEquals(0f, flip.mRotationY, 0.001f);

        PushPullAnimation push = PushPullAnimation.create(SidesAnimation.LEFT, true, 800);
        push.initialize(200, 400, 200, 400);
        float[] values = new float[9];
        frame(push, 0.0f).getMatrix().getValues(values);
        // half size about the centre, a page wide to the side
        assertEquals(0.5f, values[Matrix.MSCALE_X], 0.001f);
        // Scaling by 0.5 about x = 100 moves the left edge by 100 × (1 − 0.5) = 50; adding the
        // page width of 200 gives 250.
        assertEquals(50f + 200f, values[Matrix.MTRANS_X], 0.001f);
        assertTrue(frame(push, 1.0f).getMatrix().isIdentity());
    }

    @Test
    public void cleanerShowsTheMegabytesFreed() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadow = shadowOf(am);
        // 3000 MB total with 1000 MB free means 2000 MB in use.
        shadow.setMemoryInfo(memory(3000, 1000));
        Cleaner cleaner = Robolectric.buildActivity(Cleaner.class).setup().get();
        assertEquals("2000 MB of 3000 MB in use", ((TextView) cleaner.findViewById(R.id.memory_used)).getText().toString());

        cleaner.findViewById(R.id.clean_button).performClick();
        // Memory is changed after the click but before the clock passes Cleaner.SETTLE_MS, so the
        // expected text depends on the cleaner reading memory again after that delay: 1250 − 1000
        // = 250 MB freed, and 3000 − 1250 = 1750 MB in use.
        shadow.setMemoryInfo(memory(3000, 1250));
        TestDevice.advance(Cleaner.SETTLE_MS + 100);
        assertEquals("250 MB freed", ((TextView) cleaner.findViewById(R.id.freed_text)).getText().toString());
        assertEquals("1750 MB of 3000 MB in use", ((TextView) cleaner.findViewById(R.id.memory_used)).getText().toString());
    }

    /**
     * MB are turned into bytes by multiplying by 1024 × 1024; for example 3000 gives
     * 3,145,728,000. This is done in long arithmetic, so it does not overflow an int.
     */
    private static ActivityManager.MemoryInfo memory(long totalMb, long availMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = totalMb * 1024 * 1024;
        info.availMem = availMb * 1024 * 1024;
        return info;
    }

    /**
     * applyTransformation is protected, so it is called through reflection to get the
     * transformation at a chosen interpolated time without running the animation. Any reflection
     * failure becomes an AssertionError and fails the test.
     */
    private static Transformation frame(Animation animation, float interpolated) {
        Transformation t = new Transformation();
        try {
            java.lang.reflect.Method apply = Animation.class.getDeclaredMethod("applyTransformation", float.class, Transformation.class);
            apply.setAccessible(true);
            apply.invoke(animation, interpolated, t);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return t;
    }

    /**
     * Also asserts that the listener returned true, meaning the change was accepted.
     */
    private static void change(PreferenceFragment fragment, String key, Object value) {
        Preference preference = fragment.findPreference(key);
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
    }
}
