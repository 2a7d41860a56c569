// Stand-in for Umeng push (not served on Maven Central): a pushed message. display_type is "custom" for a custom
// (silent) message and "notification" for a notification message.
package com.umeng.message.entity;

public class UMessage {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String custom;

    public UMessage(String display_type) {
        this.display_type = display_type;
    }
}
