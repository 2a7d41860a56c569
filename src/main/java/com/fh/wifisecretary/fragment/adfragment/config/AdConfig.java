/*
 * Holds the app id, app key and placement ids for the ad SDK; SplashAdFragment passes
 * TOP_ON_SPLASH to ATSplashAd.
 */
package com.fh.wifisecretary.fragment.adfragment.config;

public class AdConfig {
    public final static String TOP_ON_ID = "YOUR_TOPON_APP_ID";
    public final static String TOP_ON_KEY = "YOUR_TOPON_APP_KEY";

    public final static String TOP_ON_SPLASH = "YOUR_TOPON_SPLASH_PLACEMENT_ID";

    public final static String TOP_ON_MESSAGE = "YOUR_TOPON_MESSAGE_PLACEMENT_ID";
    public final static String TOP_ON_REWARD = "YOUR_TOPON_REWARD_PLACEMENT_ID";

}
