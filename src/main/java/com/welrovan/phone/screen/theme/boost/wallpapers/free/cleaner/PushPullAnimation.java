package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.support.annotation.NonNull;
import android.view.animation.Transformation;

/**
 * Push/pull transition: the entering page is pulled in from the side while growing to full size;
 * the exiting page is pushed out while shrinking. Directions are SidesAnimation's.
 */
public class PushPullAnimation extends DirectionalAnimation {
    private static final float MIN_SCALE = 0.5f;

    @NonNull
    public static PushPullAnimation create(int direction, boolean enter, long duration) {
        return new PushPullAnimation(direction, enter, duration);
    }

    private PushPullAnimation(int direction, boolean enter, long duration) {
        super(direction, enter, duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float ratio = ratio(interpolatedTime);
        mTranslationX = ratio * mWidth;
        mScaleX = 1.0f - Math.abs(ratio) * (1.0f - MIN_SCALE);
        mScaleY = mScaleX;
        applyTransformation(transformation);
    }
}
