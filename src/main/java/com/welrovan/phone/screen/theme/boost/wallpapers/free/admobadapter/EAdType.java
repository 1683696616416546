/*
 * Enumerates two ad kinds: an app-install variant and a content variant.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter;

public enum EAdType {
    ADVANCED_INSTALLAPP,
    ADVANCED_CONTENT

}
