package com.fh.wifisecretary.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Posts receive and send rates to the given handler once per second. Message what 100 carries the
 * receive rate and 101 the send rate, each as a string in obj.
 */
public class NetWorkSpeedUtils {

    private Context context;

    private Handler mHandler;

    public final static DecimalFormat showFloatFormat = new DecimalFormat("0.00");

    public NetWorkSpeedUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    private long lastRxTotalRxBytes = 0;
    private long lastRxTimeStamp = 0;

    private long lastTxTotalRxBytes = 0;
    private long lastTxTimeStamp = 0;


    /**
     * Baselines are taken before scheduling, so the first tick measures about one second of
     * traffic.
     */
    public void startShowNetSpeed() {
        lastRxTotalRxBytes = getTotalRxBytes();
        lastRxTimeStamp = System.currentTimeMillis();

        lastTxTotalRxBytes = getTotalTxBytes();
        lastTxTimeStamp = System.currentTimeMillis();
        Timer timer = new Timer();
        timer.schedule(task, 1000, 1000); // 1s后启动任务，1s执行一次
    }

    private long getTotalRxBytes() {
        // Counters are in KB (bytes / 1024). Returns 0 when the platform reports UNSUPPORTED.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    private long getTotalTxBytes() {
        return TrafficStats.getUidTxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxBytes() / 1024);//转为KB
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            showNetRxSpeed();
            showNetTxSpeed();
        }
    };

    private void showNetRxSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // KB delta × 1000 / elapsed ms, with two fractional digits appended after a dot. Example:
        // 350 KB over 1200 ms gives 291 remainder 800, so obj is "291.66".
        long speed = ((nowTotalRxBytes - lastRxTotalRxBytes) * 1000 / (nowTimeStamp - lastRxTimeStamp));//毫秒转换
        long speed2 = ((nowTotalRxBytes - lastRxTotalRxBytes) * 1000 % (nowTimeStamp - lastRxTimeStamp)) * 100 / (nowTimeStamp - lastRxTimeStamp);//毫秒转换
        lastRxTimeStamp = nowTimeStamp;
        lastRxTotalRxBytes = nowTotalRxBytes;

        // Messages are sent from the Timer thread. The handler's looper decides which thread
        // handles them.
        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        msg.obj = String.valueOf(speed) + "." + (speed2 < 10 ? "0" : "") + String.valueOf(speed2);
        mHandler.sendMessage(msg);
    }

    private void showNetTxSpeed() {
        long nowTotalRxBytes = getTotalTxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long speed = ((nowTotalRxBytes - lastTxTotalRxBytes) * 1000 / (nowTimeStamp - lastTxTimeStamp));//毫秒转换
        long speed2 = ((nowTotalRxBytes - lastTxTotalRxBytes) * 1000 % (nowTimeStamp - lastTxTimeStamp)) * 100 / (nowTimeStamp - lastTxTimeStamp);//毫秒转换
        lastTxTimeStamp = nowTimeStamp;
        lastTxTotalRxBytes = nowTotalRxBytes;



        Message msg = mHandler.obtainMessage();
        msg.what = 101;
        msg.obj = String.valueOf(speed) + "." + (speed2 < 10 ? "0" : "") + String.valueOf(speed2);
        mHandler.sendMessage(msg);
    }


    /**
     * Takes KB/s as text. Example: "2048" gives "2.00 MB/s". Unparseable input comes back as the
     * raw text plus " kb/s".
     */
    public static String showSpeed(String mKbs) {
        String result = mKbs + " kb/s";
        try {

            float mKb = Float.parseFloat((String) mKbs);
            if (mKb >= 1024) {
                result = showFloatFormat.format(mKb / 1024) + " MB/s";
            } else {
                result = showFloatFormat.format(mKb) + " KB/s";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
