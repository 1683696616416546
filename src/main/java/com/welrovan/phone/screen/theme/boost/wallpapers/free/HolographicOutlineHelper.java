/*
 * A process-wide helper that turns a view's top compound drawable into a blurred,
 * translucent-black silhouette bitmap. The padding around the icon gives the blur room to spread.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the soft glow shown behind a pressed icon.
 */
public class HolographicOutlineHelper {
    /**
     * This is created by the first obtain call, and that call's context fixes the padding and blur
     * radius for every later caller.
     */
    private static HolographicOutlineHelper sInstance;
    public final int shadowBitmapPadding;
    private final Paint mBlurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private HolographicOutlineHelper(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3.0 the padding is 18 px and the blur radius 12 px, so the blur fits inside
        // the padding.
        shadowBitmapPadding = (int) (density * 6);
        mBlurPaint.setMaskFilter(new BlurMaskFilter(density * 4, BlurMaskFilter.Blur.NORMAL));
        mBlurPaint.setColor(0x80000000);
    }

    public static HolographicOutlineHelper obtain(Context context) {
        if (sInstance == null) {
            sInstance = new HolographicOutlineHelper(context);
        }
        return sInstance;
    }

    /**
     * The icon's outline, blurred, on a bitmap padded by shadowBitmapPadding; null without an icon.
     */
    public Bitmap createMediumDropShadow(BubbleTextView view) {
        // Index 1 is the top drawable, which is the icon shown above the label.
        Drawable icon = view.getCompoundDrawables()[1];
        if (icon == null) {
            return null;
        }
        Rect bounds = icon.getBounds();
        Bitmap iconBitmap = Bitmap.createBitmap(bounds.width() + 2 * shadowBitmapPadding,
                bounds.height() + 2 * shadowBitmapPadding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(iconBitmap);
        // The translation cancels the bounds' origin and shifts by the padding, so the icon is
        // drawn inside the padded area.
        canvas.translate(shadowBitmapPadding - bounds.left, shadowBitmapPadding - bounds.top);
        icon.draw(canvas);
        // Only the alpha channel is kept, so the glow takes the icon's shape but the paint's
        // colour.
        Bitmap alpha = iconBitmap.extractAlpha();
        Bitmap shadow = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(shadow).drawBitmap(alpha, 0, 0, mBlurPaint);
        iconBitmap.recycle();
        alpha.recycle();
        return shadow;
    }
}
