/*
 * Main tabbed screen: a bottom bar of five entries switches one container between five fragments,
 * which are kept alive by hiding and showing them. The launching intent (handled in onCreate) or a
 * later one (handled in onNewIntent) may carry a bd_tt_message flag and a bd_hotWord. The word is
 * either passed to a data object cached in WifiApplication, which is then removed, or forwarded to
 * RecommendChannelActivity, and isFromBdNo is set so that the first tab added is the BD tab rather
 * than home. bindView creates any missing fragments, adds the initial one and sets the bottom
 * highlights. init checks permissions, initialises the XmAds SDK and may show HomeDialog.
 */
package com.fh.wifisecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.dialog.HomeDialog;
import com.fh.wifisecretary.fragment.BD_TableFragment;
import com.fh.wifisecretary.fragment.BaseFragment;
import com.fh.wifisecretary.fragment.ConnectFragment;
import com.fh.wifisecretary.fragment.MakeMoneyFragment;
import com.fh.wifisecretary.fragment.MineFragment;
import com.fh.wifisecretary.fragment.VideoFragment;
import com.fh.wifisecretary.money.anim.MyYAnimation;
import com.xunmeng.xmads.XmAdsManager;
import com.xunmeng.xmads.inter.XMGetInfoCallback;

public class HomeActivity extends BaseActivity {

    /**
     * One instance per tab. Each is created in bindView when null, or taken from a fragment the
     * manager attaches (see onAttachFragment), so tab switches operate on the attached instances.
     */
    private BaseFragment home, mine, welfare, bdFragment,videoFragment;
    private ImageView ivWifi, ivMine, ivBd,ivks;
    private TextView tvWifi, tvCoin, tvMine, tvBd,tvks;
    private MyYAnimation myYAnimation;
    private FragmentManager fmg;
    /**
     * Request codes shared with the home fragment: results for 21 or 22 are forwarded to it in
     * onActivityResult.
     */
    public static int Notification = 21;
    public static int Suspension = 22;

    /**
     * Set once an intent carrying a hot word has been handled. bindView reads it to add and
     * highlight the BD tab instead of the home tab, so it must be set before bindView runs.
     */
    private boolean isFromBdNo = false;

    @Override
    public void onBackPressed() {
        // Back opens the launcher home screen instead of calling super, so this activity is not
        // finished.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the flag and a non-empty hot word are required. For example, a true flag with an
        // empty word does nothing here.
        if (getIntent().getBooleanExtra("bd_tt_message", false) && !TextUtils.isEmpty(getIntent().getStringExtra("bd_hotWord"))) {
            String hotWordbd = getIntent().getStringExtra("bd_hotWord");
            // If a cached data object exists for the word, it takes the click and is then removed
            // from the application cache, so it is handled once. With nothing cached, the word
            // goes to RecommendChannelActivity as the "hotWord" extra.
            if (WifiApplication.getApplication().getiBasicCPUData(hotWordbd) != null) {
                //                百度
                WifiApplication.getApplication().getiBasicCPUData(hotWordbd).handleClick(tvBd);
                WifiApplication.getApplication().removeBasicCPUData(hotWordbd);
            } else {
//                其余
                Intent channel = new Intent(this, RecommendChannelActivity.class);
                channel.putExtra("hotWord",hotWordbd);
                startActivity(channel);
            }

            isFromBdNo = true;
        }
        // isFromBdNo is already set when the superclass onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        授权通知权限或者悬浮窗
        if ((requestCode==Notification||requestCode==Suspension)&&home.isAdded()&&home instanceof ConnectFragment){
            home.onActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("Nothing", "onNewIntent");
        // Same hot-word handling as onCreate, for an intent delivered to the running instance. It
        // sets isFromBdNo but does not switch tabs itself.
        if (intent.getBooleanExtra("bd_tt_message", false) && !TextUtils.isEmpty(intent.getStringExtra("bd_hotWord"))) {
            String hotWordbd = intent.getStringExtra("bd_hotWord");
            if (WifiApplication.getApplication().getiBasicCPUData(hotWordbd) != null) {
                //百度
                WifiApplication.getApplication().getiBasicCPUData(hotWordbd).handleClick(tvBd);
                WifiApplication.getApplication().removeBasicCPUData(hotWordbd);
            } else {
                Intent channel = new Intent(this, RecommendChannelActivity.class);
                channel.putExtra("hotWord",hotWordbd);
                startActivity(channel);
            }
            isFromBdNo = true;
        }
        super.onNewIntent(intent);
    }

    @Override
    public void bindView() {
        fmg = getSupportFragmentManager();
        // The null checks keep fragments already captured through onAttachFragment rather than
        // creating second instances.
        if (home == null) {
            home = new ConnectFragment();
        }
        if (mine == null) {
            mine = new MineFragment();
        }
        if (welfare == null) {
            welfare = new MakeMoneyFragment();
        }
        if (bdFragment == null) {
            bdFragment = new BD_TableFragment();
        }
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
        }
        FragmentTransaction transaction = fmg.beginTransaction();
        // Only one fragment is added at first: BD if the launch carried a hot word, otherwise
        // home. The isAdded checks prevent adding it twice.
        if (isFromBdNo) {
            if (!bdFragment.isAdded()) {
                transaction.add(R.id.main_container, bdFragment)
                        .commit();
            }
        } else if (!home.isAdded()) {
            transaction.add(R.id.main_container, home)
                    .commit();
        }
        // The coin icon animation repeats indefinitely.
        myYAnimation = new MyYAnimation();
        myYAnimation.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.coin).startAnimation(myYAnimation);

