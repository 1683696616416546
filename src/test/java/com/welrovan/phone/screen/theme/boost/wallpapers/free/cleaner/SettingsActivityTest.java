/*
 * Builds SettingsActivity, takes the PreferenceFragment placed in android.R.id.content, and calls
 * the "noofblinks" change listener directly with "10". It then checks that the listener wrote the
 * size into "MyPref" as a float together with the isSizeChanged flag.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void chosenTextSizeIsStoredForTheIcons() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);

        // Calling the listener by hand skips the preference UI, so only what the listener itself
        // writes is under test, and the string "10" must come back as the float 10.
        fragment.findPreference("noofblinks").getOnPreferenceChangeListener()
                .onPreferenceChange(fragment.findPreference("noofblinks"), "10");

        SharedPreferences pref = activity.getSharedPreferences("MyPref", 0);
        assertEquals(10f, pref.getFloat("ListText", 0f), 0f);
        assertTrue(pref.getBoolean("isSizeChanged", false));
    }
}
