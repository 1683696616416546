package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import java.io.Serializable;

/**
 * One wallpaper of the feed: the URL of its image.
 */
public class WallpaperModelClass implements Serializable {
    private final String image;

    public WallpaperModelClass(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
