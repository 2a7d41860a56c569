/*
 * Shows a non-cancellable dialog asking the user to enable permissions and reports the choice
 * through CallBack. Only the constructor that takes a CallBack loads the layout and wires the two
 * buttons. buildDialog(Context) goes through the theme constructor, which does neither.
 */
package com.fh.wifisecretary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.Utils;

public class RequestPermissionsDialog extends Dialog implements View.OnClickListener {


    public RequestPermissionsDialog(Context context) {
        super(context);
    }


    public RequestPermissionsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public RequestPermissionsDialog(Context context, int theme, CallBack callBack) {
        super(context, theme);
        this.context = context;
        this.callBack = callBack;
        // The layout must be set before initView looks up the buttons.
        setContentView(R.layout.dialog_unpermissions);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }


    protected RequestPermissionsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static RequestPermissionsDialog buildDialog(Context context) {
        RequestPermissionsDialog dialog = new RequestPermissionsDialog(context, R.style.dialog_password);
        return dialog;
    }

    public static RequestPermissionsDialog buildDialog(Context context, CallBack callBack) {
        RequestPermissionsDialog dialog = new RequestPermissionsDialog(context, R.style.dialog_password, callBack);
        return dialog;
    }

    private void initView() {
        enable_btn = findViewById(R.id.enable);
        un_enable = findViewById(R.id.un_enable);
        enable_btn.setOnClickListener(this);
        un_enable.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // System bars are hidden after the window is shown.
        Utils.hideSystemUI(getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enable:
                if (callBack != null) {
                    callBack.onEnable();
                }
                this.dismiss();
                break;
            // Declining notifies the callback but, unlike enable, leaves the dialog open.
            case R.id.un_enable:
                if (callBack != null) {
                    callBack.unEnable();
                }
                break;
        }
    }

    private Context context;
    private View enable_btn;
    private View un_enable;

    public interface CallBack {
        void onEnable();

        void unEnable();
    }

    private CallBack callBack;


    /**
     * The empty override swallows the back key, so back never closes the dialog.
     */
    @Override
    public void onBackPressed() {

    }

}
