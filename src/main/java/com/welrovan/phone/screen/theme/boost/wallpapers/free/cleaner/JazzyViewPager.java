/*
 * Lets pages turn, flip, spin or shrink as they scroll, each driven by the page's offset: 0 for
 * the centred page, negative to its left and positive to its right. The adapter registers an
 * object for each position, and findViewFromObject returns the child view the adapter matches to
 * that object, or null.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager that turns its pages with the chosen transition effect while they scroll. The
 * adapter registers each page's object by position so the pager can find the page views.
 */
public class JazzyViewPager extends ViewPager {
	public enum TransitionEffect {
		Standard, Cube, Flip, Sides, Push, Spin
	}

	private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(final TransitionEffect effect) {
		// Standard sets no transformer. Every other effect resets all rotations and scale on each
		// scroll, so switching effects leaves no earlier transform behind.
		setPageTransformer(false, effect == TransitionEffect.Standard ? null : new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				page.setPivotX(position < 0 ? page.getWidth() : 0);
				page.setPivotY(page.getHeight() * 0.5f);
				page.setRotationY(effect == TransitionEffect.Cube || effect == TransitionEffect.Sides ? 90 * position : 0);
				page.setRotationX(effect == TransitionEffect.Flip ? 180 * position : 0);
				page.setRotation(effect == TransitionEffect.Spin ? 360 * position : 0);
				// Push shrinks a page by half its distance from centre, capped at one page: at
				// position 0.4 the scale is 0.8, and from 1 onward it stays at 0.5.
				float scale = effect == TransitionEffect.Push ? 1 - Math.min(1, Math.abs(position)) * 0.5f : 1;
				page.setScaleX(scale);
				page.setScaleY(scale);
			}
		});
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	public View findViewFromObject(int position) {
		Object o = mObjs.get(position);
		for (int i = 0; o != null && i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (getAdapter().isViewFromObject(v, o)) {
				return v;
			}
		}
		return null;
	}
}
