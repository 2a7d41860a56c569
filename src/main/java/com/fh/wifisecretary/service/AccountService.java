/*
 * Bound service that returns, on each bind, the binder of a new IAuthenticator built for this
 * service.
 */
package com.fh.wifisecretary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fh.wifisecretary.model.IAuthenticator;

public class AccountService extends Service {
    public AccountService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return new IAuthenticator(this).getIBinder();
    }
}
