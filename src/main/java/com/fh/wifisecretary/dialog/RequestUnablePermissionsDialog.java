/*
 * Shows a non-cancellable follow-up dialog with two buttons, each of which reports through
 * CallBack and then closes the dialog. Both theme constructors load the layout and wire the
 * buttons. Without a CallBack, a tap only dismisses.
 */
package com.fh.wifisecretary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.Utils;

public class RequestUnablePermissionsDialog extends Dialog implements View.OnClickListener {

    public RequestUnablePermissionsDialog(Context context) {
        super(context);
    }

    public RequestUnablePermissionsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The layout is set before initView, because the button lookups need it.
        setContentView(R.layout.dialog_enable_permissioncheck);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public RequestUnablePermissionsDialog(Context context, int theme, CallBack callBack) {
        super(context, theme);
        this.context = context;
        this.callBack = callBack;
        setContentView(R.layout.dialog_enable_permissioncheck);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected RequestUnablePermissionsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static RequestUnablePermissionsDialog buildDialog(Context context) {
        RequestUnablePermissionsDialog dialog = new RequestUnablePermissionsDialog(context, R.style.dialog_password);
        return dialog;
    }

    public static RequestUnablePermissionsDialog buildDialog(Context context, CallBack callBack) {
        RequestUnablePermissionsDialog dialog = new RequestUnablePermissionsDialog(context, R.style.dialog_password, callBack);
        return dialog;
    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        close_btn = findViewById(R.id.close_btn);
        cancel.setOnClickListener(this);
        close_btn.setOnClickListener(this);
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
            // cancel reports unEnable and close_btn reports onEnable; both then dismiss.
            case R.id.cancel:
                if (callBack != null) {
                    callBack.unEnable();
                }
                this.dismiss();
                break;
            case R.id.close_btn:
                if (callBack != null) {
                    callBack.onEnable();
                }
                this.dismiss();
                break;
        }
    }

    private Context context;
    private View cancel;
    private View close_btn;

    public interface CallBack {
        void onEnable();

        void unEnable();
    }

    private CallBack callBack;


    /**
     * The back key is ignored, so the dialog leaves only through one of its buttons.
     */
    @Override
    public void onBackPressed() {

    }

}
