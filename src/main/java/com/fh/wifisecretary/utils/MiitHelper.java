package com.fh.wifisecretary.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Passes the OAID, VAID and AAID reported by the MSA SDK to the AppIdsUpdater given at
 * construction.
 */
public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;
    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        CallFromReflect(cxt);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With a null supplier the callback is never called.
        if (_supplier==null) {
            return;
        }
        String oaid = _supplier.getOAID();

        String vaid = _supplier.getVAID();

        String aaid = _supplier.getAAID();

        //通过callback传递id字符串
        if(_listener!=null) {
            _listener.OnIdsAvalid(oaid,vaid,aaid);
        }

    }

    /**
     * Returns the SDK's init result code, which getDeviceIds discards.
     */
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);

    }

    /**
     * 用于获取oaid,vaid,aaid之后的回调通知
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }

}
