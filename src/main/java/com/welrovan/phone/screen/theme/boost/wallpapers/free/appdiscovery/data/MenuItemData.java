package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.data;

/**
 * One text entry of a wheel menu.
 */
public class MenuItemData {
    public String mTitle;

    public MenuItemData(String title) {
        mTitle = title;
    }
}
