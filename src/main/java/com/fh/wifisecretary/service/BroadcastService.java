package com.fh.wifisecretary.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;

import com.fh.wifisecretary.IPowerChangeAidlInterface;
import com.fh.wifisecretary.IPowerManagerAidlInterface;
import com.fh.wifisecretary.ISwitchAidlInterface;
import com.fh.wifisecretary.activity.ScreenActivity;
import com.fh.wifisecretary.manager.INotificationManager;
import com.fh.wifisecretary.receiver.PowerConnectionReceiver;
import com.fh.wifisecretary.utils.SettingManager;

/**
 * The app's background service: it keeps the persistent notification up (foreground), listens to
 * the charger through PowerConnectionReceiver and to the screen going off (the lock-screen feed),
 * and hands out the manager through which screens follow the battery.
 */
public class BroadcastService extends Service {
    /** Id of the persistent notification; 1 is the Wi-Fi notice, keyed notifications start at 3. */
    public static final int NOTIFICATION_ID = 2;

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && SettingManager.isScreenOpen()) {
                INotificationManager.getInstance().getLockNotification(context, ScreenActivity.class);
            }
        }
    };

    private final IPowerManagerAidlInterface.Stub manager = new IPowerManagerAidlInterface.Stub() {
        @Override
        public void addIPowerChangeAidlInterface(IPowerChangeAidlInterface callback) throws RemoteException {
            PowerConnectionReceiver.get().addIPowerChangeAidlInterface(callback);
        }

        @Override
        public void removeIPowerChangeAidlInterface(IPowerChangeAidlInterface callback) throws RemoteException {
            PowerConnectionReceiver.get().removeIPowerChangeAidlInterface(callback);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, INotificationManager.getNotification(this));

        PowerConnectionReceiver.get().setSwitchAidlInterface(new ISwitchAidlInterface.Stub() {
            @Override
            public boolean isPowerShowOpen() {
                return SettingManager.isPowerShowOpen();
            }
        });
        IntentFilter powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        powerFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(PowerConnectionReceiver.get(), powerFilter);
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // The keep-alive job brings this service back if it is stopped.
        startService(new Intent(this, MyJobService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start on O+ may be a startForegroundService, which must be answered with startForeground.
        startForeground(NOTIFICATION_ID, INotificationManager.getNotification(this));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return manager;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(PowerConnectionReceiver.get());
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
}
