/*
 * Base DialogFragment that shows a subclass layout in a transparent, wrap-content window pinned to
 * the top of the screen. The user cannot close it from outside its own views.
 */
package com.fh.wifisecretary.money.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Together with the two cancel settings above, consuming the back key by returning true
        // means only code can dismiss the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Window attributes are applied before super.onStart, which shows the dialog, so it first
     * appears already sized and placed at the top.
     */
    public void onStart() {
        //获取当前的窗口
        Window window = getDialog().getWindow();
        //获取window的属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        //对齐方式
        params.gravity = Gravity.TOP;
        //重新设置
        window.setAttributes(params);
        super.onStart();
    }

    /**
     * Layout resource that onCreateView inflates for the dialog body.
     */
    public abstract int getLayoutId();
}
