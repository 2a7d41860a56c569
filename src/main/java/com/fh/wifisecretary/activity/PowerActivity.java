/*
 * Shows a full-screen charging screen over the lock screen with battery progress, a three-stage
 * charge indicator, estimated remaining time, today's lunar date and an ad container. init reads
 * the current capacity once from BatteryManager and sends it through onPowerChange. After that,
 * updates arrive through an AIDL callback that init registers with the application's manager
 * interface and onDestroy removes. onPowerChange moves work to the UI thread, and initChangeLine
 * uses powerType so images and the animation change only when the stage changes. The screen closes
 * when the callback reports power disconnected, when the pager layout's close callback fires, or
 * when the clear button sends the user home.
 */
package com.fh.wifisecretary.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.fh.wifisecretary.IPowerChangeAidlInterface;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.fragment.adfragment.MessageAdUtils;
import com.fh.wifisecretary.fragment.adfragment.RewardAdFragment;
import com.fh.wifisecretary.receiver.PowerConnectionReceiver;
import com.fh.wifisecretary.utils.ChannelUtils;
import com.fh.wifisecretary.utils.Lunar;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.view.PagerLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class PowerActivity extends BaseActivity implements PagerLayout.CloseCall {
    /**
     * Animated drawable loaded in init; whichever stage line is currently animating displays it.
     */
    Drawable drawable;

    private ImageView id_jlby_img;
    private ImageView id_lxcd_img;
    private PagerLayout pagerLayout;
    private ImageView change_line_1;
    private ImageView change_line_2;
    /**
     * Current stage: 0 before the first update, 1 up to 50%, 2 above 50% up to 80%, 3 above 80%;
     * used to skip image swaps when the stage has not changed.
     */
    int powerType = 0;
    /**
     * Running animation read back from the line showing drawable, kept so it can be stopped on a
     * stage change or in onPause.
     */
    AnimationDrawable animationDrawable;
    private TextView power_time;
    private TextView lunar_time;
    private FrameLayout container;
    private TextView power_clear;

    RewardAdFragment rewardAdFragment;

    @Override
    public void bindView() {
        pagerLayout = findViewById(R.id.page_layout);
        power_time = findViewById(R.id.power_time);
        change_line_1 = findViewById(R.id.change_line_1);
        change_line_2 = findViewById(R.id.change_line_2);
        id_lxcd_img = findViewById(R.id.id_lxcd_img);
        id_jlby_img = findViewById(R.id.id_jlby_img);
        lunar_time = findViewById(R.id.lunar_time);
        container = findViewById(R.id.container);
        power_clear = findViewById(R.id.power_clear);
        pagerLayout.setCloseCall(this);
        // Taps on the clear button are handled by onClick below.
        power_clear.setOnClickListener(this);
        // The settings icon is found through pagerLayout, not the activity's own layout.
        pagerLayout.getView(R.id.setting_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PowerActivity.this, PowerSettingActivity.class));
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_power_show;
    }

    // Updates the charging stage indicators and animation for the given battery level
    private void initChangeLine(float power) {
        // Comparisons are strict on a 0..1 fraction, so 0.8 falls in stage 2 and 0.81 in stage 3;
        // 0.5 falls in stage 1.
        if (power > 0.8) {
            if (powerType != 3) {
                // The previous stage's animation is stopped and dropped before its image is
                // replaced.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                // Stage 3 shows both lines as static points, so no animation is left running.
                powerType = 3;
                change_line_1.setImageResource(R.drawable.shape_power_three_point);
                change_line_2.setImageResource(R.drawable.shape_power_three_point);
                id_lxcd_img.setImageResource(R.mipmap.icon_lxcd_);
                id_jlby_img.setImageResource(R.mipmap.icon_jlby_);
            }
        } else if (power > 0.5) {
            if (powerType != 2) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                change_line_1.setImageResource(R.drawable.shape_power_three_point);
                change_line_2.setImageDrawable(drawable);
                id_lxcd_img.setImageResource(R.mipmap.icon_lxcd_);
                id_jlby_img.setImageResource(R.mipmap.icon_jlby);
                // The cast depends on the drawable just set on change_line_2 being the animated
                // one loaded in init.
                animationDrawable = (AnimationDrawable) change_line_2.getDrawable();
                animationDrawable.start();
                powerType = 2;
            }
        } else {
            if (powerType != 1) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                // In stage 1 the first line animates while the second shows a different static
                // point.
                change_line_2.setImageResource(R.drawable.shape_power_three_point_un);
                change_line_1.setImageDrawable(drawable);
                id_lxcd_img.setImageResource(R.mipmap.icon_lxcd);
                id_jlby_img.setImageResource(R.mipmap.icon_jlby);
                animationDrawable = (AnimationDrawable) change_line_1.getDrawable();
                animationDrawable.start();
                powerType = 1;
            }
        }
    }

    @Override
    protected void onResume() {
        // Restarts an animation that onPause stopped.
        if (animationDrawable != null && !animationDrawable.isRunning()) animationDrawable.start();
        MobclickAgent.onEvent(this,"eventId_full_power_connect_show");
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (animationDrawable != null && animationDrawable.isRunning()) animationDrawable.stop();
        MobclickAgent.onEvent(this,"eventId_full_power_connect_close");
        super.onPause();
    }

    @Override
    public void init() {
        Window window = getWindow();
        // Full screen, turned on and shown above the keyguard so it can appear while the phone is
        // locked.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        WindowManager.LayoutParams attr = window.getAttributes();
        // From API 28 the layout may extend into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(attr);
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        // Capacity is a percentage, divided by 100 below, e.g. 73 becomes 0.73.
        int power = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        drawable = getResources().getDrawable(R.drawable.anim_power_change);
        onPowerChange(PowerConnectionReceiver.getPowerTime(this,false,false), power / 100.0f);

        try {
            // Without the manager interface, registration is skipped and only this first reading
            // is shown.
            if (WifiApplication.getApplication().getManagerAidlInterface() != null) {
                WifiApplication.getApplication().getManagerAidlInterface().addIPowerChangeAidlInterface(powerChangeAidlInterface);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        Lunar lunar = new Lunar(calendar);
        lunar_time.setText("  农历"+lunar.toString());

        // Loads a message ad of size 375 by 275 into container.
        new MessageAdUtils(container,this,375,275);
    }

    private void lookRewardVideo()
    {
        // Skips when an ad is already playing, when the stored switch is "off", or when the app's
        // channel matches an entry in the comma-separated blacklist, compared case-insensitively.
        if (rewardAdFragment!=null&&rewardAdFragment.isPlaying())
            return;
        String ChargeSwitch = SpUtil.getInstance().getStringValue("ChargeSwitch");
        if (ChargeSwitch.equals("off"))
            return;
        String[] ad_pay_blacklist_array = SpUtil.getInstance().getStringValue("ChargeSwitchBlackList").split(",");
        for (String blackList:ad_pay_blacklist_array)
        {
            if (ChannelUtils.getInstance().getChannel(this).equalsIgnoreCase(blackList))
                return;
        }
        rewardAdFragment = new RewardAdFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(rewardAdFragment,"RewardAdFragment");
        // Allowing state loss lets the add go through even after the activity's state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        try {
            // Unregisters the same callback object added in init.
            if (WifiApplication.getApplication().getManagerAidlInterface() != null) {
                WifiApplication.getApplication().getManagerAidlInterface().removeIPowerChangeAidlInterface(powerChangeAidlInterface);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power_clear:
                // Opens HomeActivity with the toastText flag set, then closes this screen.
                Intent intent1 = new Intent(WifiApplication.getApplication(), HomeActivity.class);
                intent1.putExtra("toastText", true);
                startActivity(intent1);
                MobclickAgent.onEvent(this, "eventId_button_power_click");
                finish();
                break;
        }
    }

    /**
     * Callback passed to the manager interface; its calls may arrive off the main thread, which is
     * why onPowerChange posts to the UI thread.
     */
    private IPowerChangeAidlInterface powerChangeAidlInterface = new IPowerChangeAidlInterface.Stub() {
        @Override
        public void onPowerChange(double timing, float percent) throws RemoteException {
            PowerActivity.this.onPowerChange(timing,percent);
        }

        @Override
        public void onConnectChange(boolean power) throws RemoteException {
            // A false value means power was disconnected, so the screen closes.
            if (!power) finish();
        }
    };

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Remaining time is timing scaled by the uncharged share, e.g. timing 2.0 and percent 0.75
     * give 0.5, which getTime shows as 30.00 minutes.
     */
    public void onPowerChange(double timing, float percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initChangeLine(percent);
                pagerLayout.setProgress(percent);
                // Only an exact 1.0 shows the fully charged text; otherwise a remaining time is
                // computed.
                if (percent==1.0f)
                {
                    power_time.setText("已充满");
                }else {
                    power_time.setText(getTime(timing * (1 - percent)));
                }
            }
        });
    }

    private String getTime(double timing) {
        // Values above 1 are shown as hours with two decimals, anything else as minutes, e.g. 1.5
        // gives 1.50 hours and 1.0 gives 60.00 minutes.
        if (timing > 1) {
            String format = String.format("%.2f", timing);
            return "剩余充电时间" + format + "小时";
        } else {
            String format = String.format("%.2f", timing * 60);
            return "剩余充电时间" + format + "分钟";
        }
    }

}
