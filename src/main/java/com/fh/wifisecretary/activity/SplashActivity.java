/*
 * Runs the launch sequence. The privacy dialog comes first; the toutiao channel skips it, and so
 * does any user who already agreed. A one-time runtime permission request follows, and then init_A
 * starts the session. activityFinish is the single gate that every step calls back into. It reads
 * the isCheckUserInfo and isPermissions flags plus the showUserInfo and FirstCheckPermissions
 * timestamps kept in SpUtil, and runs init_A once both stages are done now or were done on an
 * earlier launch. init_A logs in, stores remote config, resets daily counters, starts analytics
 * and location, then opens HomeActivity after a delay or shows the splash ad fragment.
 */
package com.fh.wifisecretary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.efs.sdk.launch.LaunchManager;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.api.Api;
import com.fh.wifisecretary.api.ApiCallBack;
import com.fh.wifisecretary.api.BaseApiModel;
import com.fh.wifisecretary.dialog.UserInfoDialog;
import com.fh.wifisecretary.fragment.adfragment.SplashAdFragment;
import com.fh.wifisecretary.model.ConfigBean;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.umhelper.PushHelper;
import com.fh.wifisecretary.utils.ChannelUtils;
import com.fh.wifisecretary.utils.DayUtils;
import com.fh.wifisecretary.utils.LocationUtils;
import com.fh.wifisecretary.utils.Preferences;
import com.fh.wifisecretary.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SplashActivity extends BaseActivity implements UserInfoDialog.CallBack {


    /**
     * Set once the permission request has been issued, or found unneeded, so later activityFinish
     * calls go on to init_A instead of asking again.
     */
    boolean isPermissions = false;
    boolean isReadPermissions = false;
    boolean isLocationPermissions = false;
    boolean isFinish = false;
    /**
     * True once the privacy terms are accepted, now or on an earlier launch; for a first-time user
     * activityFinish does nothing until onEnable sets it.
     */
    boolean isCheckUserInfo = false;
    UserInfoDialog dialog;
    /**
     * Guards addFragment so the ad fragment is added once even when activityFinish reaches init_A
     * several times in one launch.
     */
    private boolean hasAdLoadAd = false;

    @Override
    public void bindView() {
        // The dialog reports the user's choice back through onEnable or unEnable on this activity.
        dialog = UserInfoDialog.buildDialog(this, this);
    }

    @Override
    public void init() {
        // A zero showUserInfo timestamp means the terms were never accepted; onEnable stores a
        // non-zero one, so later launches take the else branch and go straight to activityFinish.
        if (SpUtil.getInstance().getLongValue("showUserInfo") == 0) {
            //toutiao渠道直接默认同意UserInfo
            if (ChannelUtils.getInstance().getChannel(this).equals("toutiao")) {
                onEnable();
            } else {
                dialog.show();
            }
        } else {
            Preferences.getInstance(this).setAgreePrivacyAgreement(true);
            isCheckUserInfo = true;
            activityFinish();
        }
    }

    /**
     * Starts the session once agreement and permissions are settled. It can run more than once per
     * launch, since each activityFinish call that passes the gate calls it again, and within this
     * method only the ad fragment has a guard against that.
     */
    private void init_A() {
        WifiApplication.getApplication().login();
        if (WifiApplication.getApplication().getUser_2() != null) {
            WifiApplication.getApplication().fetchUserInfo();
        }
        fetchConfig();
        judgeSameDay();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        WifiApplication.getApplication().registerNetworkConnectChangeReceiver();
        // Location is read here only when it is already granted; a fresh grant is handled in
        // onRequestPermissionsResult instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            isLocationPermissions = true;
            initLocation();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            isReadPermissions = true;
        } else {
            isReadPermissions = true;
        }
        WifiApplication.getApplication().bindServiceIn();
        //添加广告和跳转主页
        if (ChannelUtils.getInstance().getChannel(this).equals("huawei")
                && SpUtil.getInstance().getStringValue("HuaWeiChannelSwitch").equals("on")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                }
            }, 1000);
        } else {
            addFragment();
        }
    }

    /**
     * Copies the remote config into SpUtil keys read elsewhere; onFailure writes nothing, so
     * values from an earlier successful fetch stay in place.
     */
    private void fetchConfig() {
        Api.get().fetchConfig(new ApiCallBack<BaseApiModel<ConfigBean>>() {
            @Override
            public void onResponse(BaseApiModel<ConfigBean> model) {
                // Delays arrive as strings of seconds and are stored below in milliseconds, e.g.
                // "3" gives a Second9CountDown of 3000.
                int closeBtnTimer = Integer.parseInt(model.getData().getHb_config().getLayer_close_btn_delay_second());
                int successBtnTimer = Integer.parseInt(model.getData().getHb_config().getLayer_success_btn_delay_second());
                String huawei_onoff = model.getData().getHb_config().getHuawei_onoff();
                List<Integer> reward_range = model.getData().getHb_config().getBase_config().getHb_newuser().getReward_range();
                // Only the first entry of reward_range is kept, as the new-user amount.
                int newUserMoney = reward_range.get(0);
                ConfigBean.HbConfigBean.RechargeRewardAd recharge_reward_ad = model.getData().getHb_config().getRecharge_reward_ad();
                SpUtil.getInstance().setStringValue("ChargeSwitch", recharge_reward_ad.getOnoff());
                List<String> black_list = recharge_reward_ad.getBlack_list();
                // Joins the black list with commas and no trailing comma: ["a","b"] gives "a,b",
                // and an empty list gives an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < black_list.size(); i++) {
                    String s = black_list.get(i);
                    if (i == black_list.size() - 1) {
                        stringBuilder.append(s);
                    } else {
                        stringBuilder.append(s);
                        stringBuilder.append(",");
                    }
                }
                SpUtil.getInstance().setStringValue("ChargeSwitchBlackList", stringBuilder.toString());
                SpUtil.getInstance().setIntValue("NewUserHb", newUserMoney);
                // An empty or null switch is stored as "off", which init_A treats like any other
                // value that is not "on".
                SpUtil.getInstance().setStringValue("HuaWeiChannelSwitch", TextUtils.isEmpty(huawei_onoff) ? "off" : huawei_onoff);
                SpUtil.getInstance().setIntValue("Second9CountDown", closeBtnTimer * 1000);
                // The huawei channel always gets a fixed 200 ms Second6CountDown, whatever the
                // server sends.
                if (ChannelUtils.getInstance().getChannel(SplashActivity.this).equals("huawei")) {
                    SpUtil.getInstance().setIntValue("Second6CountDown", 200);
                } else {
                    SpUtil.getInstance().setIntValue("Second6CountDown", successBtnTimer * 1000);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Clears the daily video counters and sign-in marks when the last launch was on an earlier
     * day in the device time zone, then records this launch.
     */
    private void judgeSameDay() {
        long lastLoginTime = SpUtil.getInstance().getLongValue("lastLoginTime");
        boolean sameDay = DayUtils.isSameDay(lastLoginTime, System.currentTimeMillis(), TimeZone.getDefault());
        if (!sameDay) {
            SpUtil.getInstance().setBooleanValue("lookVideo", false);
            SpUtil.getInstance().setIntValue("lookVideoTime", 0);
            SpUtil.getInstance().setBooleanValue("IsSigninToday", false);
            SpUtil.getInstance().setBooleanValue("IsTripleSign", false);
        }
        SpUtil.getInstance().setLongValue("lastLoginTime", System.currentTimeMillis());
    }

    /**
     * Synchronized gate re-entered from init, onEnable, unEnable and the permission callback. The
     * first branch covers a returning user who already agreed and was already asked. The second
     * runs once both stages have finished in this session. The third builds the request for
     * missing permissions. With isCheckUserInfo false, as after unEnable, init_A is reached only
     * if both stored timestamps are non-zero.
     */
    synchronized void activityFinish() {
        if (SpUtil.getInstance().getLongValue("showUserInfo") != 0L && SpUtil.getInstance().getLongValue("FirstCheckPermissions") != 0L) {
            init_A();
        } else if (isPermissions && isCheckUserInfo) {
            init_A();
        } else if (isCheckUserInfo) {
            if (!isPermissions) {
                List<String> data = new ArrayList<>();
                if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    data.add(Manifest.permission.ACCESS_FINE_LOCATION);

                } else {
                    isLocationPermissions = true;
                    initLocation();
                }
                if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    data.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // SYSTEM_ALERT_WINDOW is requested only together with storage, when storage is
                    // missing.
                    data.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
                } else {
                    isReadPermissions = true;
                }
                if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    data.add(Manifest.permission.READ_PHONE_STATE);
                }
                // Set before requesting so the callback's activityFinish call takes the second
                // branch whether the user grants or denies.
                isPermissions = true;
                if (data.size() > 0) {
                    String[] arr = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        arr[i] = data.get(i);
                    }
                    // 201 is one of the two request codes onRequestPermissionsResult accepts.
                    // FirstCheckPermissions is stored so later launches, with showUserInfo also
                    // set, go straight to init_A without asking again.
                    ActivityCompat.requestPermissions(SplashActivity.this, arr,
                            201);
                    SpUtil.getInstance().setLongValue("FirstCheckPermissions", System.currentTimeMillis());
                } else {
                    // Nothing is missing, so this recursive call sees isPermissions true and runs
                    // init_A.
                    activityFinish();
                }
            }

        }
    }


    @Override
    public int getTopBarColor() {
        return Color.parseColor("#FFFFFF");
    }

    /**
     * Stores whatever showLocation returns on the application object.
     */
    private void initLocation() {
        Location location = LocationUtils.getInstance(WifiApplication.getApplication()).showLocation();
        WifiApplication.getApplication().location = location;
    }

    private void addFragment() {
        if (hasAdLoadAd)
            return;
        hasAdLoadAd = true;
        findViewById(R.id.fragmentContainer).setVisibility(View.VISIBLE);
        SplashAdFragment splashAdFragment = new SplashAdFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fragmentContainer, splashAdFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 || requestCode == 201) {
            // Only grantResults[0] is checked. If the first requested permission is refused, which
            // is location whenever location was missing, the loop is skipped and the toast shows
            // if location is still not granted. activityFinish is then still called, so startup
            // goes on after a denial.
            if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!isLocationPermissions) {
                    Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                activityFinish();
                return;
            }
            // Each matched location or storage entry calls activityFinish again, and so does a
            // request for phone state alone, which matches neither.
            for (String permission : permissions) {
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    isLocationPermissions = true;
                    initLocation();
                    activityFinish();
                    WifiAdmin.getInstance(this).updateWifiInfo();
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    isReadPermissions = true;
                    activityFinish();
                } else if (permissions.length == 1) {
                    activityFinish();
                }
            }
        }
    }

    @Override
    public void onEnable() {
        // Accepting stores the agreement, starts push setup and records a non-zero showUserInfo
        // timestamp, so later launches skip the dialog.
        Preferences.getInstance(this).setAgreePrivacyAgreement(true);
        PushHelper.init(this);
        isCheckUserInfo = true;
        //显示过了
        SpUtil.getInstance().setLongValue("showUserInfo", System.currentTimeMillis());
        activityFinish();
    }

    @Override
    public void unEnable() {
        // Declining leaves isCheckUserInfo false, so this call stops short of init_A unless both
        // stored timestamps are already non-zero.
        isCheckUserInfo = false;
        activityFinish();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * onResume reports to LaunchManager after calling super; the other lifecycle hooks report
     * before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
    }

    @Override
    protected void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
