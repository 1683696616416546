/*
 * A home-screen page that paints the glow of a pressed icon on its own canvas. setPressedIcon
 * stores the icon, the glow bitmap and the padding, then invalidates. onDraw places the bitmap
 * using the icon's offsets plus those of the icon's parent.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One page of the home screen. It draws the glow of the icon that is held pressed.
 */
public class CellLayout extends FrameLayout {
    private BubbleTextView mPressedIcon;
    private Bitmap mPressedBackground;
    private int mPressedPadding;

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this the glow would never be painted.
        setWillNotDraw(false);
    }

    /**
     * Keeps the glow of the pressed icon; a null background clears it.
     */
    public void setPressedIcon(BubbleTextView icon, Bitmap background, int padding) {
        if (icon == null || background == null) {
            mPressedIcon = null;
            mPressedBackground = null;
        } else {
            mPressedIcon = icon;
            mPressedBackground = background;
            mPressedPadding = padding;
        }
        // Invalidating on clear as well as on set is what erases an old glow.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPressedIcon != null && mPressedBackground != null) {
            // The icon sits inside a container within this layout, so both sets of offsets are
            // added to get this view's coordinates.
            View container = (View) mPressedIcon.getParent();
            // The glow is centred horizontally: a 100 px icon with a 112 px glow gives left =
            // offsets + (100 - 112) / 2 = offsets - 6.
            float left = container.getLeft() + mPressedIcon.getLeft()
                    + (mPressedIcon.getWidth() - mPressedBackground.getWidth()) / 2f;
            float top = container.getTop() + mPressedIcon.getTop() + mPressedIcon.getPaddingTop() - mPressedPadding;
            canvas.drawBitmap(mPressedBackground, left, top, null);
        }
    }
}
