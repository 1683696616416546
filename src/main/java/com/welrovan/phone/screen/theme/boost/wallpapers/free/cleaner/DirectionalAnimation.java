package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * A page transition that enters or exits towards one of SidesAnimation's directions.
 */
abstract class DirectionalAnimation extends ViewPropertyAnimation {
    protected final boolean mEnter;
    protected final int mDirection;

    DirectionalAnimation(int direction, boolean enter, long duration) {
        mDirection = direction;
        mEnter = enter;
        setDuration(duration);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /** Pages turn and scale about their centre unless a transition says otherwise. */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = width * 0.5f;
        mPivotY = height * 0.5f;
    }

    /**
     * How far the page is from rest, -1 to 1: an entering page comes from one page away back to
     * 0, an exiting page goes from 0 to one page away; LEFT and UP turn the sign.
     */
    float ratio(float interpolatedTime) {
        float ratio = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
        return mDirection == SidesAnimation.LEFT || mDirection == SidesAnimation.UP ? -ratio : ratio;
    }

    boolean horizontal() {
        return mDirection != SidesAnimation.UP && mDirection != SidesAnimation.DOWN;
    }
}