        ivWifi = findViewById(R.id.iv_wifi);
        ivMine = findViewById(R.id.iv_mine);
        ivBd = findViewById(R.id.iv_bd);
        tvWifi = findViewById(R.id.tv_wifi);
        tvCoin = findViewById(R.id.tv_coin);
        tvMine = findViewById(R.id.tv_mine);
        tvBd = findViewById(R.id.tv_bd);
        ivks = findViewById(R.id.iv_ks);
        tvks = findViewById(R.id.tv_ks);


        // The initial highlight matches whichever fragment was added above.
        tvWifi.setSelected(!isFromBdNo);
        ivWifi.setSelected(!isFromBdNo);
        tvBd.setSelected(isFromBdNo);
        ivBd.setSelected(isFromBdNo);
        findViewById(R.id.nav_wel).setOnClickListener(this);
        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_set).setOnClickListener(this);
        findViewById(R.id.nav_bd).setOnClickListener(this);
        findViewById(R.id.nav_ks).setOnClickListener(this);

    }

    @Override
    public int getViewId() {
        return R.layout.activity_mainfragment;
    }

    @Override
    public void init() {
        checkPermissions();
        // nav_ks becomes visible only when the SDK reports code 0; otherwise it keeps its layout
        // visibility.
        XmAdsManager.getInstance().initActivity(this, new XMGetInfoCallback() {
            @Override
            public void callResult(int code, String message) {
                if (code == 0) {
//                    初始化成功
                    findViewById(R.id.nav_ks).setVisibility(View.VISIBLE);
                }
            }
        });
        // The home ad dialog, once per Home; screens that open Home with showHomeDialog=false keep it away.
        if (getIntent().getBooleanExtra("showHomeDialog", true)) {
            new HomeDialog().show(getSupportFragmentManager(), "HomeDialog");
        }
    }

    @Override
    public void onClick(View v) {
        // Each case hides the other four tabs, shows the chosen one and adds it to the container
        // on first use. For example, the first tap on nav_ks adds videoFragment, and later taps
        // only show it. Fragments are not removed here, so each keeps its state between switches.
        FragmentTransaction transaction = fmg.beginTransaction();
        switch (v.getId()) {
            case R.id.nav_bd:
                if (!bdFragment.isAdded()) {
                    transaction.hide(home).hide(welfare).hide(mine).hide(videoFragment).show(bdFragment).add(R.id.main_container, bdFragment);
                } else {
                    transaction.hide(home).hide(welfare).hide(mine).hide(videoFragment).show(bdFragment);
                }
                transaction.commit();
                break;
            case R.id.nav_home:
                if (!home.isAdded()) {
                    transaction.hide(mine).hide(welfare).hide(bdFragment).hide(videoFragment).show(home).add(R.id.main_container, home);
                } else {
                    transaction.hide(mine).hide(welfare).hide(bdFragment).hide(videoFragment).show(home);
                }
                transaction.commit();
                break;
            case R.id.nav_ks:
                if (!videoFragment.isAdded()) {
                    transaction.hide(home).hide(welfare).hide(mine).hide(bdFragment).show(videoFragment).add(R.id.main_container, videoFragment).commit();
                } else {
                    transaction.hide(home).hide(welfare).hide(mine).hide(bdFragment).show(videoFragment).commit();
                }
                break;
            case R.id.nav_set:
                if (!mine.isAdded()) {
                    transaction.hide(home).hide(welfare).hide(bdFragment).hide(videoFragment).show(mine).add(R.id.main_container, mine);
                } else {
                    transaction.hide(home).hide(welfare).hide(bdFragment).hide(videoFragment).show(mine);
                }
                transaction.commit();
                break;
            case R.id.nav_wel:
                if (!welfare.isAdded()) {
                    transaction.hide(home).hide(mine).hide(bdFragment).hide(videoFragment).show(welfare).add(R.id.main_container, welfare);
                } else {
                    transaction.hide(home).hide(mine).hide(bdFragment).hide(videoFragment).show(welfare);
                }
                transaction.commit();
                break;
        }
        // Runs for every click, so the bottom highlight follows v's id even for an id with no case
        // above.
        changeBottom(v.getId());
    }

    /**
     * Lets other code switch to the welfare tab using the same transaction as the nav_wel case,
     * and highlight it.
     */
    public void showFLFragment() {
        FragmentTransaction transaction = fmg.beginTransaction();
        if (!welfare.isAdded()) {
            transaction.hide(home).hide(mine).hide(bdFragment).hide(videoFragment).show(welfare).add(R.id.main_container, welfare);
        } else {
            transaction.hide(home).hide(mine).hide(bdFragment).hide(videoFragment).show(welfare);
        }
        transaction.commit();
        changeBottom(R.id.nav_wel);
    }

    /**
     * Selects the icon and label of exactly one tab and clears the rest. tvCoin is the only
     * welfare indicator toggled.
     */
    private void changeBottom(int id) {
        tvCoin.setSelected(id == R.id.nav_wel);
        tvMine.setSelected(id == R.id.nav_set);
        tvWifi.setSelected(id == R.id.nav_home);
        ivWifi.setSelected(id == R.id.nav_home);
        ivMine.setSelected(id == R.id.nav_set);
        tvBd.setSelected(id == R.id.nav_bd);
        ivBd.setSelected(id == R.id.nav_bd);
        ivks.setSelected(id == R.id.nav_ks);
        tvks.setSelected(id == R.id.nav_ks);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Only the first instance of each type is kept.
        if (mine == null && fragment instanceof MineFragment) {
            mine = (MineFragment) fragment;
        } else if (home == null && fragment instanceof ConnectFragment) {
            home = (ConnectFragment) fragment;
        } else if (welfare == null && fragment instanceof MakeMoneyFragment) {
            welfare = (MakeMoneyFragment) fragment;
        } else if (bdFragment == null && fragment instanceof BD_TableFragment) {
            bdFragment = (BD_TableFragment) fragment;
        } else if (videoFragment == null && fragment instanceof VideoFragment) {
            videoFragment = (VideoFragment) fragment;
        }
        super.onAttachFragment(fragment);
    }
}
