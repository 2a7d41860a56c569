/*
 * Runs a timed speed-up sequence for the current Wi-Fi network. runCheck moves the
 * CheckListAdapter to the next step every 2 s until it passes maxPosition, and then onFinish
 * cross-fades the checking view into the finished view and shows a preloaded native ad. init
 * starts the ad load, allowing up to three attempts, and loadAdTimes counts the failures. When
 * firstInstall is true, the titles show fixed text and a reward video fragment is added 1.5 s
 * after finishing. Back stays blocked until the shared ad state reports close or noReward, which
 * also starts the location-permission flow.
 */
package com.fh.wifisecretary.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.adapter.CheckListAdapter;
import com.fh.wifisecretary.fragment.adfragment.MessageAdUtils;
import com.fh.wifisecretary.fragment.adfragment.RewardAdFragment;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.money.AdStrategy;
import com.fh.wifisecretary.money.PageStrategy;
import com.fh.wifisecretary.money.state.AdState;
import com.fh.wifisecretary.utils.LocationUtils;
import com.fh.wifisecretary.utils.SystemUtils;
import com.fh.wifisecretary.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class SpeedActivity extends BaseActivity {


    private static String TAG = "SpeedActivity";

    /**
     * One row per step; CheckListAdapter marks progress through them by position.
     */
    private String[] checkList = {"WiFi信号增强", "检测网络频段干扰", "选择最优网络节点", "优化WLAN链路，减少网络丢包"};
    ListView check_list;
    CheckListAdapter checkListAdapter;
    /**
     * Incremented before each update, so the first update, 2 s after init, passes 1.
     */
    int runPosition = 0;
    TextView text_ssid;
    View view_finish;
    ImageView icon_wifi_status;
    AnimationDrawable animationDrawable;
    View view_check;
    private FrameLayout container;
    private MyRunnable myRunnable;
    private boolean firstInstall = false;
    /**
     * Set once location is granted, and it suppresses the denial toast in
     * onRequestPermissionsResult.
     */
    boolean isLocationPermissions = false;


    /**
     * Becomes true only in the ad-state observer, and it gates onBackPressed in first-install
     * mode.
     */
    private boolean canExit = false;
    /**
     * Counts consecutive failed native-ad loads; init and a successful load reset it to 0.
     */
    private int loadAdTimes = 0;

    @Override
    public int getViewId() {
        return R.layout.activity_speed_check;
    }

    @Override
    public void bindView() {
        MobclickAgent.onEvent(this, "eventId_signal_page");
        initTitleBar(WifiAdmin.getInstance(this).getSSID());
        check_list = findViewById(R.id.check_list);
        text_ssid = findViewById(R.id.text_ssid);
        view_finish = findViewById(R.id.view_finish);
        container = findViewById(R.id.container);
        view_check = findViewById(R.id.view_check);
        icon_wifi_status = findViewById(R.id.icon_wifi_status);
        icon_wifi_status.setBackgroundResource(R.drawable.anim_wifi_search);
        animationDrawable = (AnimationDrawable) icon_wifi_status.getBackground();
    }

    @Override
    public void initTitleBar(String s) {
        // A null SSID is shown as an empty title.
        if (s == null)
            s = "";
        TextView view = findViewById(R.id.title_bar_text);
        //如果是第一次安装则标题显示网络加速
        if (firstInstall) {
            if (view != null)
                view.setText("网络加速");
        } else {
            if (view != null)
                view.setText(s);
        }

        View imgBack = findViewById(R.id.title_bar_back);
        if (imgBack != null) {
            // The back arrow goes through onBackPressed, so the first-install exit rule applies to
            // it as well.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void init() {
        SystemUtils.setUse(SystemUtils.SPEED_CHECK_BUTTON_NUMBER);
        if (firstInstall) {
            text_ssid.setText("网络加速");
        } else {
            text_ssid.setText(WifiAdmin.getInstance(this).getSSID());
        }
        checkListAdapter = new CheckListAdapter(this, checkList);
        check_list.setAdapter(checkListAdapter);
        view_finish.setVisibility(View.GONE);
        view_check.setVisibility(View.VISIBLE);
        animationDrawable.start();
        runCheck();

        //首次安装时监听激励广告状态
        if (firstInstall) {
            AdStrategy.getInstance().getAdState().observe(this, new Observer<AdState>() {
                @Override
                public void onChanged(AdState adState) {
                    // The ad state is shared by a singleton, so events started from other pages
                    // are ignored here.
                    if (!PageStrategy.getInstance().getFromPage().equals(TAG)) {
                        return;
                    }
                    if (adState.equals(AdState.close) || adState.equals(AdState.noReward)) {
                        //动态请求定位权限
                        if (ContextCompat.checkSelfPermission(SpeedActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Request code 201 is the one matched in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(SpeedActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 201);
                        } else {
                            isLocationPermissions = true;
                            initLocation();
                        }

                        //此时开始允许退出
                        canExit = true;
                        // Resetting to normal stops this same close state from being handled again
                        // when the LiveData delivers its latest value to an observer.
                        AdStrategy.getInstance().setAdState(AdState.normal);
                    }
                }
            });
        }
        loadAdTimes = 0;
        loadMessageAd();
    }

    private void loadMessageAd() {
        // Attempts run while the counter is 0, 1 or 2. If all three fail, the counter reaches 3
        // and retrying stops.
        if (loadAdTimes > 2) {
            return;
        }
        // Ad width is the screen width in dp minus 32, for example 328 on a 360 dp screen, and the
        // height is 300.
        MessageAdUtils.Builder().initAd(WifiApplication.getApplication(), Utils.px2dip(this, Utils.getWindowsWidth(this)) - 32, 300).setNeedLoadFirst(false).setOnLoadListener(new MessageAdUtils.OnLoadListener() {
            @Override
            public void error() {
                loadAdTimes++;
                loadMessageAd();
            }

            @Override
            public void loadSuccess() {
                // A success resets the counter to 0, which allows onFinish to show the ad.
                loadAdTimes = 0;
            }
        });
    }

    private void showMessageAd() {
        MessageAdUtils.Builder().showNativeMessageAd(container);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            // A null or empty result, as when the request is cancelled, falls through to the toast
            // check.
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result is checked for a grant, and the loop then looks for
                    // the location permission among the requested names.
                    for (String s : permissions) {
                        if (s.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            //允许获取定位
                            isLocationPermissions = true;
                            //设置定位
                            initLocation();
                            // Wi-Fi info is read again now that location access is available.
                            WifiAdmin.getInstance(this).updateWifiInfo();
                        }
                    }
                    return;
                }
            }
            // The toast appears only if location was not already granted before this request.
            if (!isLocationPermissions) {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A named instance is kept so onStop can remove exactly this pending post from the handler.
     */
    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            lookRewardVideo();
        }
    }

    private void runCheck() {
        // Each run schedules the next one 2000 ms later. With a maxPosition of 3, steps 1 to 3
        // update at 2, 4 and 6 s, and at 8 s runPosition becomes 4 and onFinish runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runPosition++;
                checkListAdapter.upDate(runPosition);
                if (runPosition > checkListAdapter.maxPosition) {
                    onFinish();
                } else {
                    runCheck();
                }
            }
        }, 2000);
    }

    private void onFinish() {
        myRunnable = new MyRunnable();
        view_finish.setVisibility(View.VISIBLE);
        //只播放一遍
        animationDrawable.setOneShot(true);

        //使用ObjectAnimator 进行属性动画
        ObjectAnimator alphaAnimatorFinish = ObjectAnimator.ofFloat(view_check, "alpha", 1f, 0f, 0f);
        alphaAnimatorFinish.setDuration(1500L);
        alphaAnimatorFinish.setRepeatCount(0);

        ObjectAnimator alphaAnimatorCheck = ObjectAnimator.ofFloat(view_finish, "alpha", 0f, 1f, 1f);
        alphaAnimatorCheck.setDuration(2000L);
        alphaAnimatorCheck.setRepeatCount(0);

        ObjectAnimator rotateAnimatorX = ObjectAnimator.ofFloat(view_finish, "scaleX", 0f, 1F);
        ObjectAnimator rotateAnimatorY = ObjectAnimator.ofFloat(view_finish, "scaleY", 0f, 1F);
        rotateAnimatorX.setDuration(1000L);
        rotateAnimatorX.setRepeatCount(0);
        rotateAnimatorY.setDuration(1000L);
        rotateAnimatorY.setRepeatCount(0);

        //使用AnimatorSet 进行组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimatorFinish, alphaAnimatorCheck, rotateAnimatorX, rotateAnimatorY);
        animatorSet.start();
        //loadAdTimes为0时展示已加载的信息流广告
        if (loadAdTimes == 0) {
            showMessageAd();
        }
        //首次安装时延迟播放激励视频
        if (firstInstall) {
            // The reward video starts after 1.5 s, the same length as view_check's fade-out;
            // onStop cancels it if the page is left first.
            handler.postDelayed(myRunnable, 1500L);
        }
    }

    private void lookRewardVideo() {
        // The fragment is added only while the application reports this activity as the one
        // showing. commitAllowingStateLoss allows the commit even after the state has been saved.
        if (WifiApplication.getApplication().getShowActivity() != null && WifiApplication.getApplication().getShowActivity() instanceof SpeedActivity) {
            RewardAdFragment rewardAdFragment = new RewardAdFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(rewardAdFragment, "RewardAdFragment");
            transaction.commitAllowingStateLoss();
        }
    }


    @Override
    public void onBackPressed() {
        // In first-install mode, back does nothing until canExit is true, and then it opens
        // HomeActivity with showHomeDialog false instead of returning.
        if (firstInstall) {
            //只有等激励广告关闭后才能退出
            if (canExit) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("showHomeDialog", false);
                startActivity(intent);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
    }


    //定位需要用到
    private void initLocation() {
        // The result is stored on the application object so other code can read the latest
        // location.
        Location location = LocationUtils.getInstance(WifiApplication.getApplication()).showLocation();
        WifiApplication.getApplication().location = location;
    }
}
