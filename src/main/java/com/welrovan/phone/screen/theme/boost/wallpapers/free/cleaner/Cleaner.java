package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

/**
 * RAM cleaner: shows the memory in use; its clean button ends the background processes of the
 * installed apps and, once they have gone, shows the megabytes that came free.
 */
public class Cleaner extends Activity {
	private static final long MB = 1024 * 1024;
	/** How long the ended processes get to release their memory before it is measured again. */
	static final long SETTLE_MS = 1500;

	ActivityManager activityManager;
	TextView memoryText, freedText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cleaner);
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		memoryText = (TextView) findViewById(R.id.memory_used);
		freedText = (TextView) findViewById(R.id.freed_text);
		showMemoryInUse();
		findViewById(R.id.clean_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clean();
			}
		});
	}

	private ActivityManager.MemoryInfo memoryInfo() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(info);
		return info;
	}

	private void showMemoryInUse() {
		ActivityManager.MemoryInfo info = memoryInfo();
		memoryText.setText((info.totalMem - info.availMem) / MB + " MB of " + info.totalMem / MB + " MB in use");
	}

	void clean() {
		final long availBefore = memoryInfo().availMem;
		freedText.setText("Cleaning...");
		for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
			if (!app.packageName.equals(getPackageName())) {
				activityManager.killBackgroundProcesses(app.packageName);
			}
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				long freed = Math.max(0, memoryInfo().availMem - availBefore) / MB;
				freedText.setText(freed + " MB freed");
				showMemoryInUse();
			}
		}, SETTLE_MS);
	}
}
