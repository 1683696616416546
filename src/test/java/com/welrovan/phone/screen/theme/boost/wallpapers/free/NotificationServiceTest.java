/*
 * Tests the notification service under Robolectric. Building ServiceTest posts notifications, its
 * static receivers answer taps, and a start command runs a timed pass that posts notices. The
 * tests read posted ids from the shadow NotificationManager and started activities from
 * TestDevice. Time-bound tests shift the JVM default zone with setLocalTime and restore it in
 * finally, after clearing the static flags that ServiceTest keeps between passes. The prompt tests
 * first call anotherHome so that a second home app is installed.
 */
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
import android.os.Looper;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Both fields come from the Robolectric application, so the shadow of the manager sees every
     * notification the service and receivers post through that context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void servicePostsThePromptThePermanentTogglesAndTheRamNotice() {
        // A second home app must be registered before the service is created, or id 1234356 is not
        // posted (see noPromptWhileThisLauncherIsHome).
        anotherHome();

        ServiceTest service = Robolectric.buildService(ServiceTest.class).create().get();
        assertNotNull(shadowOf(notifications).getNotification(1234356));
        assertNotNull(shadowOf(notifications).getNotification(7891));

        // a tap on the prompt removes it and opens this launcher in a task of its own
        new ServiceTest.DownloadCancelReceiver1().onReceive(context, new Intent("Default_Data"));
        assertNull(shadowOf(notifications).getNotification(1234356));
        Intent home = TestDevice.nextStarted();
        assertEquals(Launcher.class.getName(), home.getComponent().getClassName());
        // The flag is needed because the start comes from a receiver's context rather than an
        // activity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off and the static flag cleared first, so both asserts can only pass
        // if this receiver call changed them.
        wifi.setWifiEnabled(false);
        ServiceTest.WIFICheck = false;
        new ServiceTest.DownloadWIFI().onReceive(context, new Intent("WIFI_Data"));
        assertTrue(wifi.isWifiEnabled());
        assertTrue(ServiceTest.WIFICheck);

        service.createRamClean();
        assertNotNull(shadowOf(notifications).getNotification(123435));
        // Id 123435 is the one createRamClean posts; the tap must cancel it and open the Cleaner
        // screen.
        new ServiceTest.DownloadCancelReceiver().onReceive(context, new Intent("Cache_Data"));
        assertNull(shadowOf(notifications).getNotification(123435));
        assertEquals(Cleaner.class.getName(), TestDevice.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pollingPostsTheRamNoticeAtFivePastNineWhereMobileDataCannotBeRead() {
        // the device's local time is 09:05:30 for the length of this test; its mobile data state
        // cannot be read (isMobileDataEnabled gives null), as on a device without a SIM
        TimeZone saved = setLocalTime(9, 5, 30);
        try {
            ServiceTest.ram0905Posted = false;
            // startCommand(0, 1) passes flags 0 and start id 1 and runs one polling pass at the
            // shifted local time.
            ServiceTest service = Robolectric.buildService(ServiceTest.class).create().startCommand(0, 1).get();
            assertNull(service.isMobileDataEnabled());
            assertNotNull(shadowOf(notifications).getNotification(123435));
            // A positive next task time on the main looper means the pass scheduled another pass
            // instead of stopping.
            assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void theSevenOClockPromptIsPostedOnceInItsMinute() {
        anotherHome();
        TimeZone saved = setLocalTime(19, 0, 5);
        try {
            // Both 19:00 flags are cleared so the first pass posts the prompt no matter what
            // earlier passes left in them.
            ServiceTest.prompt1900Posted = false;
            ServiceTest.prompt1900SecondPosted = false;
            Robolectric.buildService(ServiceTest.class).create().startCommand(0, 1);
            // The prompt is cancelled by hand, so the next assert can only pass if the later pass
            // does not post it again.
            notifications.cancel(1234356);
            // the next pass, ten seconds later, is still in 19:00
            TestDevice.advance(10000);
            assertNull(shadowOf(notifications).getNotification(1234356));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void aToggleTapInANewProcessStartsTheServiceThatPostsTheNotification() {
        // the permanent notification outlived the process that posted it
        ServiceTest.notificationViewNew = null;
        ServiceTest.builder = null;
        ServiceTest.notificationManager2 = null;
        new ServiceTest.DownloadWIFI().onReceive(context, new Intent(context, ServiceTest.DownloadWIFI.class));
        // The receiver is expected to start ServiceTest, which builds those objects again, rather
        // than touching them while they are null.
        assertEquals(ServiceTest.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void noPromptWhileThisLauncherIsHome() {
        // With no second home app registered, only id 7891 is expected.
        Robolectric.buildService(ServiceTest.class).create();
        assertNull(shadowOf(notifications).getNotification(1234356));
        assertNotNull(shadowOf(notifications).getNotification(7891));
    }

    @Test
    public void torchButtonTogglesTheCameraTorch() throws Exception {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The shadow camera "0" reports a flash unit; the torch-mode asserts depend on it.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);

        // Each start builds a new service instance: the first start, with id 1, must turn the
        // torch on and the second, with id 2, must turn it off.
        Robolectric.buildService(TestFlash_service.class).create().startCommand(0, 1);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        Robolectric.buildService(TestFlash_service.class).create().startCommand(0, 2);
        assertEquals(false, shadowOf(cameras).getTorchMode("0"));
    }

    /**
     * Registers an activity in another package as a resolver for the MAIN/HOME intent, so this
     * launcher is not the only home app.
     */
    private void anotherHome() {
        ResolveInfo otherHome = new ResolveInfo();
        otherHome.activityInfo = new ActivityInfo();
        otherHome.activityInfo.packageName = "com.example.home";
        otherHome.activityInfo.name = "com.example.home.Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), otherHome);
    }

    /** Sets the device's zone so that its local time is now h:m:s; gives back the zone before. */
    private static TimeZone setLocalTime(int h, int m, int s) {
        // Worked example: if UTC is now 14:00:00, sinceMidnight is 50,400,000 ms and 09:05:30 is
        // 32,730,000 ms, so the zone offset is -17,670,000 ms and local time reads 09:05:30.
        TimeZone saved = TimeZone.getDefault();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long sinceMidnight = ((now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * 60 + now.get(Calendar.SECOND)) * 1000L;
        // The raw offset is the target time since midnight minus UTC time since midnight; Calendar
        // and other default-zone readers then see h:m:s.
        TimeZone.setDefault(new SimpleTimeZone((int) (((h * 60 + m) * 60 + s) * 1000L - sinceMidnight), "test"));
        return saved;
    }
}
