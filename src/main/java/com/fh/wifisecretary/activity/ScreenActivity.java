/*
 * Shows a full-screen page over the lock screen with a pageable list of native content items from
 * NativeCPUManager and today's lunar date. init sets the window flags, creates the manager and
 * asks for the first page, while bindView wires pull-to-refresh and load-more to ask for the next
 * page. onAdLoaded fills nrAdList, which the adapter reads directly, and clears it first when a
 * refresh is running. The close bar schedules a MessageJobService job and then finishes, and the
 * back and menu keys are consumed. The refresh listeners depend on mCpuManager from init, and init
 * writes to lunar_time, which bindView binds.
 */
package com.fh.wifisecretary.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.ActionBarColorTheme;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.adapter.BD_adAdapter;
import com.fh.wifisecretary.service.MessageJobService;
import com.fh.wifisecretary.utils.Lunar;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.view.RefreshAndLoadMoreView;
import com.fh.wifisecretary.view.ScreenBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class ScreenActivity extends BaseActivity implements NativeCPUManager.CPUAdListener {
    private String TAG = ScreenActivity.class.getName();
    private ListView listView;
    private BD_adAdapter adapter;
    private NativeCPUManager mCpuManager;
    private RefreshAndLoadMoreView mRefreshLoadView;
    /**
     * Shared by reference with the adapter, so a ListView position is used directly as an index
     * here in onItemClick.
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<>();
    /**
     * Both refresh and load-more increment this counter, so every request asks for a page not
     * fetched before.
     */
    private int mPageIndex;
    private TextView lunar_time;

    private View setting_icon;

    private ScreenBar screenBar;

    @Override
    public int getViewId() {
        return R.layout.activity_screen;
    }

    @Override
    public void bindView() {
        screenBar = findViewById(R.id.screenBar);
        mRefreshLoadView = findViewById(R.id.parent_block);
        setting_icon = findViewById(R.id.setting_icon);
        lunar_time = findViewById(R.id.lunar_time);

        setting_icon.setOnClickListener(this);
        screenBar.setCloseCall(new ScreenBar.CloseCall() {
            @Override
            public void onClose() {
                // Uses the application context rather than this activity, because the activity
                // finishes on the next line.
                MessageJobService.scheduleMessageADJob(WifiApplication.getApplication());

                finish();
            }
        });

        // Lets landing pages opened from the list show over the lock screen, as this page does.
        AppActivity.canLpShowWhenLocked(true);

        // 下拉刷新与加载更多
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
            public void onRefresh() {
                // A refresh also moves to a new page rather than going back to page 1, and
                // onAdLoaded replaces the list with it. After init loads page 1, the first pull
                // asks for page 2.
                mPageIndex++;
                loadAd(mPageIndex);
            }

            public void onLoadMore() {
                mPageIndex++;
                loadAd(mPageIndex);
            }
        });
        listView = mRefreshLoadView.getListView();

        //此种方式设置沉浸式状态栏
        AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_GREEN_THEME);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IBasicCPUData nrMaterial = nrAdList.get(position);
                nrMaterial.handleClick(view);
            }
        });
        adapter = new BD_adAdapter(this, nrAdList);
        listView.setAdapter(adapter);
    }

    @Override
    public void init() {
        Log.e(TAG, "init");
        //隐藏状态栏，并且已经适配了刘海儿屏
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // These flags wake the display and let this activity appear above the keyguard when it
        // starts from a locked state.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        WindowManager.LayoutParams lp = window.getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28; on older versions the attributes are
        // written back unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(lp);

        mCpuManager = new NativeCPUManager(this, "YOUR_BAIDU_APP_ID", this);
        // 设置锁屏页字体大小和深色模式
        mCpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        mCpuManager.setLpDarkMode(false);
        //设置下载类广告点击时弹出对话框
        mCpuManager.setPopDialogIfDownloadAd(true);
        // mPageIndex starts at 1 here, so the first refresh or load-more asks for page 2.
        mPageIndex = 1;
        loadAd(mPageIndex);

        Calendar cal = Calendar.getInstance();
        Lunar lunar = new Lunar(cal);
        // The date is computed once here from the current time and is not updated while the page
        // stays open.
        lunar_time.setText("  农历" + lunar.toString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.setting_icon) {
            Intent main = new Intent(this, ScreenSettingActivity.class);
            startActivity(main);
        }
    }

    @Override
    protected void onResume() {
        // Fires on every resume, so turning the screen off and on during one visit logs several
        // show/close pairs.
        MobclickAgent.onEvent(this, "eventId_full_screen_show");
        super.onResume();

    }

    @Override
    protected void onPause() {
        MobclickAgent.onEvent(this, "eventId_full_screen_close");
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back and menu do nothing and the close bar is the
        // way out of this page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 拦截返回键
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true; // 拦截菜单键
        }
        return super.onKeyDown(keyCode, event);
    }

    public void loadAd(int pageIndex) {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // 设置下载类广告点击行为状态
        builder.setDownloadAppConfirmPolicy(1);
        // A per-install user id, created once as the first 16 of the 32 hex characters of a random
        // UUID without dashes. It is saved so that every later request reuses the same value.
        String outerId = SpUtil.getInstance().getStringValue("SharedPreUtils.OUTER_ID");
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SpUtil.getInstance().setStringValue("SharedPreUtils.OUTER_ID", outerId);
        }
        builder.setCustomUserId(outerId);
        CPUAdRequest request = builder.build();
        mCpuManager.setRequestParameter(request);
        // 设置超时，可选
        mCpuManager.setRequestTimeoutMillis(5000);
        // 拉取广告
        mCpuManager.loadAd(pageIndex, 1001, true);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> adList) {
        // This check runs before onLoadFinish, so a refresh replaces the list while load-more
        // appends to it.
        if (mRefreshLoadView.isRefreshing()) {
            nrAdList.clear();
        }
        // A null or empty page adds nothing and skips the adapter notify call.
        if (adList != null && adList.size() > 0) {
            //此处先缓存广告，再外部处理
            nrAdList.addAll(adList);
            adapter.notifyDataSetChanged();
        }
        mRefreshLoadView.onLoadFinish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e(TAG, "onDestroy");
    }

    @Override
    public void onAdError(String message, int code) {
        // The list and mPageIndex stay as they are, so the next pull asks for the page after the
        // one that failed.
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onAdStatusChanged(String stateMessage) {

    }

    @Override
    public void onDisLikeAdClick(int reason, String desc) {
        nrAdList.remove(reason);
        adapter.notifyDataSetChanged();
    }
}
