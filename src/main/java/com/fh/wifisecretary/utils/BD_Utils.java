/*
 * Loads one content ad per call and shows it as a notification. loadAd builds a NativeCPUManager
 * with a new BD_Utils as its listener. It tags the request with a persisted 16-character user id
 * and advances a persisted page index. When onAdLoaded fires, getItemViewType picks an image URL
 * for the first item. Glide fetches that image as a bitmap and hands it, with the item, to
 * INotificationManager. The remaining listener callbacks do nothing.
 */
package com.fh.wifisecretary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.manager.INotificationManager;

import java.util.List;
import java.util.UUID;

public class BD_Utils implements NativeCPUManager.CPUAdListener {

    private static int getPageIndex() {
        // Reads, increments and saves the stored index before returning, so each load asks for the
        // next page: a stored 0 yields page 1, and the following call yields page 2.
        int pageIndex = SpUtil.getInstance().getIntValue("BD_Utils_pageIndex", 0);
        Log.e("Nothing_","pageIndex"+pageIndex);
        pageIndex = pageIndex + 1;
        SpUtil.getInstance().setIntValue("BD_Utils_pageIndex", pageIndex);
        return pageIndex;
    }

    public static void loadAd(Context context) {
        NativeCPUManager mCpuManager = new NativeCPUManager(context, "YOUR_BAIDU_APP_ID", new BD_Utils());
        mCpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        mCpuManager.setLpDarkMode(false);
        mCpuManager.setPopDialogIfDownloadAd(true);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        String outter = SpUtil.getInstance().getStringValue("SharedPreUtils.OUTER_ID");

        if (TextUtils.isEmpty(outter)) {
            // Removing the dashes from a random UUID leaves 32 hex characters, of which the first
            // 16 are kept; the id is generated once and reused on later loads.
            outter = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SpUtil.getInstance().setStringValue("SharedPreUtils.OUTER_ID", outter);
        }

        builder.setCustomUserId(outter);
        mCpuManager.setRequestParameter(builder.build());
        mCpuManager.setRequestTimeoutMillis(5000);
        // Only one item per page is requested, which matches onAdLoaded using nothing but
        // adData.get(0).
        mCpuManager.setPageSize(1);


        mCpuManager.loadAd(getPageIndex(), 1001, true);

    }

    @Override
    public void onAdLoaded(final List<IBasicCPUData> adData) {

        Log.e("Nothing_onAdLoaded","onAdLoaded");

        // Skips a null or empty list and a null first item; any items after the first are ignored.
        if(adData!=null && !adData.isEmpty() && adData.get(0)!=null) {
            Glide.with(WifiApplication.getApplication())
                    .asBitmap()
                    .load(getItemViewType(adData.get(0)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The notification is posted only after the bitmap has loaded, since no
                        // failure callback is overridden; a failed image load shows nothing.
                        INotificationManager.getInstance().showBDNotification(WifiApplication.getApplication(), adData.get(0), resource);
                    }
                });
        }
    }

    /**
     * Load errors are ignored, with no retry and no notification.
     */
    @Override
    public void onAdError(String s, int i) {

    }

    @Override
    public void onAdStatusChanged(String s) {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
    }


    /**
     * Video items use their thumbnail. Otherwise, "ad" items with large images, and any item
     * without small images, use the first large URL, and the rest use the first small one; with no
     * images at all it returns "". Example: type "news" with small [s1] and large [u1] gives s1,
     * while type "ad" with the same lists gives u1.
     */
    public String getItemViewType(IBasicCPUData item) {
        String key = item.getType();
        List<String> urls = item.getImageUrls();
        List<String> smallUrls = item.getSmallImageUrls();
        if (key.equals("video")) {
            return item.getThumbUrl();
        }
        if (smallUrls != null && smallUrls.size() >= 1 || urls != null && urls.size() >= 1) {
            if (item.getType().equals("ad") && urls != null && urls.size() >= 1 || smallUrls == null || smallUrls.size() < 1) {
                return urls.get(0);
            } else {
                return smallUrls.get(0);
            }
        } else {
            return "";
        }
    }
}
