package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void servicePostsThePromptThePermanentTogglesAndTheRamNotice() {
        ResolveInfo otherHome = new ResolveInfo();
        otherHome.activityInfo = new ActivityInfo();
        otherHome.activityInfo.packageName = "com.example.home";
        otherHome.activityInfo.name = "com.example.home.Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), otherHome);

        ServiceTest service = Robolectric.buildService(ServiceTest.class).create().get();
        assertNotNull(shadowOf(notifications).getNotification(1234356));
        assertNotNull(shadowOf(notifications).getNotification(7891));

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        ServiceTest.WIFICheck = false;
        new ServiceTest.DownloadWIFI().onReceive(context, new Intent("WIFI_Data"));
        assertTrue(wifi.isWifiEnabled());
        assertTrue(ServiceTest.WIFICheck);

        service.createRamClean();
        assertNotNull(shadowOf(notifications).getNotification(123435));
        new ServiceTest.DownloadCancelReceiver().onReceive(context, new Intent("Cache_Data"));
        assertNull(shadowOf(notifications).getNotification(123435));
        assertEquals(Cleaner.class.getName(), TestDevice.nextStarted().getComponent().getClassName());
    }

    @Test
    public void noPromptWhileThisLauncherIsHome() {
        Robolectric.buildService(ServiceTest.class).create();
        assertNull(shadowOf(notifications).getNotification(1234356));
        assertNotNull(shadowOf(notifications).getNotification(7891));
    }

    @Test
    public void torchButtonTogglesTheCameraTorch() throws Exception {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);

        Robolectric.buildService(TestFlash_service.class).create().startCommand(0, 1);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        Robolectric.buildService(TestFlash_service.class).create().startCommand(0, 2);
        assertEquals(false, shadowOf(cameras).getTorchMode("0"));
    }
}
