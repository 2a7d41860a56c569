package com.fh.wifisecretary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.Utils;

/**
 * The privacy-agreement consent asked before anything starts. Agree closes it and reports onEnable;
 * disagree reports unEnable and leaves it up, since nothing starts without consent.
 */
public class UserInfoDialog extends Dialog implements View.OnClickListener {

    private final CallBack callBack;

    private UserInfoDialog(Activity activity, CallBack callBack) {
        super(activity, R.style.dialog_password);
        this.callBack = callBack;
        setContentView(R.layout.dialog_user_info);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.enable).setOnClickListener(this);
        findViewById(R.id.un_enable).setOnClickListener(this);
    }

    public static UserInfoDialog buildDialog(Activity activity, CallBack callBack) {
        return new UserInfoDialog(activity, callBack);
    }

    @Override
    public void show() {
        super.show();
        Utils.hideSystemUI(getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enable:
                dismiss();
                if (callBack != null) {
                    callBack.onEnable();
                }
                break;
            case R.id.un_enable:
                if (callBack != null) {
                    callBack.unEnable();
                }
                break;
        }
    }

    public interface CallBack {
        void onEnable();

        void unEnable();
    }
}
