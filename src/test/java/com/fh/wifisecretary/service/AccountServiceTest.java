package com.fh.wifisecretary.service;

import static org.junit.Assert.assertEquals;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    @Test
    public void bindingForTheAuthenticatorHandsOutAnAuthenticatorBinder() throws Exception {
        AccountService service = Robolectric.setupService(AccountService.class);
        IBinder binder = service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        assertEquals("android.accounts.IAccountAuthenticator", binder.getInterfaceDescriptor());
    }
}
