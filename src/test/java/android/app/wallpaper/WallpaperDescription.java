package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/** Test-only: the SDK 36 class Robolectric's WallpaperManager shadow needs on SDK 35. */
public class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<Rect>();
    }
}
