/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): ad services are not rebuilt. A load never fills and never calls back. */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public final class zzagz {
    private zzagz() {
    }

    /** Runs the runnable on the main thread. */
    public static void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
