package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.support.annotation.NonNull;
import android.view.animation.Transformation;

/**
 * Flip transition: the page turns half a turn about its centre line and shows only the half of
 * the turn that faces the viewer. Directions are SidesAnimation's.
 */
public class FlipAnimation extends DirectionalAnimation {

    @NonNull
    public static FlipAnimation create(int direction, boolean enter, long duration) {
        return new FlipAnimation(direction, enter, duration);
    }

    private FlipAnimation(int direction, boolean enter, long duration) {
        super(direction, enter, duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float degrees = ratio(interpolatedTime) * 180.0f;
        if (horizontal()) {
            mRotationY = -degrees;
        } else {
            mRotationX = degrees;
        }
        // the back of the page is never seen
        mAlpha = Math.abs(degrees) < 90.0f ? 1.0f : 0.0f;
        applyTransformation(transformation);
    }
}
