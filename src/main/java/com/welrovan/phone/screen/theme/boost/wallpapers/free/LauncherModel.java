package com.welrovan.phone.screen.theme.boost.wallpapers.free;

/**
 * Rules for the items the home screen binds.
 */
public class LauncherModel {

    /**
     * An item must say what a tap on it starts.
     */
    public static void checkItemInfo(ItemInfo item) {
        if (item.intent == null) {
            throw new IllegalArgumentException("Item without an intent: " + item.title);
        }
    }
}
