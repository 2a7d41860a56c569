/*
 * Builds broadcast Intents kept inside this app and holds the action strings and type codes such
 * broadcasts carry.
 */
package com.fh.wifisecretary.config;

import android.content.Context;
import android.content.Intent;

public class ServiceTypeConfig {

    /**
     * 广播接受器接收静态广播标识
     */
    public static final int INTENT_FLAG_STATIC = 20971520;

    /**
     * 获取一个限定在本应用包内的Intent对象
     *
     * @param context
     * @param action
     */
    public static Intent getIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        // addFlags ORs INTENT_FLAG_STATIC into any flags already on the Intent rather than
        // replacing them.
        intent.addFlags(INTENT_FLAG_STATIC);
        return intent;
    }

    /**
     * 通知栏停止广播接收标识
     */
    public static final String BROADCAST_SERVICE_DESTROY_NOTIFICATION_ALL = "com.fh.wifisecretary.notification.all";

    /**
     * Each action string must stay distinct from the others, since receivers match broadcasts by
     * exact action text.
     */
    public static final String BROADCAST_SERVICE_DESTROY_NOTIFICATION_SYSTEM_SERVICE = "com.fh.wifisecretary.notification.systemservice";

    public static final String BROADCAST_SERVICE_DESTROY_NOTIFICATION_BROADCAST_SERVICE = "com.fh.wifisecretary.notification.broadcastservice";


    /**
     * SystemService  onDestroy
     */
    public static final int SERVICE_TYPE_SystemService_onDestroy = 1;
}
