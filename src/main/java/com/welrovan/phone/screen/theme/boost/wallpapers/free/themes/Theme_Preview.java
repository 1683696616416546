/*
 * Shows a preview page for one theme package and lets the user either apply it through the
 * launcher or get it from the store. onCreate reads the theme from the "moreapps" shared
 * preferences when their isThemeNote flag is set, and otherwise from the serializable "Theme_sel"
 * intent extra. The isThemeNote field remembers which source was used, so applay, onResume and
 * viewmet take the package name from pkg or theme_sel to match. The stored flag is cleared once
 * read, so only one opening uses the stored theme. The action button reads Apply or Download
 * depending on whether that package is installed.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.themes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.squareup.picasso.Picasso;

public class Theme_Preview extends AppCompatActivity {
	ThemesModelClass theme_sel;
	private AdView mAdView;
	boolean isThemeNote;
	boolean isupdateNoti;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
   
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the normal back handling, this explicitly starts the Launcher activity, so leaving
		// the preview returns there.
		Intent i = new Intent(getApplicationContext(), Launcher.class);
		startActivity(i);

	}

	/**
	 * Returns true when getPackageInfo finds the name; a NameNotFoundException means the package
	 * is not installed.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
   
	public void applay(View v) {
		String pref;
		if (isThemeNote)
			pref = pkg;
		else
			pref = theme_sel.getPkgName();
		
		// If the package is installed, this sends the launcher's custom action, limited to this
		// app's package, with the theme package under "data". CLEAR_TASK together with NEW_TASK
		// starts the launcher in a fresh task that replaces the current one. If it is not
		// installed, the store listing for that package opens instead.
		if (isPackageInstalled(pref, getApplicationContext())) {
			try {
				Intent intent = new Intent(
						"com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher"
								+ ".action");
				intent.setPackage("com.welrovan.phone.screen.theme.boost.wallpapers.free");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("data", pref);
				startActivity(intent);
				Toast.makeText(getApplicationContext(),
						"Theme Applied Successfully.", Toast.LENGTH_LONG)
						.show();
			} catch (Exception e) {
			}
		} else {
			Toast.makeText(getApplicationContext(), "Please Wait Downloading",
					Toast.LENGTH_SHORT).show();

			Uri uri = Uri.parse("market://details?id=" + pref);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// If no app handles market: URIs, only a toast is shown. viewmet, by contrast, retries
			// with a web URL.
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, " unable to find market app",
						Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Same apply step, but it always reads theme_sel and does nothing when the theme is not
	 * installed.
	 */
	public void applyInstalledTheme() {
		String pref=theme_sel.getPkgName();
		if (isPackageInstalled(pref, getApplicationContext())) {
			try {
				Intent intent = new Intent(
						"com.welrovan.phone.screen.theme.boost.wallpapers.free.Launcher"
								+ ".action");
				intent.setPackage("com.welrovan.phone.screen.theme.boost.wallpapers.free");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("data", pref);
				startActivity(intent);
				Toast.makeText(getApplicationContext(),
						"Theme Applied Successfully.", Toast.LENGTH_LONG)
						.show();
			} catch (Exception e) {
			}
		}

	}

	String pkg;
	String screen1;
	String screen2;
	String icon;
	String screen3;
	String banner, themename;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_preview);
		// isThemeNote defaults to false, so the intent-extra path is used unless the flag was
		// stored as true.
		sp = getSharedPreferences("moreapps", MODE_PRIVATE);
		isThemeNote = sp.getBoolean("isThemeNote", false);
	
		if (isThemeNote) {
			// A missing key falls back to a fixed default string, for example the theme name falls
			// back to "themaname".
			themename = sp.getString("themename", "themaname");

			icon = sp.getString("icon", "icon");

			pkg = sp.getString("pkg", "pkg");

			screen1 = sp.getString("s1", "s1");

			screen2 = sp.getString("s2", "s2");

			screen3 = sp.getString("s3", "s3");

			banner = sp.getString("baner", "baner");
		
			ImageView imageView = (ImageView) findViewById(R.id.image);
			Picasso.with(getApplicationContext()).load(banner).into(imageView);
			imageView = (ImageView) findViewById(R.id.sample1);
			Picasso.with(getApplicationContext()).load(screen1).into(imageView);
			imageView = (ImageView) findViewById(R.id.sample2);
			Picasso.with(getApplicationContext()).load(screen2).into(imageView);
			imageView = (ImageView) findViewById(R.id.sample3);
			Picasso.with(getApplicationContext()).load(screen3).into(imageView);
			imageView = (ImageView) findViewById(R.id.icon);
			Picasso.with(getApplicationContext()).load(icon).into(imageView);
			TextView tv = (TextView) findViewById(R.id.text);
			tv.setText(themename);
			tv = (TextView) findViewById(R.id.text_num);
			tv.setText("5698");
			if (isPackageInstalled(pkg, getApplicationContext())) {
				tv = (TextView) findViewById(R.id.download);
				tv.setText("Apply");
			} else {
				tv = (TextView) findViewById(R.id.download);
				tv.setText("Download");
			}
			// Clearing the stored flag makes the next opening read the intent extra again. The
			// isThemeNote field stays true for this instance, so later calls still use pkg.
			editor = sp.edit();
			editor.putBoolean("isThemeNote", false);
			editor.commit();
		} else {
			// This path needs an extras bundle holding a serializable ThemesModelClass under
			// "Theme_sel".
			theme_sel = (ThemesModelClass) getIntent().getExtras()
					.getSerializable("Theme_sel");

			ImageView imageView = (ImageView) findViewById(R.id.image);
			Picasso.with(getApplicationContext()).load(theme_sel.getBanner())
					.into(imageView);
			imageView = (ImageView) findViewById(R.id.sample1);
			Picasso.with(getApplicationContext()).load(theme_sel.getScreen1())
					.into(imageView);
			imageView = (ImageView) findViewById(R.id.sample2);
			Picasso.with(getApplicationContext()).load(theme_sel.getScreen2())
					.into(imageView);
			imageView = (ImageView) findViewById(R.id.sample3);
			Picasso.with(getApplicationContext()).load(theme_sel.getScreen3())
					.into(imageView);
			imageView = (ImageView) findViewById(R.id.icon);
			Picasso.with(getApplicationContext()).load(theme_sel.getIcon())
					.into(imageView);
			TextView tv = (TextView) findViewById(R.id.text);
			tv.setText(theme_sel.getThemeName());
			tv = (TextView) findViewById(R.id.text_num);
			tv.setText(theme_sel.getDownloads());
			if (isPackageInstalled(theme_sel.getPkgName(), getApplicationContext())) {
				tv = (TextView) findViewById(R.id.download);
				tv.setText("Apply");
			} else {
				tv = (TextView) findViewById(R.id.download);
				tv.setText("Download");
			}
		}
		// The banner ad is requested whichever source supplied the theme.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView tv;
		// The install state is checked again on every resume, so the label switches to Apply after
		// the user installs the package from the store and comes back.
		String pref = isThemeNote ? pkg : theme_sel.getPkgName();
		if (isPackageInstalled(pref, getApplicationContext())) {
			tv = (TextView) findViewById(R.id.download);
			tv.setText("Apply");
		} else {
			tv = (TextView) findViewById(R.id.download);
			tv.setText("Download");
		}	
	}

	public void viewmet(View v) {
		String pref;
		if (isThemeNote)
			pref = pkg;
		else
			pref = theme_sel.getPkgName();
		// Tries the store app first. If no activity handles market: URIs, the same listing opens
		// as an https web page.
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id="
							+pref)));
			
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ pref)));
		}

	}
}
