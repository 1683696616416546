package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Cube transition: the page slides across while turning a quarter turn about its edge that meets
 * the next face. Directions are SidesAnimation's; LEFT and RIGHT turn about the vertical axis,
 * UP and DOWN about the horizontal one.
 */
public class CubeAnimation extends ViewPropertyAnimation {
    protected final boolean mEnter;
    protected final int mDirection;

    @NonNull
    public static CubeAnimation create(int direction, boolean enter, long duration) {
        return new CubeAnimation(direction, enter, duration);
    }

    private CubeAnimation(int direction, boolean enter, long duration) {
        mDirection = direction;
        mEnter = enter;
        setDuration(duration);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private boolean horizontal() {
        return mDirection != SidesAnimation.UP && mDirection != SidesAnimation.DOWN;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // entering: from one face away back to 0; exiting: from 0 to one face away
        float ratio = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
        if (mDirection == SidesAnimation.LEFT || mDirection == SidesAnimation.UP) {
            ratio = -ratio;
        }
        if (horizontal()) {
            mRotationY = ratio * -90.0f;
            mTranslationX = ratio * mWidth;
        } else {
            mRotationX = ratio * 90.0f;
        }
        applyTransformation(transformation);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        boolean towardsStart = mEnter == (mDirection == SidesAnimation.RIGHT || mDirection == SidesAnimation.DOWN);
        mPivotX = horizontal() ? (towardsStart ? 0.0f : width) : width * 0.5f;
        mPivotY = horizontal() ? height * 0.5f : (towardsStart ? 0.0f : height);
    }
}
