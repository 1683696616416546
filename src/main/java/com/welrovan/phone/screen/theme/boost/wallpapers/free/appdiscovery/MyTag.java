/*
 * Plain holder for a code string and an image string, both null by default.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery;

public class MyTag {

    String code=null,image=null;

    public MyTag() {
    }

    public MyTag(String code, String image, String pkg) {
        this.code = code;
        this.image =image;
    }


}
