/*
 * A lazily built singleton: setApplicationContext stores the context. The first getInstance then
 * uses it to create, in order, the grid, an icon cache sized from the grid's icon size, and the
 * widget preview cache.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;

/**
 * Launcher state shared across the process: the grid, the icon cache and the widget preview cache.
 * setApplicationContext must run before the first getInstance.
 */
public class LauncherAppState {
    private static Context sContext;
    private static LauncherAppState sInstance;

    private final DynamicGrid mDynamicGrid;
    private final IconCache mIconCache;
    private final WidgetPreviewLoader.CacheDb mWidgetPreviewCacheDb;

    private LauncherAppState(Context context) {
        mDynamicGrid = new DynamicGrid(context);
        // The grid must be built first, because its profile supplies the icon size.
        mIconCache = new IconCache(context, mDynamicGrid.getDeviceProfile().allAppsIconSizePx);
        mWidgetPreviewCacheDb = new WidgetPreviewLoader.CacheDb(context);
    }

    public static void setApplicationContext(Context context) {
        sContext = context;
    }

    /**
     * This is synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized LauncherAppState getInstance() {
        if (sInstance == null) {
            if (sContext == null) {
                // It fails at once rather than build state from a missing context.
                throw new IllegalStateException("LauncherAppState needs its application context first");
            }
            sInstance = new LauncherAppState(sContext);
        }
        return sInstance;
    }

    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public WidgetPreviewLoader.CacheDb getWidgetPreviewCacheDb() {
        return mWidgetPreviewCacheDb;
    }
}
