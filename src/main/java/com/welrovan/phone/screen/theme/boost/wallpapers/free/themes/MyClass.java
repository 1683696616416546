/*
 * An empty ViewGroup with only a context constructor; its onLayout does nothing, so it never
 * positions children.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.themes;

import android.content.Context;
import android.view.ViewGroup;

public class MyClass extends ViewGroup {

	public MyClass(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
