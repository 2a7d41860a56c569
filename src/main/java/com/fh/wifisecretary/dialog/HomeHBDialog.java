/*
 * Shows a home-page red packet dialog fragment that blocks back and outside-touch cancelling and
 * animates a pointing finger. Its dismiss control appears only once a timer ends. Tapping the
 * image logs a click and reports true to the optional OnViewDismissListener, while tapping dismiss
 * reports false. onStart sizes the window to its content and centres it, and show and close
 * analytics events are sent from onViewCreated and onDestroy.
 */
package com.fh.wifisecretary.dialog;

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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.money.callback.OnViewDismissListener;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @description: 首页红包Dialog
 */
public class HomeHBDialog extends BaseDialogFragment {
    private ImageView finger, dismiss, iv;
    private CountDownTimerUtils countDownTimerUtils;
    private OnViewDismissListener onViewDismissListener;

    public void setOnViewDismissListener(OnViewDismissListener onViewDismissListener) {
        this.onViewDismissListener = onViewDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returning true for BACK consumes it, so with setCancelable(false) the dialog stays open
        // until one of its own views is tapped.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
                    return true; //已处理
                } else {
                    return false;
                }
            }
        });
        View root = inflater.inflate(R.layout.dialog_home_hb, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobclickAgent.onEvent(requireActivity(), "eventId_lucky_hb_show");
    }

    @Override
    public void onStart() {
        // The window is sized to wrap its content and centred each time the dialog starts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        super.onStart();
    }

    private void initView(View root) {
        // Delay in milliseconds before dismiss appears, read from preferences, 6000 when unset.
        int seconds = SpUtil.getInstance().getIntValue("Second6CountDown", 6000);
        // The interval equals the total, so the empty onTick plays no part and only onFinish
        // matters.
        countDownTimerUtils = new CountDownTimerUtils(seconds, seconds);
        countDownTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // dismiss is assigned later in this method, but onFinish runs only after the
                // delay, by which time the field is set.
                dismiss.setVisibility(View.VISIBLE);
            }
        });
        countDownTimerUtils.start();
        finger = root.findViewById(R.id.finger);
        dismiss = root.findViewById(R.id.dismiss);
        iv = root.findViewById(R.id.iv);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(false);
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(requireActivity(), "eventId_lucky_hb_click");
                dismissDialog(true);
            }
        });
        // Moves the finger from its own position to 120 px left and 150 px up, restarting every
        // 800 ms without end.
        TranslateAnimation animation = new TranslateAnimation(0, -120, 0, -150);
        animation.setDuration(800);// 设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);
        finger.startAnimation(animation);
    }

    /**
     * Dismisses without state-loss checks, then reports to the listener whether the image was
     * tapped.
     */
    private void dismissDialog(boolean isClick) {
        dismissAllowingStateLoss();
        if (onViewDismissListener != null) {
            onViewDismissListener.dismiss(isClick);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onEvent(requireActivity(), "eventId_lucky_hb_close");
        // Cancelling keeps onFinish from changing a view after the fragment is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
