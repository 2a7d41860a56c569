package com.fh.wifisecretary.utils;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.text.DecimalFormat;

public class NetSpeedUtil {

    public final static DecimalFormat showFloatFormat = new DecimalFormat("0.00");
    //启动带宽检测
    public static void startSampling(){
        DeviceBandwidthSampler.getInstance().startSampling();
    }

    //关闭带宽检测
    public static void stopSampling(){
        DeviceBandwidthSampler.getInstance().stopSampling();
    }
    //获取当前带宽质量
    public static String getCurrentBandwidthQuality(){
         ConnectionQuality connectionQuality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
         if (connectionQuality!=null){
             return connectionQuality.toString();
         }
         return "unknown";
    }

    public static double getDownloadKBytesPerSecond(){
        // The sampler reports kilobits per second, and dividing by 8 gives kilobytes. Example:
        // 8192 becomes 1024.0, which showSpeed renders as "1.00 MB/s".
        return ConnectionClassManager.getInstance().getDownloadKBitsPerSecond() / 8;
    }

    /**
     * Expects KB/s. Values of 1024 and above switch to MB/s, with two decimals either way.
     */
    public static String showSpeed(double d ){
        if (d >= 1024){
            return showFloatFormat.format(d/1024)+" MB/s";
        }
        return showFloatFormat.format(d)+" KB/s";
    }
}
