/*
 * Broadcast receiver that takes the package name from the intent's data URI and removes that
 * package from the widget preview cache database held by the shared LauncherAppState.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageChangedReceiver extends BroadcastReceiver {
    // The all apps list has been modified
    @Override
    public void onReceive(Context context, Intent intent) {
        // For a package: URI, the scheme-specific part is the bare package name.
        String packageName = intent.getData().getSchemeSpecificPart();

        if ((packageName == null) || (packageName.length() == 0)) {
            // they sent us a bad intent
            return;
        }

        // The application context is set before getInstance, which supplies the widget preview
        // cache database used below.
        LauncherAppState.setApplicationContext(context.getApplicationContext());
        LauncherAppState app = LauncherAppState.getInstance();
        WidgetPreviewLoader.removePackageFromDb(app.getWidgetPreviewCacheDb(), packageName);
    }
}
