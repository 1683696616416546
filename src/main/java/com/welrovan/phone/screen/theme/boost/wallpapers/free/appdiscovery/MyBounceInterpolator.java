/*
 * Bounce easing curve for view animations: a cosine damped by an exponential that settles at 1.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 this gives 0. A smaller amplitude decays faster, and frequency sets how
        // quickly it oscillates.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
