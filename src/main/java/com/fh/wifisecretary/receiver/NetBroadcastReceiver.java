/*
 * Turns Wi-Fi system broadcasts into callbacks on the listeners held in the static list events,
 * and also posts notifications and logs analytics events. Wi-Fi state changes become
 * onWifiEnableChange(enabled, inTransition). Network state changes are handled in three steps. The
 * broadcast's NetworkInfo yields a connected flag and a progress text. A fully connected state
 * also schedules the accelerate job and posts a success notification. Each listener then gets
 * either the progress text, the current SSID with its RSSI, or an empty disconnected report ("",
 * 0, false). Listeners are shared by every instance of this receiver because the list is static.
 */
package com.fh.wifisecretary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.manager.INotificationManager;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.service.MessageJobService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 监听网络连接状态 Des: 记得注册广播
 */

public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * The second flag of onWifiEnableChange is true while Wi-Fi is still enabling or disabling,
     * and false once it has settled. The level passed to onNetConnectChange is the RSSI reported
     * by WifiInfo.
     */
    public static interface NetEvent {
        void onConnectingInfo(String info);//连接信息
        void onNetConnectChange(String connectName, int level, boolean connect);
        void onWifiEnableChange(boolean enable,boolean ing);
    }


    private volatile int jobId=0;
    /**
     * The list is walked with for-each on every broadcast, so a callback must not add or remove
     * listeners, because the ArrayList iterator would then throw ConcurrentModificationException.
     */
    public static List<NetEvent> events = new ArrayList<NetBroadcastReceiver.NetEvent>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {


        }

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {

            // A missing extra defaults to -1, which matches no case, so nothing fires.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            switch (wifiState) {
                // Only the disabling step posts the disconnect notification and logs the analytics
                // event; the later DISABLED broadcast only informs listeners.
                case WifiManager.WIFI_STATE_DISABLING:
                    if (events.size() > 0) {
                        for (NetEvent event : events) {
                            event.onWifiEnableChange(false,true);
                        }
                    }
                    INotificationManager.getInstance().showNotification(context,"wifi连接已断开","wifi已关闭");
                    MobclickAgent.onEvent(context,"eventId_offline_notification_toast");


                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                // An unknown state is reported the same way as a settled disabled state.
                case WifiManager.WIFI_STATE_UNKNOWN: {
                    if (events.size() > 0) {
                        for (NetEvent event : events) {
                            event.onWifiEnableChange(false,false);
                        }
                    }
                    break;
                }
                case android.net.wifi.WifiManager.WIFI_STATE_ENABLING:

                    if (events.size() > 0) {
                        for (NetEvent event : events) {
                            event.onWifiEnableChange(true,true);
                        }
                    }
                    break;
                case android.net.wifi.WifiManager.WIFI_STATE_ENABLED:
                    if (events.size() > 0) {
                        for (NetEvent event : events) {
                            event.onWifiEnableChange(true,false);
                        }
                    }

                    break;

            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The broadcast may carry no WifiInfo; the fallback takes the current info from
            // WifiAdmin.
            WifiInfo wifiInfo = (WifiInfo) intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
            intent.getStringExtra(WifiManager.EXTRA_BSSID);
            if (wifiInfo == null) {
                wifiInfo = WifiAdmin.getInstance(WifiApplication.getApplication()).getWifiInfo();
            }
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                State state = networkInfo.getState();
                boolean isConnected = state == State.CONNECTED;// 当然，这边可以更精确的确定状态
                String connectingInfo="";
                // CONNECTING counts as connected too, so the flag is true during connection; the
                // progress text then decides which callback listeners receive.
                if (state == State.CONNECTED || state == State.CONNECTING) {
                    isConnected=true;
                    // WifiAdmin's info is refreshed before its supplicant state is read just
                    // below.
                    WifiAdmin.getInstance(context).updateWifiInfo();
                    DetailedState detailedState = networkInfo.getDetailedState();
                    WifiAdmin wifiAdmin = WifiAdmin.getInstance(WifiApplication.getApplication());
                    SupplicantState state2 = wifiAdmin.getSupplicantState();
                    if (detailedState == DetailedState.SCANNING) {
                        connectingInfo="扫描中...";
                    } else if (detailedState == DetailedState.CONNECTING) {
                        // Within the CONNECTING detailed state, a supplicant in either WPA
                        // handshake shows the password-verification text instead of the generic
                        // connecting text. Example: a CONNECTED state with detailed state
                        // CONNECTED matches no branch, so the text stays empty and listeners get
                        // the SSID and RSSI.
                        if (state2 == SupplicantState.FOUR_WAY_HANDSHAKE || state2 == SupplicantState.GROUP_HANDSHAKE) {
                            connectingInfo="验证密码中";
                        } else {
                            connectingInfo="连接中...";
                        }
                    } else if (detailedState == DetailedState.AUTHENTICATING) {
                        connectingInfo="验证中...";
                    } else if (detailedState == DetailedState.OBTAINING_IPADDR) {
                        connectingInfo="正在分配IP地址...";
                    } else if (detailedState == DetailedState.DISCONNECTED
                            || detailedState == DetailedState.DISCONNECTING) {
                        connectingInfo="wifi信号断开中...";
                    }
                } else if(state==State.DISCONNECTED||state==State.DISCONNECTING) {
                    isConnected=false;

                    if(wifiInfo!=null) {
                        // The replaceAll removes the double quotes that getSSID puts around UTF-8
                        // network names.
                        INotificationManager.getInstance().showNotification(context, wifiInfo.getSSID().replaceAll("\"","") + "连接已断开","wifi连接已断开");
                    }
                }

                // An unavailable network forces the flag to false, whatever the state was.
                isConnected = networkInfo.isAvailable() && isConnected;
                if (isConnected) {
                    // 这边已经连接到网络了
                    if(wifiInfo!=null&&networkInfo.getDetailedState()== DetailedState.CONNECTED) {
                        // This step runs only when the detailed state is CONNECTED, so the job,
                        // the notification and the analytics event are not triggered while
                        // connection is still in progress.
                        MessageJobService.scheduleAccelerateJob(WifiApplication.getApplication());
                        INotificationManager.getInstance().showNotification(context, "成功连接到" + wifiInfo.getSSID().replaceAll("\"",""),"连接成功");
                        MobclickAgent.onEvent(context,"eventId_notification_connected_toast");
                    }
                }

                if (events.size() > 0) {
                    for (NetEvent event : events) {
                        if(isConnected){
                            // While progress text is present, each listener gets only that text
                            // and no connect-change callback for this broadcast.
                            if(!TextUtils.isEmpty(connectingInfo)){
                                event.onConnectingInfo(connectingInfo);
                                continue;
                            }
                            // If the network is connected but no WifiInfo could be obtained,
                            // listeners get the empty disconnected report.
                            if(wifiInfo!=null) {

                                event.onNetConnectChange(wifiInfo.getSSID().replaceAll("\"",""), wifiInfo.getRssi(), isConnected);
                            }else{
                                event.onNetConnectChange("", 0, false);
                            }
                        }else{
                            // Every state that is not connected arrives here and gets the empty
                            // report, including states other than DISCONNECTED such as SUSPENDED
                            // or UNKNOWN.
                            event.onNetConnectChange("", 0, false);
                    }

                    }
                }

            }

        }
    }





}
