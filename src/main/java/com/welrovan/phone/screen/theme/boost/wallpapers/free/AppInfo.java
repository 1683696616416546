/*
 * Describes one launchable activity: the constructor builds a launcher intent aimed at the given
 * component, then fetches the icon bitmap for that intent from the IconCache.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A launchable activity of an installed app.
 */
public class AppInfo extends ItemInfo {
    public ComponentName componentName;
    public Bitmap iconBitmap;

    public AppInfo(ComponentName componentName, CharSequence title, IconCache iconCache) {
        this.componentName = componentName;
        this.title = title;
        this.contentDescription = title;
        // This is the main/launcher intent for exactly this component, with flags so that it can
        // start a new task.
        this.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // This must come after the intent is assigned, because IconCache keys its bitmaps by
        // intent.getComponent().
        this.iconBitmap = iconCache.getIcon(intent);
    }
}
