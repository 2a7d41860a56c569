package com.syrerix.videobilibiliplayer;

import android.app.Application;

import com.syrerix.videobilibiliplayer.constant.HttpConstant;

public interface DFTui {
    static DFTui get() {
        return DFTui_imp.get();
    }

    static void init(Application application, String appId) {
        setAppId(appId);
        DFTui_imp.init(application);
    }

    static void init(Application application,String appId,boolean isDebug) {
        setAppId(appId);
        HttpConstant.DEBUG_STATUS = isDebug;
        DFTui_imp.init(application);
    }


    static void setDebug(boolean isDebug){
        HttpConstant.DEBUG_STATUS = isDebug;
    }

    static void setAppId(String appId) {
        DFTui_imp.APP_ID = appId;
    }

    static void setPubChannel(String pubChannel) {
        DFTui_imp.PUB_CHANNEL = pubChannel;
    }

    static String getPubChannel() {
        return DFTui_imp.PUB_CHANNEL;
    }

    Application getContext();

    String getAppId();
}
