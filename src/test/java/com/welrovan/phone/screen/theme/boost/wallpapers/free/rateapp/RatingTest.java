/*
 * Tests for the rating screen's submit button. They cover a submit with no face chosen, which only
 * shows a toast, a middle face, which raises the stored "posi" count and closes the screen, and
 * the top face, which starts the store page for this package. Faces are chosen by touch events
 * that tapFace places on the rating view.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void submitWithoutAFaceOnlyPrompts() {
        MainActivity rating = Robolectric.buildActivity(MainActivity.class).setup().get();
        rating.findViewById(R.id.rate_submit_button).performClick();
        assertEquals("Please select the Rating", ShadowToast.getTextOfLatestToast());
        // The screen stays open when no face is chosen.
        assertFalse(rating.isFinishing());
    }

    @Test
    public void aMiddleFaceThanksAndRaisesTheCount() {
        // The count is seeded at 2; after a middle-face submit it is expected to be 12, which is
        // 10 higher.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("posi", 2).commit();
        MainActivity rating = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapFace(rating, 2);
        rating.findViewById(R.id.rate_submit_button).performClick();
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(context).getInt("posi", 0));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(rating.isFinishing());
    }

    @Test
    public void theTopFaceOpensTheStorePage() {
        MainActivity rating = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapFace(rating, 4);
        rating.findViewById(R.id.rate_submit_button).performClick();
        // TestDevice.nextStarted returns the intent started by the submit, whose data is the
        // market URI built from this package's name.
        assertEquals("market://details?id=" + context.getPackageName(), TestDevice.nextStarted().getData().toString());
    }

    /** Taps face 0..4 of the rating view. */
    private static void tapFace(MainActivity rating, int face) {
        View faces = rating.findViewById(R.id.ratingView);
        // The view is split into five equal faces, and the tap lands at the centre of the chosen
        // one; for example, with a width of 500 and face 2, x is 500 × 2.5 / 5 = 250.
        float x = faces.getWidth() * (face + 0.5f) / 5f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point make a tap; y is fixed at 10.
        faces.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        faces.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
