package com.welrovan.phone.screen.theme.boost.wallpapers.free.config;

/**
 * Defines constants used to identify the theme settings provider.
 */
public class ProviderConfig {
    /**
     * The authority which identifies the provider to the rest of the system.
     */
    public static final String AUTHORITY = "com.welrovan.phone.screen.theme.boost.wallpapers.free.settings";
}
