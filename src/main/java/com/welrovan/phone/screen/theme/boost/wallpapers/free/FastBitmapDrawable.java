/*
 * A bitmap drawable whose setPressed lays a translucent black tint over the bitmap's pixels and
 * removes it again on release.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

/**
 * An icon bitmap that darkens while its view is pressed.
 */
public class FastBitmapDrawable extends BitmapDrawable {
    /**
     * An alpha of 0x66 is 102 of 255, which is roughly 40% black.
     */
    private static final int PRESSED_TINT = 0x66000000;
    private boolean mPressed;

    public FastBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public void setPressed(boolean pressed) {
        // When the state is unchanged the call returns early, so repeated calls create no new
        // filter.
        if (mPressed != pressed) {
            mPressed = pressed;
            setColorFilter(pressed ? new PorterDuffColorFilter(PRESSED_TINT, PorterDuff.Mode.SRC_ATOP) : null);
        }
    }
}
