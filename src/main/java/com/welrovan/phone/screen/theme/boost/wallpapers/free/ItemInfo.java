package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Intent;

/**
 * An item on the home screen: its label, its description and the intent a tap starts.
 */
public class ItemInfo {
    /** Where the item sits: -1 on the home grid, a folder's id when inside one. */
    public long container = -1;
    public CharSequence title;
    public CharSequence contentDescription;
    public Intent intent;
}
