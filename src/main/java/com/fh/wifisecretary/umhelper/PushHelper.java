/*
 * Sets up push messaging in two stages. preInit configures the ACCS client and pre-initializes
 * UMConfigure, then calls init unless told to stop there. init completes configuration, installs a
 * message handler and registers the device. Custom messages matching the top-news marker load an
 * ad through BD_Utils, and every notification message starts BroadcastService and then loads an
 * ad. The vendor channels are then registered directly in the main process, or through
 * WifiApplication.RunOnUI otherwise.
 */
package com.fh.wifisecretary.umhelper;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.service.BroadcastService;
import com.fh.wifisecretary.utils.BD_Utils;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    private static final String TAG = PushHelper.class.getSimpleName();
    // 消息推送
    private static final String MESSAGE_TOP = "__TOPNEWS__";

    /**
     * With onlyPreInit true, setup stops after pre-initialization: no handler is installed and
     * nothing is registered until init is called separately.
     */
    public static void preInit(Context context, boolean onlyPreInit) {
        // init accs
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            // An ACCS setup failure is only printed, so UMConfigure.preInit and init still run
            // afterwards.
            e.printStackTrace();
        }
        // init push
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
        if (!onlyPreInit) {
            init(context);
        }
    }
    public static void init(final Context context) {
        // init
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        // init pushAgent
        PushAgent pushAgent = PushAgent.getInstance(context);
        // handle custom upmsg
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 处理通知
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.e("Nothing", "getNotification");
                return super.getNotification(context, msg);
            }

            /**
             * 自定义消息：收到热点消息时加载广告
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                Log.e("Nothing_umeng", "dealWithCustomMessage="+msg.custom);
                // Only a payload exactly equal to MESSAGE_TOP loads an ad; any other custom
                // payload is logged and dropped.
                if (msg != null && !TextUtils.isEmpty(msg.custom) && msg.custom.equals(MESSAGE_TOP)) {
                    BD_Utils.loadAd(context);
                }
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // From Android O on, a service started from the background must go through
                // startForegroundService, and the platform then expects BroadcastService to call
                // startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, BroadcastService.class));
                } else {
                    context.startService(new Intent(context, BroadcastService.class));
                }
                Log.e("Nothing_umeng", "dealWithNotificationMessage="+msg.title);
                // Unlike custom messages, every notification message loads an ad with no payload
                // check.
                BD_Utils.loadAd(context);

            }
        };
        pushAgent.setMessageHandler(messageHandler);

        // register push
        Log.e(TAG, "pushAgent.register");
        // Registration completes asynchronously; the device token or the failure code and
        // description are only logged, not stored.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });

        // register device channel ： huawei mi oppo vivo meizu
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        } else {
            WifiApplication.getApplication().RunOnUI( new Runnable() {
                @Override
                public void run() {
                    registerDeviceChannel(context);
                }
            });
        }
    }

    /**
     * Registers the five vendor channels one after another with their keys from PushConstants; the
     * Huawei call takes an Application, hence the cast of the application context.
     */
    private static void registerDeviceChannel(Context context) {
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY); // 初始化小米通道

        HuaWeiRegister.register((Application) context.getApplicationContext()); // 初始化华为通道

        MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY); // 初始化魅族通道

        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET); // 初始化OPPO通道

        VivoRegister.register(context); // 初始化VIVO通道
    }


    /**
     * Delegates to UMUtils to decide whether the calling process is the app's main process, which
     * selects the registration path in init.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }
}
