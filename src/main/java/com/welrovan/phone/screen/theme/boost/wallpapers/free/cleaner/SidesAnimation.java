package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Side-turning transition. LEFT and RIGHT turn about the vertical axis; UP and DOWN turn about the
 * horizontal axis.
 */
public class SidesAnimation extends ViewPropertyAnimation {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UP, DOWN, LEFT, RIGHT})
    @interface Direction {}
    public static final int UP = 1;

    public static final int DOWN = 2;

    public static final int LEFT = 3;

    public static final int RIGHT = 4;

    protected final boolean mEnter;

    protected final int mDirection;

    @NonNull
    public static SidesAnimation create(@Direction int direction, boolean enter, long duration) {
        switch (direction) {
            case LEFT:
            case RIGHT:
                return new HorizontalCubeAnimation(direction, enter, duration);
            case UP:
            case DOWN:
                return new VerticalCubeAnimation(direction, enter, duration);
        }
        // Any other direction value falls back to the horizontal variant.
        return new HorizontalCubeAnimation(direction, enter, duration);
    }

    /**
     * Private, so instances come only from create through the nested subclasses.
     */
    private SidesAnimation(int direction, boolean enter, long duration) {
        mDirection = direction;
        mEnter = enter;
        setDuration(duration);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private static class HorizontalCubeAnimation extends SidesAnimation {

        private HorizontalCubeAnimation(int direction, boolean enter, long duration) {
            super(direction, enter, duration);
        }

        /**
         * Example: entering LEFT at t = 0.25 gives ratio -0.75, flipped to 0.75, so rotationY =
         * -67.5, alpha = 0.25 and translationZ = 0.75 × height. At t = 1 every value reaches 0
         * except alpha, which reaches 1.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // interpolatedTime is between 0 and 1; the entering view turns from a quarter turn back to 0,
            // the exiting view turns from 0 to a quarter turn.
            float ratio = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
            // flip sign depending on direction
            ratio = mDirection == LEFT ? (ratio * -1.0f) : ratio;
            // calculate rotation
            mRotationY = ratio * 90.0f * -1.0f;
            // fade the entering view in and the outgoing view out
            mAlpha = mEnter ? interpolatedTime : (1.0f - interpolatedTime);
            // increase z index linearly as it goes into the background
            mTranslationZ = (1.0f - mAlpha) * mHeight;
            // The m-fields must be assigned before these two calls.
            super.applyTransformation(interpolatedTime, transformation);
            applyTransformation(transformation);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            // Entering RIGHT or exiting LEFT pivots on the left edge (0). The other two cases
            // pivot on the right edge (width).
            super.initialize(width, height, parentWidth, parentHeight);
            // pivot point is right on the cube border towards the inside direction (left or right)
            mPivotX = mEnter == (mDirection == RIGHT) ? 0.0f : width;
            // always centered vertically
            mPivotY = height * 0.5f;
        }
    }

    private static class VerticalCubeAnimation extends SidesAnimation {

        private VerticalCubeAnimation(int direction, boolean enter, long duration) {
            super(direction, enter, duration);
        }

        /**
         * Unlike the horizontal case, there is no extra sign flip. Example: exiting DOWN at t =
         * 0.5 gives rotationX = 45, alpha = 0.5 and translationZ = 0.5 × width.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // interpolatedTime is between 0 and 1; the entering view turns from a quarter turn back to 0,
            // the exiting view turns from 0 to a quarter turn.
            float ratio = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
            // flip sign depending on direction
            ratio = mDirection == UP ? (ratio * -1.0f) : ratio;
            // calculate rotation
            mRotationX = ratio * 90.0f;
            // fade the entering view in and the outgoing view out
            mAlpha = mEnter ? interpolatedTime : (1.0f - interpolatedTime);
            // increase z index linearly as it goes into the background
            mTranslationZ = (1.0f - mAlpha) * mWidth;
            super.applyTransformation(interpolatedTime, transformation);
            applyTransformation(transformation);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // pivot point is right on the cube border towards the inside direction (up or down)
            mPivotX = width * 0.5f;
            // Entering DOWN or exiting UP pivots on the top edge (0). All other cases pivot on the
            // bottom edge (height).
            mPivotY = (mEnter && mDirection == DOWN) || (!mEnter && mDirection == UP) ? 0.0f : height;
        }
    }
}
