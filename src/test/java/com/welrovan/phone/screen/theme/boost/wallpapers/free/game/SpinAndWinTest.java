/*
 * Seeds the stored game score, opens Game_Activity and spins LuckyWheelView to chosen slices while
 * advancing the test clock. It checks where the wheel stops, that the score shown and the stored
 * score rise together, and that a later spin to slice 4 shows the joker and leaves the score
 * unchanged.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinAndWinTest {

    @Test
    public void aSpinStopsOnItsTargetAndItsPointsAreKept() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes the score synchronously, so it is in place before the activity reads it
        // during setup.
        context.getSharedPreferences(Game_Activity.PREFS_GAME, 0).edit().putInt(Game_Activity.GAME_SCORE, 40).commit();
        Game_Activity game = Robolectric.buildActivity(Game_Activity.class).setup().get();
        TextView score = (TextView) game.findViewById(R.id.score_text);
        assertEquals("40", score.getText().toString());

        LuckyWheelView wheel = (LuckyWheelView) game.findViewById(R.id.luckyWheel);
        wheel.startLuckyWheelWithTargetIndex(3);
        // 10 seconds of test time is given for the spin and its result to finish.
        TestDevice.advance(10000);
        // slice 3 of 12 (90 to 120 degrees clockwise from the pointer) now sits under the pointer
        assertEquals(360f - 105f, wheel.getRotation() % 360f, 0.01f);
        // 40 becomes 90, so this test expects slice 3 to be worth 50 points, both on screen and in
        // the preferences.
        assertEquals("90", score.getText().toString());
        assertEquals(90, context.getSharedPreferences(Game_Activity.PREFS_GAME, 0).getInt(Game_Activity.GAME_SCORE, 0));

        game.findViewById(R.id.start_retry).performClick();
        wheel.startLuckyWheelWithTargetIndex(4);
        TestDevice.advance(10000);
        // Slice 4 shows the joker and adds nothing, so the score stays at 90.
        assertEquals(View.VISIBLE, game.findViewById(R.id.joker).getVisibility());
        assertEquals("90", score.getText().toString());
    }
}
