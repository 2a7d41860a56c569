package com.fh.wifisecretary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.fh.wifisecretary.activity.FixPermissionActivity;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.model.GuidePermissionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system settings screens where a permission is granted, checks the notification
 * permission, and gives the steps to follow on each screen.
 */
public class PermissionUtils {
    /** Request codes of the settings screens; HomeActivity forwards these results to its home tab. */
    public static int Notification = HomeActivity.Notification;
    public static int Suspension = HomeActivity.Suspension;

    private static PermissionUtils instance;

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public boolean checkNotificationGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings. */
    public void fetchNotification(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = detailsIntent(activity);
        }
        activity.startActivityForResult(intent, Notification);
    }

    /** Auto-start lives in each maker's own manager; the app's details screen leads there. */
    public void startToAutoStartSetting(Activity activity) {
        activity.startActivity(detailsIntent(activity));
    }

    /** Opens the app's details screen, where its runtime permissions are granted. */
    public void getAppDetailSettingIntent(Activity activity, int requestCode) {
        activity.startActivityForResult(detailsIntent(activity), requestCode);
    }

    private static Intent detailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** The steps to grant the permission with this key (FixPermissionActivity's keys) on this system. */
    public List<GuidePermissionModel> getPermissionStepFromSystem(String key) {
        List<GuidePermissionModel> steps = new ArrayList<>();
        if (FixPermissionActivity.notification.equals(key)) {
            steps.add(new GuidePermissionModel(-1, "在通知管理页面找到“允许通知”"));
            steps.add(new GuidePermissionModel(-1, "打开“允许通知”开关"));
        } else if (FixPermissionActivity.suspension.equals(key)) {
            steps.add(new GuidePermissionModel(-1, "在列表中找到“Wifi小秘书”"));
            steps.add(new GuidePermissionModel(-1, "打开“允许显示在其他应用的上层”开关"));
        } else if (FixPermissionActivity.autoStart.equals(key)) {
            steps.add(new GuidePermissionModel(-1, "在应用详情中找到“自启动”或“电池优化”"));
            steps.add(new GuidePermissionModel(-1, "允许“Wifi小秘书”自启动并在后台运行"));
        } else {
            String name = FixPermissionActivity.location.equals(key) ? "位置信息"
                    : FixPermissionActivity.storage.equals(key) ? "存储空间" : "电话";
            steps.add(new GuidePermissionModel(-1, "点击“权限”"));
            steps.add(new GuidePermissionModel(-1, "找到“" + name + "”并选择“允许”"));
        }
        return steps;
    }
}
