package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.support.annotation.NonNull;
import android.view.animation.Transformation;

/**
 * Cube transition: the page slides across while turning a quarter turn about its edge that meets
 * the next face. Directions are SidesAnimation's; LEFT and RIGHT turn about the vertical axis,
 * UP and DOWN about the horizontal one.
 */
public class CubeAnimation extends DirectionalAnimation {

    @NonNull
    public static CubeAnimation create(int direction, boolean enter, long duration) {
        return new CubeAnimation(direction, enter, duration);
    }

    private CubeAnimation(int direction, boolean enter, long duration) {
        super(direction, enter, duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float ratio = ratio(interpolatedTime);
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
