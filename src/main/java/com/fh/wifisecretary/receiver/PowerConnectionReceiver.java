/*
 * Relays charger plug events and battery changes to remote AIDL callbacks collected in callList,
 * and opens PowerActivity when power is connected. Before each broadcast it asks the switch
 * interface whether the power display is on and returns early if not. If no switch interface is
 * set, or the call throws RemoteException, handling goes on. A battery change is reported as an
 * estimate from getPowerTime together with the charge fraction. The battery capacity is read
 * through reflection on the platform's internal PowerProfile class and cached in a static field.
 */
package com.fh.wifisecretary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.RemoteException;

import com.fh.wifisecretary.IPowerChangeAidlInterface;
import com.fh.wifisecretary.ISwitchAidlInterface;
import com.fh.wifisecretary.activity.PowerActivity;

import java.util.ArrayList;
import java.util.List;

public class PowerConnectionReceiver extends BroadcastReceiver {
    private static PowerConnectionReceiver powerConnectionReceiver;
    /**
     * Marked volatile so that a value set on another thread is seen by onReceive.
     */
    volatile ISwitchAidlInterface switchAidlInterface;

    public ISwitchAidlInterface getSwitchAidlInterface() {
        return switchAidlInterface;
    }

    public void setSwitchAidlInterface(ISwitchAidlInterface switchAidlInterface) {
        this.switchAidlInterface = switchAidlInterface;
    }

    public void addIPowerChangeAidlInterface(IPowerChangeAidlInterface ipcai) throws RemoteException {

        // Duplicates are kept, so a callback added twice is called twice per broadcast, and each
        // remove call takes out only its first occurrence.
        callList.add(ipcai);

    }

    public void removeIPowerChangeAidlInterface(IPowerChangeAidlInterface ipcai) throws RemoteException {
        if(callList!=null&&callList.contains(ipcai)){
            callList.remove(ipcai);
        }
    }

    List<IPowerChangeAidlInterface> callList = new ArrayList<IPowerChangeAidlInterface>();

    private PowerConnectionReceiver() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static PowerConnectionReceiver get() {
        if (powerConnectionReceiver == null) {
            powerConnectionReceiver = new PowerConnectionReceiver();

        }
        return powerConnectionReceiver;
    }

    /**
     * A value of 0 means the capacity has not been loaded yet.
     */
    public static double mBatteryCapacity;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (switchAidlInterface != null) {
                if (!switchAidlInterface.isPowerShowOpen()) {
                    return;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        boolean isUSBCharge, isACCharge;
        float battery ;
        switch (intent.getAction()) {

            case Intent.ACTION_POWER_DISCONNECTED: {
                if(callList!=null&&callList.size()>0){
                    for(IPowerChangeAidlInterface ipcai:callList){
                        try {
                            // A RemoteException from one callback is logged, and the loop goes on
                            // to the remaining callbacks.
                            ipcai.onConnectChange(false);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            }
            case Intent.ACTION_POWER_CONNECTED: {
                Intent intent2 = new Intent(context, PowerActivity.class);
                // NEW_TASK is required to start an activity from a receiver context;
                // EXCLUDE_FROM_RECENTS keeps the activity out of the recents list.
                intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            }
            case Intent.ACTION_BATTERY_CHANGED: {
                int plugState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);// 获得当前的充电状态
                isUSBCharge = plugState == BatteryManager.BATTERY_PLUGGED_USB;// 是否USB充电
                isACCharge = plugState == BatteryManager.BATTERY_PLUGGED_AC;// 是否交流充电

                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Example: a level of 45 with a scale of 100 gives 0.45.
                battery = (float) level / scale;
                if(callList!=null&&callList.size()>0){
                    for(IPowerChangeAidlInterface ipcai:callList){
                        try {
                            ipcai.onPowerChange(getPowerTime(context, isUSBCharge, isACCharge), battery);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }


    }


    public static double getPowerTime(Context context, boolean isUSBCharge, boolean isACCharge) {
        // USB charging divides the capacity by 500, while both AC and unplugged divide by 1000.
        // For example, a capacity of 3000 gives 6.0 over USB and 3.0 otherwise.
        double power = isUSBCharge ? getBatteryCapacity(context) / 500 : isACCharge ? getBatteryCapacity(context) / 1000 : getBatteryCapacity(context) / 1000;


        return power;
    }

    public static double getBatteryCapacity(Context context) {
        // If the reflection fails, the field stays 0, so 0 is returned and every later call tries
        // the reflection again.
        if (mBatteryCapacity != 0) return mBatteryCapacity;
        try {
            Object mPowerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(context);
            mBatteryCapacity = (double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(mPowerProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBatteryCapacity;
    }
}
