package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Push/pull transition: the entering page is pulled in from the side while growing to full size;
 * the exiting page is pushed out while shrinking. Directions are SidesAnimation's.
 */
public class PushPullAnimation extends ViewPropertyAnimation {
    private static final float MIN_SCALE = 0.5f;
    protected final boolean mEnter;
    protected final int mDirection;

    @NonNull
    public static PushPullAnimation create(int direction, boolean enter, long duration) {
        return new PushPullAnimation(direction, enter, duration);
    }

    private PushPullAnimation(int direction, boolean enter, long duration) {
        mDirection = direction;
        mEnter = enter;
        setDuration(duration);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float ratio = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
        float away = Math.abs(ratio);
        mTranslationX = (mDirection == SidesAnimation.LEFT ? -ratio : ratio) * mWidth;
        mScaleX = 1.0f - away * (1.0f - MIN_SCALE);
        mScaleY = mScaleX;
        applyTransformation(transformation);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = width * 0.5f;
        mPivotY = height * 0.5f;
    }
}
