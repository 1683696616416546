/*
 * Keeps an ongoing notification with six shortcut buttons on screen, refreshes its Wi-Fi and
 * mobile-data icons every 10 seconds, and posts prompts and RAM notices at fixed times of day.
 * onCreate posts the set-as-default prompt, but only when another package owns the default home
 * activity, and then the permanent notification. onStartCommand starts a self-rescheduling pass
 * that reads the clock and network state, edits the shared RemoteViews and re-posts it under id
 * 7891. The nested receivers handle button taps and share state with the service only through
 * static fields, so the permanent notification must be created in this process before a toggle
 * receiver can update it.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner.Cleaner;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Timer;

public class ServiceTest extends Service {
    private static android.os.Handler handler = new android.os.Handler();
    private static Runnable pollTask;
    private static Runnable handlerTask2;
    /**
     * Last states shown by the button icons. Each poll pass overwrites WIFICheck and DATACheck
     * from the system, while torchCheck changes only when DownloadCancelReceiver2 handles a tap.
     */
    public static boolean torchCheck = false;
    public static boolean WIFICheck = false;
    public static boolean DATACheck = false;
    static ConnectivityManager dataManager;
    /**
     * The one RemoteViews behind the permanent notification. Every icon change edits it and then
     * re-posts id 7891, because an edit shows only once notify is called again. It is non-null
     * only after createPermanentNoti or createPermanentNotiMarsh has run in this process, which
     * startedForANewProcess relies on.
     */
    static RemoteViews notificationViewNew;
    /**
     * Below O this is set by createPermanentNoti, and from O at the end of
     * createPermanentNotiMarsh with the channel id. Receivers call build() on each tap, so every
     * post carries the view as it stands at that moment.
     */
    static NotificationCompat.Builder builder;
    /**
     * Set only from O, by createPermanentNotiMarsh. The poll pass re-posts this same object rather
     * than building a new one.
     */
    static Notification notification;
    private Timer mTimer;
    /**
     * All three hold the same system service. The RAM notice uses notificationManager (notifyID),
     * the default prompt uses notificationManager1 (1234356) and the permanent notification uses
     * notificationManager2 (7891). The cancel receivers fill the first two when they are null.
     */
    static NotificationManager notificationManager, notificationManager1, notificationManager2;
    /**
     * Must equal the id that DownloadCancelReceiver cancels, which is written there as the literal
     * 123435. Change both together.
     */
    int notifyID = 123435;
    /**
     * Channel of the RAM notice from O, created in createRamClean with the name below.
     */
    String CHANNEL_ID = "my_channel_012";
    /**
     * Channel of the set-as-default prompt from O, created in createDefaultNotiMarsh.
     */
    String CHANNEL_default = "my_channel_default_2";
    CharSequence name = "user";
    CharSequence default_name = "user_default";
    NotificationChannel channel;
    /**
     * Holds the pending poll pass so that onStartCommand and onDestroy can remove it. It is null
     * until the first start.
     */
    private Handler pollHandler;
    static boolean xiaomiRepostDue = true;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mTimer = new Timer();

        // Both branches post the set-as-default prompt and the permanent notification: from O
        // upward through notification channels.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultNotiMarsh();
            createPermanentNotiMarsh();
        } else {
            createDefaultNoti();
            createPermanentNoti();
        }

    }


    @Override
    public void onDestroy() {
        // Without this removal the pass would keep rescheduling itself on the main looper after
        // the service is gone. The null check covers a service that was created but never started.
        if (pollHandler != null) pollHandler.removeCallbacks(pollTask);
        // Sends an implicit broadcast with this action once the loop has stopped. sendBroadcast
        // returns without waiting for any receiver.
        this.sendBroadcast(new Intent("com.android.callReceiver"));
    }

    /**
     * Below O, posts the set-as-default prompt under id 1234356. A tap sends the "Default_Data"
     * broadcast.
     */
    private void createDefaultNoti() {
        PackageManager pm = getPackageManager();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // With MATCH_DEFAULT_ONLY and no default home chosen, the platform can return its chooser
        // activity instead. That package differs from this app's, so the prompt still posts.
        ResolveInfo resolveInfo = pm.resolveActivity(startMain, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;

        // Skips the prompt when this app already owns the default home activity.
        if (!currentHomePackage.equals(getPackageName())) {

            Intent intent = new Intent("Default_Data");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // This uses request code 0 with flags 0, as the torch button and the RAM notice do.
            // Their actions differ ("Permanent_Data", "Cache_Data"), so the intents do not match
            // and each gets its own PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

            RemoteViews notificationView = new RemoteViews(this.getPackageName(), R.layout.default_update_notification);

            notificationManager1 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.onex72)
                    .setTicker("Set As Default")
                    .setContent(notificationView)
                    .setAutoCancel(false)
                    .setWhen(System.currentTimeMillis())
                    .setSound(defaultSoundUri);

            // The click is attached before notify below. The notification is sent with the view as
            // it stands at notify time.
            notificationView.setOnClickPendingIntent(R.id.default_noti, pendingIntent);


            // A later prompt with this id replaces the one shown rather than stacking.
            // DownloadCancelReceiver1 cancels it by the same literal.
            notificationManager1.notify(1234356, builder.build());
        }


    }

    /**
     * From O, the same home check and prompt as createDefaultNoti, but a tap goes by component to
     * DownloadCancelReceiver1. That receiver collapses the shade, cancels the prompt and opens
     * Launcher.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createDefaultNotiMarsh() {
        PackageManager pm = getPackageManager();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = pm.resolveActivity(startMain, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;

        if (!currentHomePackage.equals(getPackageName())) {
            // Once a channel with this id exists, later createNotificationChannel calls leave its
            // importance unchanged. A user's changes to the channel therefore survive each
            // scheduled prompt.
            NotificationChannel channel = new NotificationChannel(CHANNEL_default, "sample_2", NotificationManager.IMPORTANCE_HIGH);
            Intent intent = new Intent(this, DownloadCancelReceiver1.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

            RemoteViews notificationView = new RemoteViews(this.getPackageName(), R.layout.default_update_notification);
            Notification notification = new Notification.Builder(this)
                    .setContentTitle("Onex Launcher")
                    .setContentText("Set as Default")
                    .setSmallIcon(R.drawable.onex72)
                    .setContent(notificationView)
                    .setChannelId(CHANNEL_default)
                    .build();
            notificationManager1 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the channel must exist before notify, or the notification is not
                // shown.
                notificationManager1.createNotificationChannel(channel);
            }
            notificationView.setOnClickPendingIntent(R.id.default_noti, pendingIntent);
            notificationManager1.notify(1234356, notification);
        }

    }

    /**
     * Below O, builds the permanent notification. The manufacturer branch of the poll pass also
     * calls it at 06:00 on any API level. Each call replaces notificationViewNew and builder, so
     * icons go back to the layout's defaults until the next pass sets them.
     */
    private void createPermanentNoti() {
        notificationViewNew = new RemoteViews(this.getPackageName(), R.layout.permanent_notification);
        notificationManager2 = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE
        );
        builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.onex72)
                .setContent(notificationViewNew)
                .setOngoing(true);
        // Request codes 0 to 5 keep the six PendingIntents apart, although the differing actions
        // and components would already do so.
        PendingIntent btn1PendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("Permanent_Data"), 0);
        PendingIntent btn2PendingIntent = PendingIntent.getBroadcast(this, 1, new Intent("WIFI_Data"), 0);
        PendingIntent btn3PendingIntent = PendingIntent.getBroadcast(this, 2, new Intent("MOBILE_Data"), 0);
        PendingIntent btn4PendingIntent = PendingIntent.getActivity(this, 3, new Intent(this, Cleaner.class), 0);
        PendingIntent btn5PendingIntent = PendingIntent.getActivity(this, 4, new Intent(this, NotificationActivity.class), 0);
        PendingIntent btn6PendingIntent = PendingIntent.getActivity(this, 5, new Intent(this, Launcher.class), 0);
        // The ids are not in order: noti_six opens Cleaner and noti_four opens
        // Launcher.
        notificationViewNew.setOnClickPendingIntent(R.id.noti_one, btn1PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_two, btn2PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_three, btn3PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_six, btn4PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_five, btn5PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_four, btn6PendingIntent);

        // Id 7891 is shared with createPermanentNotiMarsh and with every re-post, so the
        // notification is updated in place and never duplicated.
        notificationManager2.notify(7891, builder.build());
    }

    /**
     * From O, creates the low-importance channel, builds the notification object once, stores it
     * in notification, and posts it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createPermanentNotiMarsh() {
        notificationViewNew = new RemoteViews(this.getPackageName(), R.layout.permanent_notification);
        Uri soundUri = RingtoneManager.getDefaultUri(0);

        notificationManager2 = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE
        );

        // IMPORTANCE_LOW channels post without sound, which matches setSound(null) below.
        NotificationChannel channel = new NotificationChannel("my_channel_parmanent_2", "permanent_2", NotificationManager.IMPORTANCE_LOW);
        notification = new Notification.Builder(this)
                .setContentTitle("Onex Launcher")
                .setContentText("Notification")
                .setSmallIcon(R.drawable.onex72)
                .setChannelId("my_channel_parmanent_2")
                .setContent(notificationViewNew)
                .setOngoing(true)
                .setSound(null)
                .build();

// Clear the defaults
        notification.defaults = 0;
// Add the DEFAULT_VIBRATE value to the flags bitfield
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // Same buttons as createPermanentNoti, but aimed at the nested receiver classes by
        // component instead of by action string.
        PendingIntent btn1PendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, DownloadCancelReceiver2.class), 0);
        // Wi-Fi button: goes to DownloadWIFI, which flips by WIFICheck.
        PendingIntent btn2PendingIntent = PendingIntent.getBroadcast(this, 1, new Intent(this, DownloadWIFI.class), 0);
        // Data button: goes to DownloadMOBILEDATA, which opens a settings screen rather than
        // switching data itself.
        PendingIntent btn3PendingIntent = PendingIntent.getBroadcast(this, 2, new Intent(this, DownloadMOBILEDATA.class), 0);
        PendingIntent btn4PendingIntent = PendingIntent.getActivity(this, 3, new Intent(this, Cleaner.class), 0);
        PendingIntent btn5PendingIntent = PendingIntent.getActivity(this, 4, new Intent(this, NotificationActivity.class), 0);
        PendingIntent btn6PendingIntent = PendingIntent.getActivity(this, 5, new Intent(this, Launcher.class), 0);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_one, btn1PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_two, btn2PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_three, btn3PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_six, btn4PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_five, btn5PendingIntent);
        notificationViewNew.setOnClickPendingIntent(R.id.noti_four, btn6PendingIntent);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before the first notify with this id, as O requires.
            notificationManager2.createNotificationChannel(channel);
        }
        notificationManager2.notify(7891, notification);
        // The toggle receivers re-post through the builder, on the same channel and view.
        builder = new NotificationCompat.Builder(this, "my_channel_parmanent_2")
                .setSmallIcon(R.drawable.onex72)
                .setContent(notificationViewNew)
                .setOngoing(true);
    }

    /**
     * Below O, posts the RAM notice under notifyID. Both of its buttons send the "Cache_Data"
     * broadcast.
     */
    private void createRamNotification() {
        Intent intent = new Intent("Cache_Data");

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

        RemoteViews notificationView = new RemoteViews(this.getPackageName(), R.layout.widget_update_notification);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon200)
                .setTicker("Ram Running out")
                .setContent(notificationView)
                .setAutoCancel(false)
                .setSound(defaultSoundUri);

        // 닫기 버튼 이벤트 연결.
        notificationView.setOnClickPendingIntent(R.id.btn_close, contentIntent);
        // The close button and ram_clean_full share one PendingIntent, so a tap on either sends
        // the same broadcast.
        notificationView.setOnClickPendingIntent(R.id.ram_clean_full, contentIntent);

        // Reusing notifyID means each scheduled notice replaces the previous one.
        notificationManager.notify(notifyID, builder.build());
    }

    /**
     * Does nothing below O, and the poll pass calls createRamNotification there instead. Here both
     * buttons open Cleaner directly through an activity PendingIntent, with no broadcast in
     * between.
     */
    public void createRamClean() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent("Cache_Data");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, Cleaner.class), 0);

            RemoteViews notificationView = new RemoteViews(this.getPackageName(), R.layout.widget_update_notification);

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            Notification notification = new Notification.Builder(this)
                    .setContentTitle("RAM Running out")
                    .setContentText("Tap to Clean")
                    .setSmallIcon(R.drawable.onex72)
                    .setChannelId(CHANNEL_ID)
                    .setWhen(System.currentTimeMillis())
                    .setContent(notificationView)
                    .setSound(defaultSoundUri)
                    .build();

            // 닫기 버튼 이벤트 연결.
            notificationView.setOnClickPendingIntent(R.id.btn_close, contentIntent);
            notificationView.setOnClickPendingIntent(R.id.ram_clean_full, contentIntent);

            // Creating the channel after the notification is built is enough, because the channel
            // only has to exist when notify runs.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(notifyID, notification);
        }
    }

    /**
     * Runs from a PendingIntent, possibly in a fresh process where the statics are null, so it
     * fetches the manager itself. Each step has its own try, so a failed cancel still lets
     * Launcher open.
     */
    public static class DownloadCancelReceiver1 extends BroadcastReceiver {

        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Collapses the notification shade so the activity started below is visible.
            context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            try {
                if (notificationManager1 == null) {
                    notificationManager1 = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                }
                notificationManager1.cancel(1234356);
            } catch (Exception e) {
            }
            try {
                Intent intent1 = new Intent(context, Launcher.class);
                // NEW_TASK is required to start an activity from a receiver's Context, which is
                // not an activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Cancels the RAM notice, with its id written as a literal equal to notifyID, and brings
     * Cleaner forward.
     */
    public static class DownloadCancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            try {
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                }
                notificationManager.cancel(123435);
            } catch (Exception e) {
            }
            Intent intent1 = new Intent(context, Cleaner.class);
            // REORDER_TO_FRONT moves an existing Cleaner instance to the top instead of stacking
            // another one. NEW_TASK is added because the Context is not an activity.
            intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    /**
     * These are static, so they outlive a service restart within the process but start as false in
     * a new process. At 10 s per pass each clock minute is seen about six times, and these flags
     * stop the repeats.
     */
    static boolean ram0905Posted = false, ram1332Posted = false, ram1837Posted = false, ram2110Posted = false,
            prompt0930Posted = false, prompt1900Posted = false, prompt1600Posted = false, prompt1030Posted = false,
            prompt1900SecondPosted = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (pollHandler != null) pollHandler.removeCallbacks(pollTask);
            // Created on the thread running onStartCommand, which for a service is the main
            // thread, so every later pass runs there too.
            pollHandler = new Handler();
            pollTask = new Runnable() {
                @Override
                public void run() {
                    Calendar c = Calendar.getInstance();
                    // HOUR_OF_DAY is 0–23 and MINUTE is 0–59, so 19:00 gives hour = 19 and
                    // minute = 0.
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);
                    ConnectivityManager connectivityManager
                            = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Reads the Wi-Fi network alone, not whichever network is active.
                    NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Tests connected, not merely enabled. With Wi-Fi on but not joined to a
                    // network, the icon shows noti_wifi0 and WIFICheck becomes false.
                    if (activeNetwork.isConnected()) {
                        notificationViewNew.setImageViewResource(R.id.noti_two, R.drawable.noti_wifi1);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From O upward this re-posts the object built in
                            // createPermanentNotiMarsh. Below O it rebuilds from the static
                            // builder. Both use notificationViewNew and id 7891, so the new post
                            // replaces the one shown and carries the icon just set.
                            notificationManager2.notify(7891, notification);
                        } else {
                            notificationManager2.notify(7891, builder.build());
                        }
                        WIFICheck = true;
                    } else {
                        notificationViewNew.setImageViewResource(R.id.noti_two, R.drawable.noti_wifi0);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager2.notify(7891, notification);
                        } else {
                            notificationManager2.notify(7891, builder.build());
                        }
                        WIFICheck = false;

                    }
                    // A null from isMobileDataEnabled, when the reflective call fails, counts as
                    // off and shows noti_data0.
                    if (Boolean.TRUE.equals(isMobileDataEnabled())) {
                        notificationViewNew.setImageViewResource(R.id.noti_three, R.drawable.noti_data1);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager2.notify(7891, notification);
                        } else {
                            notificationManager2.notify(7891, builder.build());
                        }
                        DATACheck = true;
                    } else {
                        notificationViewNew.setImageViewResource(R.id.noti_three, R.drawable.noti_data0);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager2.notify(7891, notification);
                        } else {
                            notificationManager2.notify(7891, builder.build());
                        }
                        DATACheck = false;

                    }

                    // For devices matching this manufacturer string the pass repeats the same
                    // Wi-Fi and data checks. The only new effect is the 06:00 re-post below.
                    if (android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                        ConnectivityManager connectivityManager1
                                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork1 = connectivityManager1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        if (activeNetwork1.isConnected()) {
                            notificationViewNew.setImageViewResource(R.id.noti_two, R.drawable.noti_wifi1);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager2.notify(7891, notification);
                            } else {
                                notificationManager2.notify(7891, builder.build());
                            }
                            WIFICheck = true;
                        } else {
                            notificationViewNew.setImageViewResource(R.id.noti_two, R.drawable.noti_wifi0);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager2.notify(7891, notification);
                            } else {
                                notificationManager2.notify(7891, builder.build());
                            }
                            WIFICheck = false;

                        }
                        if (Boolean.TRUE.equals(isMobileDataEnabled())) {
                            notificationViewNew.setImageViewResource(R.id.noti_three, R.drawable.noti_data1);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager2.notify(7891, notification);
                            } else {
                                notificationManager2.notify(7891, builder.build());
                            }
                            DATACheck = true;
                        } else {
                            notificationViewNew.setImageViewResource(R.id.noti_three, R.drawable.noti_data0);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager2.notify(7891, notification);
                            } else {
                                notificationManager2.notify(7891, builder.build());
                            }
                            DATACheck = false;

                        }
                        // Re-posts the permanent notification at 06:00. xiaomiRepostDue is
                        // cleared so that this happens on only one of that minute's passes. Each
                        // daytime slot sets it back to true.
                        if (hour == 6 && minute == 0 && xiaomiRepostDue) {
                            // Called on every API level, including O and later, where it replaces
                            // notificationViewNew and builder with below-O versions.
                            createPermanentNoti();
                            xiaomiRepostDue = false;
                        }
                    }

                    // Each slot fires only while its own flag is false. It sets that flag and
                    // clears the flags of other slots, so it can fire again once a different slot
                    // has run. For example, after 09:30 sets prompt0930Posted, the 09:05 RAM slot
                    // clears it so that 09:30 can fire the next day. The two 19:00 slots share one
                    // post: the first sets both flags.
                    if (hour == 9 && minute == 30 && !prompt0930Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createDefaultNotiMarsh();
                        } else {
                            createDefaultNoti();
                        }
                        prompt0930Posted = true;
                        prompt1900Posted = false;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = false;
                        xiaomiRepostDue = true;
                    }
                    if (hour == 19 && minute == 0 && !prompt1900Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createDefaultNotiMarsh();
                        } else {
                            createDefaultNoti();
                        }
                        prompt1900Posted = true;
                        prompt0930Posted = false;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        // the other 19:00 slot below has had its post too
                        prompt1900SecondPosted = true;
                        xiaomiRepostDue = true;
                    }
                    // At 16:00 this slot fires once and clears the other prompt flags, so 09:30,
                    // 10:30 and 19:00 can fire later that day.
                    if (hour == 16 && minute == 0 && !prompt1600Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createDefaultNotiMarsh();
                        } else {
                            createDefaultNoti();
                        }
                        prompt1900Posted = false;
                        prompt0930Posted = false;
                        prompt1600Posted = true;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = false;
                        xiaomiRepostDue = true;
                    }

                    if (hour == 10 && minute == 30 && !prompt1030Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createDefaultNotiMarsh();
                        } else {
                            createDefaultNoti();
                        }
                        prompt1900Posted = false;
                        prompt0930Posted = false;
                        prompt1600Posted = false;
                        prompt1030Posted = true;
                        prompt1900SecondPosted = false;
                        xiaomiRepostDue = true;
                    }
                    // Example: a pass at 19:00:03 fires the slot above, which sets both 19:00
                    // flags, so this one is skipped. The pass at 19:00:13 finds both flags set and
                    // posts nothing.
                    if (hour == 19 && minute == 0 && !prompt1900SecondPosted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createDefaultNotiMarsh();
                        } else {
                            createDefaultNoti();
                        }
                        prompt1900Posted = false;
                        prompt0930Posted = false;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = true;
                        xiaomiRepostDue = true;
                    }

                    /************************ Ram **********************/

                    if (hour == 9 && minute == 5 && !ram0905Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createRamClean();
                        } else {
                            createRamNotification();
                        }
                        // This slot clears every prompt flag except prompt1900Posted. The 09:30,
                        // 10:30 and 16:00 slots clear that one later.
                        ram0905Posted = true;
                        ram1332Posted = false;
                        ram1837Posted = false;
                        ram2110Posted = false;
                        prompt0930Posted = false;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = false;
                        xiaomiRepostDue = true;
                    }
                    // 13:32 notice. It also clears the 16:00, 10:30 and second 19:00 prompt flags,
                    // so those can fire again.
                    if (hour == 13 && minute == 32 && !ram1332Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createRamClean();
                        } else {
                            createRamNotification();
                        }
                        ram0905Posted = false;
                        ram1332Posted = true;
                        ram1837Posted = false;
                        ram2110Posted = false;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = false;
                        xiaomiRepostDue = true;
                    }

                    // 18:37 notice. Unlike the other RAM slots it leaves xiaomiRepostDue as it is.
                    if (hour == 18 && minute == 37 && !ram1837Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createRamClean();
                        } else {
                            createRamNotification();
                        }
                        ram0905Posted = false;
                        ram1332Posted = false;
                        ram2110Posted = false;
                        ram1837Posted = true;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = false;
                    }
                    // 21:10 notice. It also clears prompt0930Posted, so the next morning's 09:30
                    // prompt can fire.
                    if (hour == 21 && minute == 10 && !ram2110Posted) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            createRamClean();
                        } else {
                            createRamNotification();
                        }
                        ram0905Posted = false;
                        ram1332Posted = false;
                        ram1837Posted = false;
                        ram2110Posted = true;
                        prompt1600Posted = false;
                        prompt1030Posted = false;
                        prompt1900SecondPosted = false;
                        prompt0930Posted = false;
                        xiaomiRepostDue = true;
                    }
                    // Rescheduling is the pass's last step. A pass that throws before this line
                    // schedules no further pass.
                    pollHandler.postDelayed(pollTask, 10000);
                }
            };
            // Runs the first pass at once on the calling thread. Each pass then re-posts itself
            // after 10000 ms, so the checks repeat every 10 s until the service is destroyed. A
            // second start first removes the pass that the first one had pending.
            pollTask.run();
        } catch (Exception e) {
            // Catches only failures in the first pass, which runs inline. Later passes run from
            // pollHandler, outside this try.
            e.printStackTrace();
        }
        // The default result of Service.onStartCommand lets the system restart the service after a
        // kill. The intent is never read here, so a null intent on restart changes nothing.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Reads the mobile-data switch through the hidden getMobileDataEnabled method by reflection.
     * It returns null on any failure, so callers compare the result with Boolean.TRUE.
     */
    public Boolean isMobileDataEnabled() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Looks up the object's own runtime class by name, so the method is searched on that
            // class itself.
            Class c = Class.forName(cm.getClass().getName());
            Method method = c.getDeclaredMethod("getMobileDataEnabled");
            // Needed because the hidden method may not be public. Without it invoke can throw,
            // which leads to the null return.
            method.setAccessible(true);
            return (Boolean) method.invoke(cm);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The toggle receivers below use the static notificationViewNew, builder and
     * notificationManager2. These are set only after the service has created the permanent
     * notification in this process. A tap that comes to a new process, where the notification
     * outlived the old one, starts the service instead, which posts the notification afresh.
     */
    static boolean startedForANewProcess(Context context) {
        if (notificationViewNew != null) return false;
        // Starting the service runs onCreate, which posts the notification and sets the statics.
        // Returning true makes the caller drop this tap. For example, a Wi-Fi tap in a fresh
        // process posts the notification but leaves Wi-Fi as it was.
        context.startService(new Intent(context, ServiceTest.class));
        return true;
    }

    /**
     * Torch button. It starts TestFlash_service before the new-process check, so the torch service
     * gets every tap even when the icon cannot be updated. The icon flips on torchCheck alone.
     */
    public static class DownloadCancelReceiver2 extends BroadcastReceiver {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(context, TestFlash_service.class);
            context.startService(intent1);
            if (startedForANewProcess(context)) return;
            if (!torchCheck) {
                notificationViewNew.setImageViewResource(R.id.noti_one, R.drawable.noti_torch1);

                // From O, builder carries the channel id set in createPermanentNotiMarsh, so this
                // re-post lands on the permanent channel.
                notificationManager2.notify(7891, builder.build());

                torchCheck = true;
            } else {

                notificationViewNew.setImageViewResource(R.id.noti_one, R.drawable.noti_torch0);

                notificationManager2.notify(7891, builder.build());

                torchCheck = false;
            }
        }
    }

    /**
     * Flips Wi-Fi by WIFICheck, which each poll pass resets from the connection state. With Wi-Fi
     * on but not connected, WIFICheck is false, so a tap asks to enable Wi-Fi again.
     */
    public static class DownloadWIFI extends BroadcastReceiver {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {

            if (startedForANewProcess(context)) return;
            if (!WIFICheck) {
                String servicename = Context.WIFI_SERVICE;
                WifiManager wiManager = (WifiManager) context.getSystemService(servicename);
                // The icon is set before any connection exists. The next poll pass, within 10 s,
                // shows noti_wifi0 again until a network is joined.
                wiManager.setWifiEnabled(true);
                notificationViewNew.setImageViewResource(R.id.noti_two, R.drawable.noti_wifi1);

                notificationManager2.notify(7891, builder.build());

                WIFICheck = true;
            } else {

                String servicename = Context.WIFI_SERVICE;
                WifiManager wiManager = (WifiManager) context.getSystemService(servicename);
                wiManager.setWifiEnabled(false);
                notificationViewNew.setImageViewResource(R.id.noti_two, R.drawable.noti_wifi0);

                notificationManager2.notify(7891, builder.build());

                WIFICheck = false;
            }
        }
    }

    /**
     * Both branches open the same data-roaming settings screen. Only the icon and DATACheck
     * differ, and the next poll pass replaces both with the state read by isMobileDataEnabled.
     */
    public static class DownloadMOBILEDATA extends BroadcastReceiver {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Collapses the shade so the settings screen opened below is not hidden behind it.
            context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            if (startedForANewProcess(context)) return;
            if (!DATACheck) {
                Intent intent1 = new Intent();
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                context.startActivity(intent1);
                notificationViewNew.setImageViewResource(R.id.noti_three, R.drawable.noti_data1);

                notificationManager2.notify(7891, builder.build());

                DATACheck = true;
            } else {
                Intent intent1 = new Intent();
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                context.startActivity(intent1);
                notificationViewNew.setImageViewResource(R.id.noti_three, R.drawable.noti_data0);

                notificationManager2.notify(7891, builder.build());

                DATACheck = false;
            }
        }
    }

}
