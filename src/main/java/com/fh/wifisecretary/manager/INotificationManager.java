/*
 * Builds and posts the app's notifications on four channels: a full-screen lock launcher, a
 * persistent status notification with shortcut buttons, headline news items and Wi-Fi connection
 * notices. One lazily created instance holds the system NotificationManager and a map from string
 * keys to ids. The lock and headline methods share that map, so a repeated key reuses its id and
 * replaces the earlier notification. On Android 8.0 and later each method creates its channel just
 * before posting. The static getNotification only builds the persistent notification and returns
 * it without posting.
 */
package com.fh.wifisecretary.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.activity.SafeCheckActivity;
import com.fh.wifisecretary.activity.SafeSelfActivity;
import com.fh.wifisecretary.activity.SpeedActivity;
import com.fh.wifisecretary.activity.SpeedShowActivity;
import com.fh.wifisecretary.config.UmengConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class INotificationManager {
    /**
     * Created on the first getInstance call; the private constructor stops other classes from
     * making a second instance.
     */
    private static INotificationManager iNotificationManager;

    //渠道ID
    private static final String CUSTOM_ID_ = "com.fh.wifisecretary.static";
    private static final String CUSTOM_ID_tt = "com.fh.wifisecretary.toutiao";
    private static final String CUSTOM_ID_wifi = "com.fh.wifisecretary.nomaly";
    private static final String CUSTOM_ID_Lock = "com.fh.wifisecretary.lock";

    //渠道名
    private static final String CUSTOM_NAME_ = "常驻通知";
    private static final String CUSTOM_NAME_tt = "头条新闻";
    private static final String CUSTOM_NAME_wifi = "wifi连接通知";
    private static final String CUSTOM_NAME_Lock = "锁屏通知";

    /**
     * Fixed id for all Wi-Fi notices. The counter below hands out values from 3 up, so it never
     * clashes with this id.
     */
    private int notificationId = 1;
    /**
     * Last id handed out for map keys. It is incremented before use, so the first new key gets 3
     * and the next gets 4.
     */
    private int notificationId_type = 2;
    /**
     * Maps a lock activity's simple class name, or a headline key, to its id. Both kinds share one
     * map and one counter, so their ids stay distinct.
     */
    private Map<String, Integer> notificationId_typeMap = new HashMap<>();

    public NotificationManager notificationManager;

    private INotificationManager() {
        init();
    }

    public static synchronized INotificationManager getInstance() {
        if (iNotificationManager == null) {
            iNotificationManager = new INotificationManager();
        }
        return iNotificationManager;
    }

    private void init() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) WifiApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * 显示锁屏通知
     */
    public void getLockNotification(Context context, Class aClass) {
        // Ids are keyed by the target activity's simple class name. Example: with a fresh counter
        // the first class gets 3 and a second class gets 4; a later call for the first class
        // reuses 3.
        String lockType = aClass.getSimpleName();
        if (!notificationId_typeMap.containsKey(lockType)) {
            ++notificationId_type;
            notificationId_typeMap.put(lockType, notificationId_type);
        }
        int id = notificationId_typeMap.get(lockType);
        Intent lockSpeedShowIntent = new Intent(context, aClass);
        // The id goes to the launched activity as an extra, so that activity can pass it to
        // closeNotification.
        lockSpeedShowIntent.putExtra("NotiicationCloseId", id);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // activity receives the newest id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, lockSpeedShowIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // A full-screen intent with call category and maximum priority lets the system launch the
        // activity directly when the device is locked.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(WifiApplication.getApplication(), CUSTOM_ID_Lock)
                .setContentTitle("Wifi小秘书")
                .setContentText("")
                .setSmallIcon(R.mipmap.logo)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setFullScreenIntent(pendingIntent, true);
        Notification notification = builder.build();

        // On Android 8.0 and later the channel must exist before notify. Recreating an existing
        // channel does not reset settings the user has changed. Public visibility lets the content
        // show on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CUSTOM_ID_Lock, CUSTOM_NAME_Lock, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(id, notification);
        // the full-screen notification only serves to launch the activity, so it is removed shortly after
        WifiApplication.getApplication().postDelayed(new Runnable() {
            @Override
            public void run() {
                notificationManager.cancel(id);
            }
        }, 500);
    }

    /**
     * 显示常驻通知到顶部通知栏
     */
    public static Notification getNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(WifiApplication.getApplication(), CUSTOM_ID_)
                .setContentTitle("Wifi小秘书")//设置通知栏标题
                .setContentText("运行中")
                .setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示
                .setSmallIcon(R.mipmap.logo) //设置小图标
                .setAutoCancel(true)//点击通知后就让通知消失
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(WifiApplication.getApplication().getResources(), R.mipmap.logo));//设置大图标
        Notification notification = builder.build();

        // The custom layout replaces the standard content view. Its four clickable views each open
        // a different screen, and a tap elsewhere opens HomeActivity.
        RemoteViews remoteViews = new RemoteViews(WifiApplication.getApplication().getPackageName(), R.layout.custom_static_notification);

        Intent intentMian = new Intent(context, HomeActivity.class);
        intentMian.putExtra("fromNotification", true);
        intentMian.putExtra("NotificationType", "eventId_notification_parent");
        // All these PendingIntents use request code 0 yet stay distinct, because each targets a
        // different activity class and the component takes part in intent matching.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentMian, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;

        Intent intent_js = new Intent(context, SpeedShowActivity.class);
        intent_js.putExtra("fromNotification", true);
        intent_js.putExtra("NotificationType", "eventId_notification_speed_show");
        PendingIntent pendingIntent_js = PendingIntent.getActivity(context, 0, intent_js, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_aq = new Intent(context, SafeSelfActivity.class);
        intent_aq.putExtra("fromNotification", true);
        intent_aq.putExtra("NotificationType", "eventId_notification_safe_self");
        PendingIntent pendingIntent_aq = PendingIntent.getActivity(context, 0, intent_aq, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_aqjc = new Intent(context, SafeCheckActivity.class);
        intent_aqjc.putExtra("fromNotification", true);
        intent_aqjc.putExtra("NotificationType", "eventId_notification_safe_check");
        PendingIntent pendingIntent_aqjc = PendingIntent.getActivity(context, 0, intent_aqjc, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_xhzq = new Intent(context, SpeedActivity.class);
        intent_xhzq.putExtra("fromNotification", true);
        intent_xhzq.putExtra("NotificationType", "eventId_notification_signal_check");
        PendingIntent pendingIntent_xhzq = PendingIntent.getActivity(context, 0, intent_xhzq, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.id_js, pendingIntent_js);
        remoteViews.setOnClickPendingIntent(R.id.id_aqjc, pendingIntent_aqjc);
        remoteViews.setOnClickPendingIntent(R.id.id_xhzq, pendingIntent_xhzq);
        remoteViews.setOnClickPendingIntent(R.id.id_fcw, pendingIntent_aq);

        notification.contentView = remoteViews;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CUSTOM_ID_, CUSTOM_NAME_, NotificationManager.IMPORTANCE_LOW);
            // Gets the service from context because this method is static and cannot use the
            // instance field.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        return notification;
    }

    public synchronized void showBDNotification(Context context, IBasicCPUData iBasicCPUData, Bitmap bitmap) {
        // Headline keys carry a prefix, so they cannot match a lock key unless a class name starts
        // with that prefix. A null title gives the bare prefix as key, so all untitled items share
        // one id.
        String s = "bd_notification_" + (iBasicCPUData.getTitle() == null ? "" : iBasicCPUData.getTitle());

        if (!notificationId_typeMap.containsKey(s)) {
            ++notificationId_type;
            notificationId_typeMap.put(s, notificationId_type);
        }
        // Example: if the counter stands at 4, a new title gets 5; posting the same title later
        // reuses 5 and replaces the earlier notification.
        int id = notificationId_typeMap.get(s);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(WifiApplication.getApplication(), CUSTOM_ID_tt)
                .setContentTitle("头条")//设置通知栏标题
                .setContentText(iBasicCPUData.getTitle())
                .setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示
                .setShowWhen(true)
                .setSmallIcon(R.mipmap.logo) //设置小图标
                .setAutoCancel(true)//点击通知后就让通知消失
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLargeIcon(BitmapFactory.decodeResource(WifiApplication.getApplication().getResources(), R.mipmap.logo));//设置大图标;
        Notification notification = builder.build();

        RemoteViews remoteViews = new RemoteViews(WifiApplication.getApplication().getPackageName(), R.layout.custom_bd_notification);
        remoteViews.setTextViewText(R.id.text, iBasicCPUData.getTitle());

        remoteViews.setImageViewBitmap(R.id.img, bitmap);

        Intent bd_TOUTIAO = new Intent(context, HomeActivity.class);
        bd_TOUTIAO.putExtra("fromNotification", true);
        bd_TOUTIAO.putExtra("NotificationType", "eventId_notification_tt_message");
        bd_TOUTIAO.putExtra("bd_tt_message", true);
        bd_TOUTIAO.putExtra("bd_hotWord", s);
        // The full headline object goes to the application object, while the intent carries only
        // flags and the key.
        WifiApplication.getApplication().setiBasicCPUData(iBasicCPUData);
        // Every headline intent targets HomeActivity, so the id also serves as request code.
        // Without distinct codes, FLAG_UPDATE_CURRENT would make all headlines share one
        // PendingIntent holding the latest extras.
        PendingIntent bd_TOUTIAO_PENDINGINTENT = PendingIntent.getActivity(context, id, bd_TOUTIAO, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = bd_TOUTIAO_PENDINGINTENT;

        remoteViews.setViewVisibility(R.id.wlcs, View.GONE);
        remoteViews.setViewVisibility(R.id.fcw, View.GONE);

        notification.contentView = remoteViews;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CUSTOM_ID_tt, CUSTOM_NAME_tt, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        MobclickAgent.onEvent(context,"eventId_notification_tt_message_toast");

        notificationManager.notify(id, notification);
    }

    public synchronized void showNotification(Context context, String s1, String s2) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("fromNotification", true);
        // Only an exact match of s2 with the connected text selects the success type; any other
        // text, including null, selects the disconnect type.
        intent.putExtra("NotificationType", "连接成功".equals(s2) ? UmengConfig.NOTIFICATION_CONNECT_SUCCESS : UmengConfig.NOTIFICATION_CONNECT_DIS);
        // The request code is the fixed notificationId, so each new notice updates the extras of
        // the same PendingIntent instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(WifiApplication.getApplication(), CUSTOM_ID_wifi)
                .setContentTitle(s1)
                .setContentText(s2)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CUSTOM_ID_wifi, CUSTOM_NAME_wifi, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // One id for every Wi-Fi notice, so a new state replaces the last one.
        notificationManager.notify(notificationId, builder.build());
    }

    public void closeNotification(int cancelId) {
        // Accepts any id this manager posted, such as the NotiicationCloseId extra sent to a lock
        // activity. The system ignores an id with nothing posted.
        notificationManager.cancel(cancelId);
    }
}
