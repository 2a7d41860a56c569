/*
 * Keeps app-wide static state: the device identifiers delivered by a MiitHelper callback, and
 * per-day flags and timestamps stored through SpUtil under keys ending in today's zero-clock
 * timestamp, so each calendar day starts from fresh keys. init must run first, since it creates
 * the DeviceModel that the callback writes into and loads both button bit masks, which
 * isUse/setUse and isUsed/setUsed then read and update. getPageTime turns a timestamp saved by
 * savePageTime into a remaining countdown in seconds.
 */
package com.fh.wifisecretary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class SystemUtils {
    public static String UMengDeviceToken = "";
    public static DeviceModel deviceModel;
    public static final String BD_APP_ID = "YOUR_BD_APP_ID";
    /**
     * The callback stores the three ids in the static fields below and copies the OAID into
     * deviceModel, so it relies on init having created deviceModel.
     */
    public static final MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {

        @Override
        public void OnIdsAvalid(String oaid, String vaid, String aaid) {
            deviceModel.setOAID(oaid);
            OAID = oaid;
            VAID = vaid;
            AAID = aaid;
        }
    });

    public static String OAID = "";
    public static String VAID = "";
    public static String AAID = "";
    public static boolean isSign_Home = false;

    public static void init(Context context) {
        deviceModel = new DeviceModel();
        // deviceModel is assigned before the id request because the callback writes into it.
        miitHelper.getDeviceIds(context);

        // A new day produces a new key, so both masks read as 0 until that day's first setUse or
        // setUsed.
        CHECK_BUTTON_USE_STATUS = SpUtil.getInstance().getIntValue("systemPage_" + DayUtils.getZeroClockTimestamp(System.currentTimeMillis()), 0);
        CHECK_BUTTON_USE_STATUS_USED = SpUtil.getInstance().getIntValue("systemPageUsed_" + DayUtils.getZeroClockTimestamp(System.currentTimeMillis()), 0);
    }

    /**
     * 保存日期
     */
    public static void savePageTime(int pageIndex) {
        SpUtil.getInstance().setLongValue("Page_" + pageIndex + "_" + DayUtils.getZeroClockTimestamp(System.currentTimeMillis()), System.currentTimeMillis());
    }

    /**
     * 根据日期 获取页面的倒计时
     */
    public static long getPageTime(int pageIndex) {
        // With no timestamp saved today (value 0), page 1 starts at 600 s and page 2 at 300 s.
        // Otherwise page 1 counts down from 10 minutes and page 2 from 5 minutes: if the timestamp
        // was saved 120000 ms ago, page 1 gives (600000 - 120000) / 1000 = 480 and page 2 gives
        // 180.
        long time = SpUtil.getInstance().getLongValue("Page_" + pageIndex + "_" + DayUtils.getZeroClockTimestamp(System.currentTimeMillis()));
        if (time == 0) {
            if (pageIndex == 1) {
                return 600;
            } else if (pageIndex == 2) {
                return 300;
            } else {
                return 0;
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 600000) {
            return 0;
        } else if (elapsed > 300000 && pageIndex > 1) {
            return 0;
        } else if (pageIndex == 1) {
            return (600000 - elapsed) / 1000;
        }
        return (300000 - elapsed) / 1000;
    }

    public static int CHECK_BUTTON_USE_STATUS = 0;
    public static int CHECK_BUTTON_USE_STATUS_USED = 0;

    /**
     * 检测按钮
     */
    public static int SAFE_CHECK_BUTTON_NUMBER = 0;
    /**
     * 网速按钮
     */
    public static int SPEED_SHOW_BUTTON_NUMBER = 1;

    /**
     * 网速按钮
     */
    public static int SPEED_CHECK_BUTTON_NUMBER = 2;

    /**
     * 隐私/清理
     */
    public static int SAFE_SELF_BUTTON_NUMBER = 3;

    public static boolean isUse(int type) {
        // Math.pow(2, type) selects bit type of the mask: with the mask 5 (binary 101), types 0
        // and 2 report true.
        return (CHECK_BUTTON_USE_STATUS & (int) Math.pow(2, type)) != 0;
    }

    public static void setUse(int type) {
        // The updated mask is written back at once under today's key, so it survives restarts
        // within the same day.
        CHECK_BUTTON_USE_STATUS |= (int) Math.pow(2, type);
        SpUtil.getInstance().setIntValue("systemPage_" + DayUtils.getZeroClockTimestamp(System.currentTimeMillis()), CHECK_BUTTON_USE_STATUS);
    }

    public static boolean isUsed(int type) {
        return (CHECK_BUTTON_USE_STATUS_USED & (int) Math.pow(2, type)) != 0;
    }

    public static void setUsed(int type) {
        CHECK_BUTTON_USE_STATUS_USED |= (int) Math.pow(2, type);
        SpUtil.getInstance().setIntValue("systemPageUsed_" + DayUtils.getZeroClockTimestamp(System.currentTimeMillis()), CHECK_BUTTON_USE_STATUS_USED);

    }


    /**
     * [获取应用程序版本名称信息]
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Returns "" when the lookup throws (the exception is logged) or when the version name is
        // empty.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            int versioncode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

}
