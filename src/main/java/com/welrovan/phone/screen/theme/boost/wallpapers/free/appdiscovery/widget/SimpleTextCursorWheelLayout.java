/*
 * A CursorWheelLayout with no behaviour of its own; its two-argument constructor lets it be
 * inflated from XML like the wheel it extends.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.CursorWheelLayout;

/**
 * A cursor wheel of text entries.
 */
public class SimpleTextCursorWheelLayout extends CursorWheelLayout {
    public SimpleTextCursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
