package com.fh.wifisecretary.utils;

public class SettingManager {
    public static final String SCREEN_SWITCH_SP_KEY = "wifi_s_sp_screen_switch_key";
    public static final String POWER_SWITCH_SP_KEY = "wifi_s_sp_power_switch_key";


    /**
     * Order matters: callers index these keys by position, and getPowerSwitchStatus and
     * savePowerSwitchStatus assume exactly five entries.
     */
    public static final String[] POWER_SWITCH_SP_KEYS = new String[]{
            POWER_SWITCH_SP_KEY + "public_devices_power_take"//公共场所接入时产生的电流弹出
            ,POWER_SWITCH_SP_KEY + "lower_power_take"//电量低时产生的电流弹出
            ,POWER_SWITCH_SP_KEY + "full_power_take"//充电完成产生的电流弹出
            ,POWER_SWITCH_SP_KEY + "message_take"//连接时产生的消息弹出
            ,POWER_SWITCH_SP_KEY + "power_listener"//充电监听
    };



    /**
     * An unset switch reads as on, because defaults go through getBooleanValueBaseTrue.
     */
    public static boolean isScreenOpen(){
       return  SpUtil.getInstance().getBooleanValueBaseTrue(SCREEN_SWITCH_SP_KEY);
    }

    /**
     * The power popup switch is the low-battery entry at index 1.
     */
    public static boolean isPowerShowOpen(){
        return  SpUtil.getInstance().getBooleanValueBaseTrue(POWER_SWITCH_SP_KEYS[1]);
    }

    public static void upPowerShowSwitch(boolean isOpen){
        SpUtil.getInstance().setBooleanValue(POWER_SWITCH_SP_KEYS[1],isOpen);
    }

    public static void upScreenSwitch(boolean isOpen){
        SpUtil.getInstance().setBooleanValue(SCREEN_SWITCH_SP_KEY,isOpen);
    }

    public static boolean[] getPowerSwitchStatus() {
        boolean[] resBool = new boolean[5];
        resBool[0] = SpUtil.getInstance().getBooleanValueBaseTrue(POWER_SWITCH_SP_KEYS[0]);
        resBool[1] = SpUtil.getInstance().getBooleanValueBaseTrue(POWER_SWITCH_SP_KEYS[1]);
        resBool[2] = SpUtil.getInstance().getBooleanValueBaseTrue(POWER_SWITCH_SP_KEYS[2]);
        resBool[3] = SpUtil.getInstance().getBooleanValueBaseTrue(POWER_SWITCH_SP_KEYS[3]);
        resBool[4] = SpUtil.getInstance().getBooleanValueBaseTrue(POWER_SWITCH_SP_KEYS[4]);
        return resBool;
    }

    /**
     * Arrays shorter than five are rejected and nothing is written. Elements past index 4 are
     * ignored. Each key is applied separately.
     */
    public static boolean savePowerSwitchStatus(final boolean[] statusBool) {
        if (statusBool != null && statusBool.length >= 5) {
            for (int i = 0; i < 5; i++) {
                SpUtil.getInstance().setBooleanValue(POWER_SWITCH_SP_KEYS[i], statusBool[i]);
            }
            return true;
        }
        return false;
    }

}
