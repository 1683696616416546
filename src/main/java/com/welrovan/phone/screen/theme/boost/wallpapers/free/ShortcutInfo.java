/*
 * A home-screen shortcut whose status bits can mark it as a promise. Its icon is fetched lazily
 * from an IconCache on the first getIcon and then kept on the object. setInstallProgress records a
 * percentage and also flags an active install session.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A shortcut on the home screen. A promise is a shortcut whose app is still being installed;
 * status holds its flags and installProgress its percentage.
 */
public class ShortcutInfo extends ItemInfo {
    /**
     * Each flag is a separate bit, so several can be combined in status.
     */
    public static final int FLAG_RESTORED_ICON = 1;
    public static final int FLAG_AUTOINTALL_ICON = 2;
    public static final int FLAG_INSTALL_SESSION_ACTIVE = 4;

    public int status;
    private int installProgress;
    private Bitmap mIcon;

    public ShortcutInfo(Intent intent, CharSequence title) {
        this.intent = intent;
        this.title = title;
        this.contentDescription = title;
    }

    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null) {
            mIcon = iconCache.getIcon(intent);
        }
        return mIcon;
    }

    public ComponentName getTargetComponent() {
        return intent.getComponent();
    }

    public boolean isPromise() {
        // Returns true if either the restored bit or the auto-install bit is set.
        return hasStatusFlag(FLAG_RESTORED_ICON | FLAG_AUTOINTALL_ICON);
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    public int getInstallProgress() {
        return installProgress;
    }

    public void setInstallProgress(int progress) {
        installProgress = progress;
        // Any progress update, even 0, sets the active-session bit, and nothing in this class
        // clears it.
        status |= FLAG_INSTALL_SESSION_ACTIVE;
    }
}
