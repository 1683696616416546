/*
 * A plain GridLayout with the XML-inflation constructor; it adds no behaviour of its own.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * The grid of icons inside a CellLayout.
 */
public class ShortcutAndWidgetContainer extends GridLayout {
    public ShortcutAndWidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
