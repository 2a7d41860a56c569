/*
 * Lazily created singleton that checks, through ActivityManager, whether a service with a given
 * class name is currently running.
 */
package com.fh.wifisecretary.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AlarmManagerUtils {

    private static AlarmManagerUtils instance;

    private AlarmManagerUtils() {

    }

    public static AlarmManagerUtils getInstance() {
        if (instance == null) {
            instance = new AlarmManagerUtils();
        }
        return instance;
    }


    /**
     * 判断指定类名的服务是否处于运行状态
     *
     * @param mContext
     * @param className 服务类名
     * @return 服务是否在运行
     */
    public boolean isServiceWork(Context mContext, String className) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are examined; a null ActivityManager leaves the list null,
        // which ends in false below.
        List<ActivityManager.RunningServiceInfo> runningService = myManager != null ? myManager.getRunningServices(100) : null;
        // An empty list returns false at once; a null list skips the loop and also returns false.
        if (runningService != null && runningService.size() <= 0) {
            return false;
        }
        if (runningService != null) {
            for (int i = 0; i < runningService.size(); i++) {
                // Compares the full class name exactly, so
                // "com.fh.wifisecretary.service.BroadcastService" can match but the simple name
                // "BroadcastService" never does.
                if (runningService.get(i).service.getClassName().equals(className)) {
                    isWork = true;
                    break;
                }
            }
        }
        return isWork;
    }


}
