/*
 * Wraps an icon and, until finished, draws three things: the theme's background, the icon at
 * reduced alpha, and a progress arc starting at the top. The arc's sweep is level/100 of a full
 * circle. Once maybePerformFinishedAnimation sees level 100, only the icon is drawn. Bounds, alpha
 * and colour filter are forwarded to the wrapped icon.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An icon still being installed: the icon faded over the style's background, with an arc for the
 * progress held in the level (0 to 100). A finished icon is drawn plain.
 */
public class PreloadIconDrawable extends Drawable {
    private static final int MAX_LEVEL = 100;
    private final Drawable mIcon;
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mBgDrawable;
    private boolean mFinished;

    public PreloadIconDrawable(Drawable icon, Resources.Theme theme) {
        mIcon = icon;
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(0xFF4CAF50);
        // If the icon's bounds differ from this drawable's starting empty bounds, this runs
        // onBoundsChange, which sizes the icon and the stroke; the background is still null at
        // this point.
        setBounds(icon.getBounds());
        // Coming after setBounds, this gives the background the bounds that are already set.
        applyTheme(theme);
        // Called directly to set the starting alpha of 120 for level 0.
        onLevelChange(0);
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        // Reads android:background from the theme; a theme without it leaves mBgDrawable null, and
        // no background is drawn.
        TypedArray ta = theme.obtainStyledAttributes(new int[]{android.R.attr.background});
        mBgDrawable = ta.getDrawable(0);
        ta.recycle();
        if (mBgDrawable != null) {
            mBgDrawable.setBounds(getBounds());
        }
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mIcon.setBounds(bounds);
        if (mBgDrawable != null) {
            mBgDrawable.setBounds(bounds);
        }
        // The stroke is a sixteenth of the width but at least 2 px: a width of 96 px gives 6, and
        // 24 px gives 2.
        mProgressPaint.setStrokeWidth(Math.max(2, bounds.width() / 16f));
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The icon is partly transparent while loading and fully opaque from level 100 up.
        mIcon.setAlpha(level >= MAX_LEVEL ? 255 : 120);
        invalidateSelf();
        return true;
    }

    /**
     * Once the level reaches the end, the icon is shown plain from then on.
     */
    public void maybePerformFinishedAnimation() {
        if (getLevel() >= MAX_LEVEL) {
            mFinished = true;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mFinished && mBgDrawable != null) {
            mBgDrawable.draw(canvas);
        }
        mIcon.draw(canvas);
        if (!mFinished) {
            // Insetting by the stroke width keeps the stroke, which is centred on the arc's path,
            // inside the bounds.
            float inset = mProgressPaint.getStrokeWidth();
            RectF arc = new RectF(getBounds());
            arc.inset(inset, inset);
            // -90 degrees starts the arc at twelve o'clock: level 25 sweeps 90 degrees, and level
            // 100 sweeps the full circle.
            canvas.drawArc(arc, -90, 360f * getLevel() / MAX_LEVEL, false, mProgressPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mIcon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mIcon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mIcon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mIcon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the faded icon and the background can let what lies
        // beneath show through.
        return PixelFormat.TRANSLUCENT;
    }
}
