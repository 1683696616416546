package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Offers the colours of android:entryValues (an integer array) by the names of android:entries,
 * and hands the picked colour to the change listener as an Integer.
 */
public class ColorPreference extends Preference {
	private final CharSequence[] names;
	private final int[] colors;

	public ColorPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries, android.R.attr.entryValues});
		names = a.getTextArray(0);
		colors = context.getResources().getIntArray(a.getResourceId(1, 0));
		a.recycle();
	}

	@Override
	protected void onClick() {
		new AlertDialog.Builder(getContext()).setTitle(getTitle()).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callChangeListener(colors[which])) {
					persistInt(colors[which]);
				}
			}
		}).show();
	}
}
