/*
 * Posts a delayed runnable on the view. postCheckForLongPress arms it for the system long-press
 * timeout, and cancelLongPress removes it. When the runnable fires, it performs the long click
 * only if the view is still attached and no long click has fired since the check was last armed.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Performs the view's long click once a press has lasted the system's long-press timeout.
 */
public class CheckLongPressHelper {
    private final View mView;
    private boolean mHasPerformedLongPress;
    private final Runnable mPendingCheckForLongPress = new Runnable() {
        @Override
        public void run() {
            // If performLongClick returns false, the flag stays clear and the pressed state is
            // left as it is.
            if (mView.getParent() != null && !mHasPerformedLongPress && mView.performLongClick()) {
                mView.setPressed(false);
                mHasPerformedLongPress = true;
            }
        }
    };

    public CheckLongPressHelper(View v) {
        mView = v;
    }

    public void postCheckForLongPress() {
        mHasPerformedLongPress = false;
        mView.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
    }

    public void cancelLongPress() {
        mHasPerformedLongPress = false;
        mView.removeCallbacks(mPendingCheckForLongPress);
    }
}
