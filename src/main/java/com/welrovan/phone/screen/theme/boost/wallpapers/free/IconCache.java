/*
 * Memoises activity icons per component. On a miss, getIcon rasterises the activity's icon into a
 * square bitmap of the configured size. If the package manager cannot find the activity, it uses
 * the system default icon instead. The bitmap is then kept for the life of the cache.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Activity icons drawn once at the grid's icon size and kept by component.
 */
public class IconCache {
    private final PackageManager mPackageManager;
    private final int mIconSize;
    /**
     * Nothing here removes entries, so an icon cached once is returned unchanged from then on.
     */
    private final HashMap<ComponentName, Bitmap> mCache = new HashMap<ComponentName, Bitmap>();

    public IconCache(Context context, int iconSize) {
        mPackageManager = context.getPackageManager();
        mIconSize = iconSize;
    }

    /**
     * This is synchronized because HashMap is not thread-safe, and the lookup, draw and put must
     * not interleave across threads.
     */
    public synchronized Bitmap getIcon(Intent intent) {
        ComponentName component = intent.getComponent();
        Bitmap icon = mCache.get(component);
        if (icon == null) {
            Drawable drawable;
            try {
                drawable = mPackageManager.getActivityIcon(component);
            } catch (PackageManager.NameNotFoundException e) {
                drawable = mPackageManager.getDefaultActivityIcon();
            }
            icon = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
            // Setting bounds to the full square scales an icon of any intrinsic size to mIconSize.
            drawable.setBounds(0, 0, mIconSize, mIconSize);
            drawable.draw(new Canvas(icon));
            mCache.put(component, icon);
        }
        return icon;
    }
}
