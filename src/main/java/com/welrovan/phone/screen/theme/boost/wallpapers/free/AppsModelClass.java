package com.welrovan.phone.screen.theme.boost.wallpapers.free;

/**
 * A launchable installed app as the search screen matches it: its package and its label.
 */
public class AppsModelClass {
    private final String pkgname;
    private final String name;

    public AppsModelClass(String pkgname, String name) {
        this.pkgname = pkgname;
        this.name = name;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getName() {
        return name;
    }
}
