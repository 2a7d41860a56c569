// Stand-in for the xunmeng xmads content SDK (not served on Maven Central). initActivity reports success (code 0);
// showContentView answers the registered callback with "contentfragment" and a plain Fragment as the content
// object, since the short-video service itself can't be had here.
package com.xunmeng.xmads;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.xunmeng.xmads.adbean.XMAdHolder;
import com.xunmeng.xmads.callback.AdModel;
import com.xunmeng.xmads.inter.XMGetInfoCallback;

public class XmAdsManager {
    public static final String RESULT_CONTENT_FRAGMENT = "contentfragment";
    private static XmAdsManager instance;
    private AdModel.AdCallback callback;

    public static synchronized XmAdsManager getInstance() {
        if (instance == null) {
            instance = new XmAdsManager();
        }
        return instance;
    }

    public void initActivity(Activity activity, XMGetInfoCallback callback) {
        callback.callResult(0, "success");
    }

    public void setCallback(AdModel.AdCallback callback) {
        this.callback = callback;
    }

    public void showContentView(String posId, String mode, Activity activity, String extra) {
        Log.d("XmAdsManager", "content " + posId + " " + mode + " " + extra);
        if (callback != null) {
            callback.callResult(0, RESULT_CONTENT_FRAGMENT, new XMAdHolder(mode, new Fragment()));
        }
    }
}
