/*
 * Declares a broadcast receiver whose onReceive ignores every intent it is given.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserInitializeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
