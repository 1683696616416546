package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;

/**
 * The grid the launcher lays its icons on, sized for the device.
 */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context) {
        mProfile = new DeviceProfile(context);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }
}
