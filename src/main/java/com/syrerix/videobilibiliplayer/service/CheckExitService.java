package com.syrerix.videobilibiliplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started with the part (every DFTui.get()); it watches for the user removing the app's task and
 * then stops, so nothing of the part outlives the closed app.
 */
public class CheckExitService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
