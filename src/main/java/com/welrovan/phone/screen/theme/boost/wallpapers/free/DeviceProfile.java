/*
 * Converts fixed dp and sp sizes to pixels once, using the context's display metrics.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Icon and label sizes of the all-apps grid, in pixels of the device's display.
 */
public class DeviceProfile {
    public final int allAppsIconSizePx;
    public final float allAppsIconTextSizePx;
    public final int iconDrawablePaddingPx;

    public DeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // At density 2.0, 56 dp becomes 112 px; the int cast drops any fractional pixel.
        allAppsIconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, dm);
        // This stays a float, and sp also follows the user's font scale: 12 sp at a scaled density
        // of 3.0 is 36 px.
        allAppsIconTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);
        iconDrawablePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
    }
}
