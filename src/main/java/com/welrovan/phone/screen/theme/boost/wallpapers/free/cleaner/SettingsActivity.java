/*
 * A settings screen whose four change handlers (font size, page animation, icon colour, font
 * style) copy each new choice into a separate "MyPref" SharedPreferences file with a matching
 * "is…Changed" flag, and set the static anyPrefChange. The preference widgets persist into
 * PREFERENCES_NAME. On back, if anything changed, an alarm relaunches the package's home activity
 * 30 ms later and the process is killed, so the app comes back in a fresh process. Two
 * ContentObservers keep the rotation and badging summaries in step with system settings; they are
 * registered in the fragment's onCreate and unregistered in onDestroy.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.widget.Toast;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

public class SettingsActivity extends Activity {

	private static final String ICON_BADGING_PREFERENCE_KEY = "pref_icon_badging";
	/**
	 * Settings.Secure key read by IconBadgingObserver; 1 or absent counts as on.
	 */
	private static final String NOTIFICATION_BADGING = "notification_badging";
	public static final String ALLOW_ROTATION_PREFERENCE_KEY = "pref_allowRotation";
	public static final String PREFERENCES_NAME = "com.welrovan.phone.screen.theme.boost.wallpapers.free.prefs";
	private static final String COLOR_PREFERENCE_KEY = "Colopref1";
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String Name = "isText";
	/**
	 * Static, so it is shared by the activity and fragment; no shown code sets it back to false,
	 * and only the process kill in onBackPressed starts it fresh.
	 */
	public static boolean anyPrefChange = false;

	@Override
	public void onBackPressed() {
		// The activity finishes first; the restart below runs only when some handler reported a
		// change.
		super.onBackPressed();
		if (anyPrefChange) {
			Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
					.setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Request code 42 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the
			// same request, and FLAG_ONE_SHOT lets it fire only once.
			PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 42, homeIntent,
					PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT);
			AlarmManager lAlarm = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
			// ELAPSED_REALTIME does not wake the device; the launch is due 30 ms from now.
			lAlarm.setExact(AlarmManager.ELAPSED_REALTIME, 30L + SystemClock.elapsedRealtime(), pi);
			// The alarm must be registered before this call, because nothing after killProcess
			// runs in this process.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment fills the activity's content area with no layout file of its own.
		getFragmentManager().beginTransaction().replace(android.R.id.content, new LauncherSettingsFragment()).commit();
	}

	public static class LauncherSettingsFragment extends PreferenceFragment {

		private SystemDisplayRotationLockObserver mRotationLockObserver;

		private IconBadgingObserver mIconBadgingObserver;
		Preference iconColorPref;
		int iconColor;
		SharedPreferences sharedpreferences;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			sharedpreferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			// The name must be set before inflating, so the inflated preferences read and write
			// PREFERENCES_NAME.
			getPreferenceManager()
					.setSharedPreferencesName(PREFERENCES_NAME);

			addPreferencesFromResource(R.xml.launcher_preferences);
			final ContentResolver resolver = getActivity().getContentResolver();
			ListPreference font_size = (ListPreference) findPreference("noofblinks");
			font_size.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					anyPrefChange = true;
					// ListPreference delivers its entry value as a String; a non-numeric entry
					// throws NumberFormatException. "14" is stored as 14.0f under "ListText".
					int s = Integer.valueOf((String) newValue);
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putFloat("ListText", s);
					editor.putBoolean("isSizeChanged", true);

					// commit writes synchronously before the handler returns true, which also lets
					// the preference store its own value.
					editor.commit();
					return true;
				}

			});
			ListPreference animation_list = (ListPreference) findPreference("pageAnimations");
			animation_list.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					anyPrefChange = true;
					int s = Integer.valueOf((String) newValue);
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putInt("ListAnim", s);
					editor.putBoolean("isAnimationChanged", true);

					editor.commit();
					return true;
				}

			});

			mIconBadgingObserver = new IconBadgingObserver(findPreference(ICON_BADGING_PREFERENCE_KEY), resolver);
			resolver.registerContentObserver(Settings.Secure.getUriFor(NOTIFICATION_BADGING), false, mIconBadgingObserver);
			// Running onChange once fills in the summary now instead of waiting for the first
			// system change.
			mIconBadgingObserver.onChange(true);
			mRotationLockObserver = new SystemDisplayRotationLockObserver(findPreference(ALLOW_ROTATION_PREFERENCE_KEY), resolver);
			resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, mRotationLockObserver);
			mRotationLockObserver.onChange(true);

			iconColorPref = findPreference(COLOR_PREFERENCE_KEY);
			// getInt returns 0 when the extras hold no "Colopref1" entry.
			iconColor = iconColorPref.getExtras().getInt("Colopref1");
			iconColorPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					iconColorPref.setDefaultValue(newValue);
					// The colour preference must deliver an Integer; any other type throws
					// ClassCastException.
					int colorhex = ((Integer) newValue).intValue();
					anyPrefChange = true;
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putInt("TextColor", colorhex);
					editor.putBoolean("isTextColorChanged", true);

					editor.commit();

					// String concatenation joins the two numbers as decimal text; new colour
					// -65536 with initial 0 shows "-655360".
					Toast.makeText(getActivity(), colorhex + "" + iconColor, Toast.LENGTH_LONG).show();
					return true;
				}

			});

			ListPreference font_style = (ListPreference) findPreference("fontstyle");
			font_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					anyPrefChange = true;
					int s = Integer.valueOf((String) newValue);
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putInt("fontStyle", s);
					editor.putBoolean("isfontChanged", true);

					editor.commit();
					return true;
				}

			});

		}

		@Override
		public void onDestroy() {
			// Null checks and nulling keep each observer from being unregistered twice.
			if (mRotationLockObserver != null) {
				getActivity().getContentResolver().unregisterContentObserver(mRotationLockObserver);
				mRotationLockObserver = null;
			}
			if (mIconBadgingObserver != null) {
				getActivity().getContentResolver().unregisterContentObserver(mIconBadgingObserver);
				mIconBadgingObserver = null;
			}

			super.onDestroy();
		}

	}

	/**
	 * A static nested class holds no activity reference; new Handler() binds to the creating
	 * thread's looper, the main thread here, so onChange runs there.
	 */
	private static class SystemDisplayRotationLockObserver extends ContentObserver {

		private final Preference mRotationPref;
		private final ContentResolver mResolver;

		public SystemDisplayRotationLockObserver(Preference rotationPref, ContentResolver resolver) {
			super(new Handler());
			mRotationPref = rotationPref;
			mResolver = resolver;
		}

		@Override
		public void onChange(boolean selfChange) {
			// An absent setting defaults to 1, meaning rotation allowed; when the system locks
			// rotation (0), the app's rotation preference is disabled and its summary explains
			// why.
			boolean enabled = Settings.System.getInt(mResolver, Settings.System.ACCELEROMETER_ROTATION, 1) == 1;
			mRotationPref.setEnabled(enabled);
			mRotationPref.setSummary(enabled ? R.string.allow_rotation_desc : R.string.allow_rotation_blocked_desc);
		}
	}

	private static class IconBadgingObserver extends ContentObserver {

		private final Preference mBadgingPref;
		private final ContentResolver mResolver;

		public IconBadgingObserver(Preference badgingPref, ContentResolver resolver) {
			super(new Handler());
			mBadgingPref = badgingPref;
			mResolver = resolver;
		}

		@Override
		public void onChange(boolean selfChange) {
			// Badging only switches the summary text; the preference stays enabled either way.
			boolean enabled = Settings.Secure.getInt(mResolver, NOTIFICATION_BADGING, 1) == 1;
			mBadgingPref.setSummary(enabled ? R.string.icon_badging_desc_on : R.string.icon_badging_desc_off);
		}
	}
}
