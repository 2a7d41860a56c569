/*
 * Returns the OAID from VApplication when it reports support, otherwise the IMEI via UniqueUtil,
 * and logs the result.
 */
package com.syrerix.videobilibiliplayer.tongji;

import android.content.Context;

import com.privalio.sdk.baseutils.log.Logs;
import com.privalio.sdk.baseutils.unique.UniqueUtil;
import com.syrerix.videobilibiliplayer.VApplication;

/**
 * 查询oaid
 */
public class OAIDUtil {
    /**
     * @内容：通过设备获取oaid 需要oaid sdk配合，不支持时取IMEI
     */
    public static String getOaid(Context context) {
        String oaid = "";
        try {
            // Context is used only for the IMEI; any exception leaves the initial empty value as
            // the result.
            if (VApplication.isSupportOaid()) {
                oaid = VApplication.getOaid();
            } else {
                oaid = UniqueUtil.getIMEI(context);
            }
            Logs.i("oaid= " + oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }
}
