/*
 * Defines analytics event id strings, every one beginning with eventId_ and all distinct, grouped
 * by feature: points sign-in and tasks, several ad formats, new-user and sign dialogs, and
 * notification actions. These are plain constants, and the string value, not the field name, is
 * the id, so editing a value yields a different event id while renaming a field does not.
 */
package com.fh.wifisecretary.config;

public class UmengConfig {
    /**
     * 积分页签到
     */
    public static final String EVENT_MONEY_SIGN = "eventId_money_sign";

    /**
     * 积分页三倍签到
     */
    public static final String EVENT_MONEY_SIGN3X = "eventId_money_sign3x";

    /**
     * 积分头部通知栏提示按钮点击
     */
    public static final String BUTTON_POWER_TOAST = "eventId_button_power_click";

    /**
     * 进入积分页
     */
    public static final String EVENT_SIGNAL_PAGE = "eventId_signal_page";

    /**
     * 积分任务，看视频加入
     */
    public static final String EVENT_MONEY_TASK_VIDEO_JOIN = "eventId_money_task_videojoin";

    /**
     * 积分任务，看视频领取
     */
    public static final String EVENT_MONEY_TASK_VIDEO_CLAIM = "eventId_money_task_videoclaim";

    /**
     * 广告事件
     */
    public static final String EVENT_AD_SPLASH_SHOW = "eventId_ad_splash_show";
    /**
     * The splash, reward and feed ads each have a show and click pair sharing one stem.
     */
    public static final String EVENT_AD_SPLASH_CLICK = "eventId_ad_splash_click";

    //返回优惠券【回退】
    public static final String INTER_AD_SHOW = "eventId_inter_ad_show";
    /**
     * With INTER_AD_SHOW and INTER_AD_CLOSE this forms a show, click, close triple on the inter_ad
     * stem.
     */
    public static final String INTER_AD_CLICK = "eventId_inter_ad_click";
    public static final String INTER_AD_CLOSE = "eventId_inter_ad_close";//【关闭】

    public static final String EVENT_AD_REWARD_SHOW = "eventId_ad_reward_show";
    public static final String EVENT_AD_REWARD_CLICK = "eventId_ad_reward_click";

    public static final String EVENT_AD_FEED_SHOW = "eventId_ad_feed_show";
    public static final String EVENT_AD_FEED_CLICK = "eventId_ad_feed_click";

    public static final String NEW_USER_DIALOG_SHOW = "eventId_newUser_dialog_show";
    public static final String NEW_USER_DIALOG_CLOSE = "eventId_newUser_dialog_close";
    public static final String NEW_USER_COIN_GET = "eventId_newUser_coin_get";

    /**
     * GENERATE_SIGN stands apart from the three ADVANCE_SIGN_DIALOG ids, whose values shorten the
     * stem to advSign.
     */
    public static final String GENERATE_SIGN = "eventId_generate_sign";
    public static final String ADVANCE_SIGN_DIALOG_SHOW = "eventId_advSign_dialog_show";
    public static final String ADVANCE_SIGN_DIALOG_CLICK = "eventId_advSign_dialog_click";
    public static final String ADVANCE_SIGN_DIALOG_CLOSE = "eventId_advSign_dialog_close";

    //全屏广告
    public static final String FULL_SCREEN_SHOW = "eventId_full_screen_show";
    /**
     * Only show and close ids exist for this full-screen format, and likewise for the connect
     * variant below.
     */
    public static final String FULL_SCREEN_CLOSE = "eventId_full_screen_close";

    //连接全屏广告
    public static final String FULL_POWER_CONNECT_SHOW = "eventId_full_power_connect_show";
    public static final String FULL_POWER_CONNECT_CLOSE = "eventId_full_power_connect_close";

    /**
     * Values keep the lucky_hb stem across show, click and close.
     */
    public static final String LUCKY_HB_SHOW = "eventId_lucky_hb_show";
    public static final String LUCKY_HB_CLICK = "eventId_lucky_hb_click";
    public static final String LUCKY_HB_CLOSE = "eventId_lucky_hb_close";

    //通知栏
    public static final String NOTIFICATION_STATIC_PARENT = "eventId_notification_parent";   //通知栏父事件
    public static final String NOTIFICATION_STATIC_SIGNAL_CHECK = "eventId_notification_signal_check";   //通知栏信号检测
    public static final String NOTIFICATION_STATIC_SPEED_SHOW = "eventId_notification_speed_show";   //通知栏网速查询
    public static final String NOTIFICATION_STATIC_SAFE_SELF = "eventId_notification_safe_self";   //通知栏安全自检
    public static final String NOTIFICATION_STATIC_SAFE_CHECK = "eventId_notification_safe_check";   //通知栏安全网络检测

    public static final String NOTIFICATION_CONNECT_SUCCESS = "eventId_notification_connect_success";
    /**
     * The value spells disconnect in full, unlike the DIS in the field name.
     */
    public static final String NOTIFICATION_CONNECT_DIS = "eventId_notification_disconnect";
    /**
     * The value says optimize_network_speed while the field name omits network.
     */
    public static final String NOTIFICATION_OPTIMIZE_SPEED = "eventId_notification_optimize_network_speed";   //网速检测
    public static final String NOTIFICATION_SIGNAL_JAMMED = "eventId_notification_signal_jammed";   //信号屏蔽


    public static final String NOTIFICATION_TT_MESSAGE = "eventId_notification_tt_message";   //通知栏推送
    public static final String NOTIFICATION_TT_MESSAGE_TOAST = "eventId_notification_tt_message_toast";   //修改网络时，重新弹出


}
