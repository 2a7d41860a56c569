/*
 * Shows a home-page ad as a dialog fragment that the user cannot back out of or cancel, with an
 * on-screen countdown, and closes itself when the timer ends. initView finds every clickable area,
 * wires it and starts the timer. Each exit goes through dismissDialog, which marks the countdown
 * as cancelled, dismisses the dialog and tells the optional OnViewDismissListener whether the user
 * clicked the ad (true) or only closed it (false). Show and close analytics events are sent from
 * onViewCreated and onDestroy.
 */
package com.fh.wifisecretary.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.money.callback.OnViewDismissListener;
import com.fh.wifisecretary.utils.ChannelUtils;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @description: 首页广告dialog
 */
public class HomeDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView countDown, close;
    private FrameLayout rewardContainer;
    private OnViewDismissListener onViewDismissListener;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Set by dismissDialog so that a timer finishing after a manual close does not dismiss the
     * dialog and notify the listener a second time.
     */
    private boolean cancelCountDown = false;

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
        // Consuming BACK here, together with setCancelable(false), leaves the dialog's own views
        // and the timer as the only ways out.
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
        View root = inflater.inflate(R.layout.dialog_home, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobclickAgent.onEvent(requireActivity(), "eventId_inter_ad_show");

    }

    private void dismissDialog(boolean isClick) {
        this.cancelCountDown = true;
        dismissAllowingStateLoss();
        if (onViewDismissListener != null) {
            onViewDismissListener.dismiss(isClick);
        }
    }

    private void initView(View root) {
        // Countdown length in milliseconds, read from preferences, 9000 when unset.
        int seconds = SpUtil.getInstance().getIntValue("Second9CountDown", 9000);
        countDown = root.findViewById(R.id.countDown);
        rewardContainer = root.findViewById(R.id.fragmentContainer);
        close = root.findViewById(R.id.close);
        View dismiss = root.findViewById(R.id.dismiss);
        // Only the "huawei" channel hides the dismiss view; every other channel shows it, and a
        // click on it counts as an ad click.
        if (ChannelUtils.getInstance().getChannel(requireActivity()).equals("huawei")) {
            dismiss.setVisibility(View.GONE);
        } else {
            dismiss.setVisibility(View.VISIBLE);
        }
        close.setOnClickListener(this);
        // Must follow setOnClickListener, which makes the view clickable again; close stays inert
        // until onTick unlocks it.
        close.setClickable(false);
        dismiss.setOnClickListener(this);
        root.findViewById(R.id.layout).setOnClickListener(this);
        root.findViewById(R.id.tv).setOnClickListener(this);
        root.findViewById(R.id.tv1).setOnClickListener(this);
        root.findViewById(R.id.btn).setOnClickListener(this);
        // One extra second is added to the stored length, so the default 9000 becomes 10000, with
        // ticks every 1000.
        countDownTimerUtils = new CountDownTimerUtils(seconds + 1000, 1000);
        countDownTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left by integer division, e.g. 8600 remaining shows "8s".
                countDown.setText(millisUntilFinished / 1000 + "s");
                // Once 7000 ms or less remain, close becomes clickable and turns white; it is set
                // again on each later tick, which is harmless.
                if (millisUntilFinished <= 7000) {
                    close.setClickable(true);
                    close.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void onFinish() {
                // Skipped when a button has already closed the dialog.
                if (!cancelCountDown)
                    dismissDialog(false);
            }
        });
        countDownTimerUtils.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onEvent(requireActivity(), "eventId_inter_ad_close");
        // Stops the timer so onFinish cannot dismiss a fragment that is already gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close counts as not clicked, and no click event is sent for it.
            case R.id.close:
                //关闭
                dismissDialog(false);
                break;
            case R.id.btn:
            case R.id.dismiss:
            case R.id.layout:
            case R.id.tv:
            case R.id.tv1:
                // Every other area of the ad counts as an ad click; the event is logged before the
                // dialog dismisses with true.
                MobclickAgent.onEvent(requireActivity(), "eventId_inter_ad_click");
                dismissDialog(true);
                break;
            default:
                break;
        }
    }
}
