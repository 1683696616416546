package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery.data;

/**
 * One wheel entry: an image resource and its description (the package it promotes).
 */
public class ImageData {
    public int mImageRes;
    private String mDesc;

    public ImageData(int imageRes, String desc) {
        mImageRes = imageRes;
        mDesc = desc;
    }

    public String getmDesc() {
        return mDesc;
    }
}
