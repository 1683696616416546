/*
 * Holds one grid entry: a category string, an app package name and an int position, all set by the
 * constructor and each replaceable through its own setter, with no checks on any value.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.categories;

public class Appitemobject {
    private String cate;
    private String pkg;
    private int pos;

    public Appitemobject(String cate, String pkg, int pos) {
        this.cate = cate;
        this.pkg = pkg;
        this.pos= pos;
    }

    public String getcate() {
        return cate;
    }

    public String getpkg() {
        return pkg;
    }

    public int getpos() {
        return pos;
    }

    public void setcate(String cate) {
        this.cate = cate;
    }

    public void setpkg(String pkg) {
        this.pkg = pkg;
    }
    public void  setpos(int pos )
    {
        this.pos = pos;
    }
}
