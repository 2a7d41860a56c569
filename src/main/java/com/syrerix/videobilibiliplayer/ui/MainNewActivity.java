/*
 * Hosts a five-page swipeable feed screen in which each tab maps to one fragment, and keeps only
 * the selected page's video running. onCreate builds the fragments in a fixed order that matches
 * the title array, binds them to the pager and tab strip through FragmentAdapter, and restyles the
 * tab labels. The tab listener calls playVideo on selection and pauseVideo on deselection. onPause
 * and onResume use isPaused to stop and restart the selected tab's video. The public hideTabLayout
 * and showTabLayout toggle isCommentShow, which decides whether the back key goes to the current
 * fragment's onKeyBackDown or to the press-twice-to-exit check.
 */
package com.syrerix.videobilibiliplayer.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.constant.ADConstants;
import com.syrerix.videobilibiliplayer.constant.FragmentAdapter;
import com.syrerix.videobilibiliplayer.model.RegisterDataBean;
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedGx1Fragment;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedXq1Fragment;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedYs1Fragment;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedYzFragment;
import com.syrerix.videobilibiliplayer.ui.fragment.VideoNewFragment;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.ToastUtils;
import com.syrerix.videobilibiliplayer.widget.MinSpacingTabLayout;
import com.syrerix.videobilibiliplayer.widget.MyViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainNewActivity extends BaseActivity {

    private MyViewPager viewPager;
    private MinSpacingTabLayout tabLayout;
    private ImageView personal;
    private Fragment currentFragment = new Fragment();
    private FragmentManager fragmentManager;
    private FragmentAdapter fragmentAdapter;

    private FeedXq1Fragment feedXqFragment;
    private FeedYs1Fragment feedYsFragment;
    private FeedYzFragment feedYzFragment;
    private FeedGx1Fragment feedGxFragment;
    private VideoNewFragment videoNewFragment;
    private VideoNewFragment videoNewFragment1;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Position of the last selected tab, written in onTabSelected and read by hideCommentLayout to
     * pick which fragment receives a back press.
     */
    private int currentIndex = 0;
    private List<Integer> mVideoTimes = new ArrayList<>();

    private LinearLayout mainButton;
    /**
     * Time of the last back press that showed the exit hint; starting at zero makes the first
     * press always show the hint.
     */
    private long mExitTime = 0;

    private TextView mTvOneText;
    private TextView mTvThreeText;
    private TextView mTvFourText;

    private View mTvThree;
    private View mTvOne;
    private View mTvFour;
    private View Three_indicator;
    private View OneIndicator;
    private View FourIndicator;
    private Toast toast;
    /**
     * Order must match the order fragments are added in onCreate and the position cases in
     * pauseVideo, playVideo and hideCommentLayout; its length also sets the pager's offscreen
     * limit.
     */
    private String title[] = {"推荐", "颜值", "搞笑", "新奇", "影视"};

    /**
     * Set in onPause so onResume restarts playback only after a real pause, not on the first
     * resume after creation.
     */
    private boolean isPaused = false;
    /**
     * True while hideTabLayout is in effect; it routes the back key to the current fragment
     * instead of the exit check.
     */
    private boolean isCommentShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops this window from being captured in screenshots or shown on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_main);
        viewPager = (MyViewPager) findViewById(com.fh.wifisecretary.R.id.viewPager);
        tabLayout = (MinSpacingTabLayout) findViewById(com.fh.wifisecretary.R.id.tabLayout);
        personal = (ImageView) findViewById(R.id.personal);
        mTvOneText = findViewById(R.id.tv_one_text);
        mTvThreeText = findViewById(R.id.tv_three_text);
        mTvFourText = findViewById(R.id.tv_four_text);
        mTvThree = (LinearLayout) findViewById(R.id.tv_three);
        mTvOne = (LinearLayout) findViewById(R.id.tv_one);
        mTvFour = (LinearLayout) findViewById(R.id.tv_four);
        Three_indicator = (TextView) findViewById(R.id.tv_three_indicator);
        OneIndicator = (TextView) findViewById(R.id.tv_one_indicator);
        FourIndicator = findViewById(R.id.tv_four_indicator);
        mainButton = findViewById(R.id.main_button);

        fragmentManager = getSupportFragmentManager();
        setStatusBar();

        videoNewFragment1 = new VideoNewFragment();
        feedYzFragment = new FeedYzFragment();
        feedGxFragment = new FeedGx1Fragment();
        feedXqFragment = new FeedXq1Fragment();
        feedYsFragment = new FeedYs1Fragment();

        // Reads the stored user profile and opens PersonalActivity for the current user; the sex
        // field is passed through Integer.parseInt, so it must hold a numeric string.
        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterDataBean userInfo = SpUtil.getInstance().getUserInfo();
                Intent intent = new Intent(MainNewActivity.this, PersonalActivity.class);
                intent.putExtra("avatar", userInfo.getHeadpic());
                intent.putExtra("gender", Integer.parseInt(userInfo.getSex()));
                intent.putExtra("nickName", userInfo.getNickname());
                intent.putExtra("authorId", userInfo.getAuthor_id());
                intent.putExtra("masterId", userInfo.getMaster_id());
                intent.putExtra("isSelf",true);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The add order fixes tab positions 0 to 4, which the switch statements below rely on.
        fragments.add(videoNewFragment1);
        fragments.add(feedYzFragment);
        fragments.add(feedGxFragment);
        fragments.add(feedXqFragment);
        fragments.add(feedYsFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With five titles this is 4, so once created every page stays attached and the pause and
        // start calls always reach live fragments.
        viewPager.setOffscreenPageLimit(title.length - 1);
        personal.setImageResource(R.mipmap.icon_gr0);
        // Replaces each tab's default view with the inflated custom layout; only tab 0 starts
        // highlighted, matching the pager's initial page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }

        }

        // Left empty: setupWithViewPager already makes swipes select tabs, so playback and styling
        // are handled by the tab listener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Taps and swipes both end here, so currentIndex tracks the visible page.
                currentIndex = tab.getPosition();
                playVideo(tab.getPosition());
                viewPager.setCurrentItem(tab.getPosition());
                // The size and color changes apply only when the custom view's root is itself a
                // TextView.
                View inflate = tab.getCustomView();
                if (inflate != null && inflate instanceof TextView) {
                    TextView textView = (TextView) inflate;
                    textView.setTextSize(18);
                    // Page 0 uses white for the selected label and the other pages use pink; the
                    // personal icon below changes in the same way.
                    textView.setTextColor(tab.getPosition() == 0 ? ContextCompat.getColor(MainNewActivity.this, R.color.white) : ContextCompat.getColor(MainNewActivity.this, R.color.pink));
                }
                if (tab.getPosition() == 0) {
                    personal.setImageResource(R.mipmap.icon_gr0);
                } else {
                    personal.setImageResource(R.mipmap.icon_gr1);
                }

                // The bound 5 equals title.length; each unselected tab gets the smaller size and a
                // color that depends on whether page 0 is active.
                for (int i = 0; i < 5; i++) {
                    if (tab.getPosition() != i) {
                        View view = tabLayout.getTabAt(i).getCustomView();
                        if (view != null && view instanceof TextView) {
                            TextView textView = (TextView) view;
                            textView.setTextSize(15);
                            textView.setTextColor(tab.getPosition() == 0 ? ContextCompat.getColor(MainNewActivity.this, R.color.color_08) : ContextCompat.getColor(MainNewActivity.this, R.color.black3));
                        }
                    }
                }

                // Maps the position to its title for tracking; any position other than 0 to 3 is
                // reported as the last title.
                SensorsDataUtil.trackTab(tab.getPosition() == 0 ? "推荐" : tab.getPosition() == 1 ? "颜值" : tab.getPosition() == 2 ? "搞笑" : tab.getPosition() == 3 ? "新奇" : "影视");
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Stops the video of the tab being left; playVideo for the new tab also pauses the
                // others.
                pauseVideo(tab.getPosition());
                View inflate = tab.getCustomView();
                if (inflate != null && inflate instanceof TextView) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * 生成tab的自定义视图
     */
    private View getTabView(int currentPosition) {
        // Inflated with no parent, so the tab supplies the layout params when the view is
        // attached.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tab_item_textview);
        tv.setText(title[currentPosition]);
        // Only the first tab is preset as selected; the other tabs keep the layout's default size
        // and color until onTabSelected restyles them.
        if (currentPosition == 0) {
            tv.setTextSize(18);
            tv.setTextColor(getResources().getColor(R.color.white));
        }
        return inflate;
    }

    /**
     * Lets content draw behind a transparent status bar, with dark status icons from
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; on releases before Lollipop nothing changes.
     */
    private void setStatusBar() {
        Window window = getWindow();
        //取消状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
//      添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//      设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Example: the user leaves the app with tab 2 selected, so onPause pauses feedGxFragment
        // and sets isPaused; on return this restarts tab 2 and clears the flag.
        if (isPaused) {
            playVideo(tabLayout.getSelectedTabPosition());
            isPaused = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before pausing so the next onResume knows to restart the selected tab.
        isPaused = true;
        MobclickAgent.onPause(this);
        pauseVideo(tabLayout.getSelectedTabPosition());
    }

    /**
     * Stops only the fragment at the given position; any position outside 0 to 4, such as -1 when
     * no tab is selected, does nothing.
     */
    private void pauseVideo(int position) {
        switch (position) {
            case 0://推荐
                videoNewFragment1.pauseVideo();
                break;
            case 1://颜值
                feedYzFragment.pause();
                break;
            case 2://搞笑
                feedGxFragment.pause();
                break;
            case 3://新奇
                feedXqFragment.pause();
                break;
            case 4://影视
                feedYsFragment.pause();
                break;
        }
    }

    private void playVideo(int position) {
        // When the third-party ad check passes and the stored hasVideoBlur flag is true (the
        // default when unset), this returns without starting or pausing any fragment.
        if (ADConstants.isShowThirdAdView() && SpUtil.getInstance().getBooleanValue("hasVideoBlur", true)) {
            return;
        }
        // Each case starts the chosen page's video and pauses the other four, so at most one page
        // plays; tab 0 uses restartVideo while the feed pages use start.
        switch (position) {
            case 0:
                videoNewFragment1.restartVideo();
                feedYzFragment.pause();
                feedGxFragment.pause();
                feedXqFragment.pause();
                feedYsFragment.pause();
                break;
            case 1://颜值
                videoNewFragment1.pauseVideo();
                feedYzFragment.start();
                feedGxFragment.pause();
                feedXqFragment.pause();
                feedYsFragment.pause();
                break;
            case 2://搞笑
                videoNewFragment1.pauseVideo();
                feedYzFragment.pause();
                feedGxFragment.start();
                feedXqFragment.pause();
                feedYsFragment.pause();
                break;
            case 3://新奇
                videoNewFragment1.pauseVideo();
                feedYzFragment.pause();
                feedGxFragment.pause();
                feedXqFragment.start();
                feedYsFragment.pause();
                break;
            case 4://影视
                videoNewFragment1.pauseVideo();
                feedYzFragment.pause();
                feedGxFragment.pause();
                feedXqFragment.pause();
                feedYsFragment.start();
                break;
        }
    }

    /**
     * Hides the tabs, stops swiping between pages, makes the status bar icons light and marks the
     * comment state for the back key.
     */
    public void hideTabLayout() {
        isCommentShow = true;
        tabLayout.setVisibility(View.GONE);
        viewPager.isSlidingEnable(false);
        tabLayout.setEnabled(false);
        setCommonUI(false);
    }

    /**
     * Reverses hideTabLayout and clears isCommentShow, which returns the back key to the exit
     * check.
     */
    public void showTabLayout() {
        isCommentShow = false;
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.isSlidingEnable(true);
        tabLayout.setEnabled(true);
        setCommonUI(true);
    }

    /**
     * Adds or removes only the light-status-bar bit and keeps the other visibility flags; the bit
     * exists from API 23, and the view is written only when the value changes.
     */
    private void setCommonUI(boolean isShow) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isShow) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                if (decorView.getSystemUiVisibility() != vis) {
                    decorView.setSystemUiVisibility(vis);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming every back press here means the system back action never runs from this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCommentShow) {
                hideCommentLayout();
            } else {
                // Example: with mExitTime 0, a press at 10000 ms shows the hint and stores 10000;
                // a second press at 11500 ms is 1500 ms later, not more than 2000, so the process
                // exits.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    new ToastUtils(MainNewActivity.this).show("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so a back action that skips onKeyDown does not close the activity.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Forwards the back press to the feed fragment at currentIndex; tab 0 has no case that acts,
     * and any exception thrown is ignored. isCommentShow is not cleared here, only in
     * showTabLayout.
     */
    private void hideCommentLayout() {
        try {
            switch (currentIndex) {
                case 0:
                    break;
                case 1:
                    feedYzFragment.onKeyBackDown();
                    break;
                case 2:
                    feedGxFragment.onKeyBackDown();
                    break;
                case 3:
                    feedXqFragment.onKeyBackDown();
                    break;
                case 4:
                    feedYsFragment.onKeyBackDown();
                    break;
            }
        } catch (Exception e) {
        }
    }
}
