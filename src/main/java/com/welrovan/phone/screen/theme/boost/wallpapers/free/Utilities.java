package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

public class Utilities {

    /**
     * Wraps the icon in a FastBitmapDrawable bounded to the grid's icon size.
     */
    public static FastBitmapDrawable createIconDrawable(Bitmap icon) {
        int size = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile().allAppsIconSizePx;
        FastBitmapDrawable drawable = new FastBitmapDrawable(Resources.getSystem(), icon);
        drawable.setFilterBitmap(true);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * True when (localX, localY) lies within the view's bounds widened by slop on every side.
     */
    public static boolean pointInView(View v, float localX, float localY, float slop) {
        return localX >= -slop && localY >= -slop && localX < (v.getWidth() + slop)
                && localY < (v.getHeight() + slop);
    }
}
