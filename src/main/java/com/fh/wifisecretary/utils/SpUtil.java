package com.fh.wifisecretary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fh.wifisecretary.WifiApplication;
import com.google.gson.Gson;
import com.syrerix.videobilibiliplayer.model.RegisterDataBean;

import java.util.Map;

/**
 * Singleton around one preference file. The static saveState and getState methods use a separate
 * file, XML_NAME, with a context the caller passes in.
 */
public class SpUtil {
   private SharedPreferences mSharedPreferences;
   private static SpUtil sInstance;


   public static final String lastLoginTime = "lastLoginTime";//最后一次登陆时间
   public static final String Second9CountDown = "Second9CountDown";
   public static final String Second6CountDown = "Second6CountDown";
   public static final String NewUser = "NewUser";
   public static final String NewUserHb = "NewUserHb";
   public static final String IsTripleSign = "IsTripleSign";
   public static final String IsSigninToday = "IsSigninToday";
   public static final String SigninDay = "SigninDay";
    public static final String FirstInstall = "FirstInstall";
    public static final String ChargeSwitch = "ChargeSwitch";
    public static final String lookVideo = "lookVideo";
    public static final String lookVideoTime = "lookVideoTime";
    public static final String HuaWeiChannelSwitch = "HuaWeiChannelSwitch";
    public static final String AutoLauncher = "AutoLauncher";
    public static final String AutoLauncherDialogTime = "AutoLauncherDialogTime";
    public static final String AddSpeedProgress = "AddSpeedProgress";   // 加速滑动进度

    public static final String ChargeSwitchBlackList = "ChargeSwitchBlackList";
    public static final String LocalVideo = "LocalVideo";   // 视频部分: 已看过的视频 (LookVideoModelResults JSON)
    public static final String UserInfo = "UserInfo";   // 视频部分: 本机用户 (RegisterDataBean JSON)







    private static final String XML_NAME = "ad_xml";

    //通过 WifiApplication.getApplication() 获取 SharedPreferences
    private SpUtil() {
        // The application object must exist by the time getInstance is first called.
        mSharedPreferences = WifiApplication.getApplication().getSharedPreferences("DFTui_SharedPreferences", Context.MODE_PRIVATE);
    }

    //保证只启动一此 读写 存储空间
    public static SpUtil getInstance() {
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * apply writes to disk asynchronously. Later reads through this instance see the value at
     * once.
     */
    public void setStringValue(String key, String value) {
        /**
         * 获得一个 Editor 简称编辑器  (sp除了获得，任何扩展 都得再获得一个编辑器)
         */
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public String getStringValue(String key) {
        // A missing key reads as "".
        return mSharedPreferences.getString(key, "");
    }

    public void setMultiStringValue(Map<String, String> paramsMap) {
        if (paramsMap != null && paramsMap.size() != 0) {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with an empty key or an empty value are skipped, so this can neither
                // store "" nor clear a key.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    edit.putString(key, value);
                }
            }
            edit.apply();
        }
    }

    /**
     * Returns null when no keys are given. An empty key gives "" in its slot, keeping the result
     * aligned with the input.
     */
    public String[] getMultiStringValue(String... keys) {
        if (keys == null || keys.length == 0) {
            return null;
        }
        String[] strs = new String[keys.length];

        for (int i = 0; i < strs.length; i++) {
            strs[i] = TextUtils.isEmpty(keys[i]) ? "" : mSharedPreferences.getString(keys[i], "");
        }
        return strs;
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean defaultB) {
        return mSharedPreferences.getBoolean(key, defaultB);
    }

    public boolean getBooleanValueBaseTrue(String key) {
        return mSharedPreferences.getBoolean(key, true);
    }

    public void setMultiBooleanValue(Map<String, Boolean> paramsMap) {
        if (paramsMap != null && paramsMap.size() != 0) {
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            for (Map.Entry<String, Boolean> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                Boolean value = entry.getValue();
                if (!TextUtils.isEmpty(key) ) {
                    // Values must be non-null, because each one is unboxed.
                    edit.putBoolean(key, value);
                }
            }
            edit.apply();
        }
    }

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }
    /**
     * A missing key reads as 0.
     */
    public Long getLongValue(String key) {
        return mSharedPreferences.getLong(key,0);
    }

    /**
     * A missing key reads as 0.
     */
    public int geIntValue(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    /**
     * The video part's own user, stored as JSON under UserInfo. Like the other getters, a missing
     * key reads as empty: a user with no ids or name and sex "0".
     */
    public RegisterDataBean getUserInfo() {
        String json = mSharedPreferences.getString(UserInfo, "");
        if (TextUtils.isEmpty(json)) {
            return new RegisterDataBean("", "", "", "", "0", 0L);
        }
        return new Gson().fromJson(json, RegisterDataBean.class);
    }

    public int getIntValue(String key, int defaultRes) {
        return mSharedPreferences.getInt(key, defaultRes);
    }

    public boolean[] getMultiBooleanValue(String[] keys) {
        if (keys != null && keys.length != 0) {
            boolean[] strs = new boolean[keys.length];

            for (int i = 0; i < strs.length; i++) {
                // An empty key reads as false without touching the file.
                strs[i] = TextUtils.isEmpty(keys[i]) ? false : mSharedPreferences.getBoolean(keys[i], false);
            }
            return strs;
        } else {
            return null;
        }
    }

    /**
     * All removals go into one apply. Passing no keys still applies an empty edit.
     */
    public void removeValue(String... keys) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        for (String key : keys) {
            edit.remove(key);
        }
        edit.apply();
    }

    /**
     * Null removes the key. Boolean, Integer, String and Long are stored natively; anything else,
     * including Float and Double, is stored as Gson JSON. commit finishes the write before
     * returning, unlike the instance setters.
     */
    public static void saveState(Context context, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            editor.putString(key, json);
        }
        editor.commit();
    }

    /**
     * Types are matched by simple name. Missing keys give false, -1, "" or -1L; for any other
     * class, a missing or empty entry gives null. Read with the same class used to save, because
     * non-native values are JSON text.
     */
    public static <T> T getState(Context context, Class<T> clazz, String key) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);
        if (clazz.getSimpleName().equals(Boolean.class.getSimpleName())) {
            return (T) Boolean.valueOf(sp.getBoolean(key, false));
        } else if (clazz.getSimpleName().equals(Integer.class.getSimpleName())) {
            return (T) Integer.valueOf(sp.getInt(key, -1));
        } else if (clazz.getSimpleName().equals(String.class.getSimpleName())) {
            return (T) sp.getString(key, "");
        } else if (clazz.getSimpleName().equals(Long.class.getSimpleName())) {
            return (T) Long.valueOf(sp.getLong(key, -1));
        } else if (clazz.getSimpleName().equals(Boolean.class.getSimpleName())) {
            return (T) Boolean.valueOf(sp.getBoolean(key, false));
        } else {
            String json = sp.getString(key, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Gson gson = new Gson();
            return (T) gson.fromJson(json, clazz);
        }
    }

    /**
     * 清除配置
     */
    public void clear() {

        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear();
        // commit blocks until the cleared file is written.
        edit.commit();
    }
}
