package com.fh.wifisecretary.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.adapter.BD_adAdapter;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Content recommended for a pushed hot word whose item is no longer kept: the recommend channel's
 * list under the hot word, with pull-to-refresh and load-more like the news tab.
 */
public class RecommendChannelActivity extends BaseActivity implements NativeCPUManager.CPUAdListener {
    private static final int RECOMMEND_CHANNEL = 1022;
    private static final String HOT_WORD_PREFIX = "bd_notification_";

    private RefreshAndLoadMoreView mRefreshLoadView;
    private final List<IBasicCPUData> nrAdList = new ArrayList<>();
    private BD_adAdapter adapter;
    private NativeCPUManager mCpuManager;
    private int mPageIndex = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_recommend_channel;
    }

    @Override
    public void bindView() {
        mRefreshLoadView = findViewById(R.id.parent_block);
        ListView listView = mRefreshLoadView.getListView();
        listView.setDivider(getDrawable(R.drawable.shape_list_divider));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nrAdList.get(position).handleClick(view);
            }
        });
        adapter = new BD_adAdapter(this, nrAdList);
        listView.setAdapter(adapter);
    }

    @Override
    public void init() {
        String hotWord = getIntent().getStringExtra("hotWord");
        if (hotWord != null && hotWord.startsWith(HOT_WORD_PREFIX)) {
            hotWord = hotWord.substring(HOT_WORD_PREFIX.length());
        }
        initTitleBar(hotWord);
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
            @Override
            public void onRefresh() {
                mPageIndex = 1;
                loadAd(mPageIndex);
            }

            @Override
            public void onLoadMore() {
                loadAd(++mPageIndex);
            }
        });
        mCpuManager = new NativeCPUManager(this, "YOUR_BAIDU_APP_ID", this);
        mCpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        mCpuManager.setLpDarkMode(false);
        mCpuManager.setPopDialogIfDownloadAd(true);
        loadAd(mPageIndex);
    }

    private void loadAd(int pageIndex) {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(SpUtil.getInstance().getStringValue("SharedPreUtils.OUTER_ID"));
        mCpuManager.setRequestParameter(builder.build());
        mCpuManager.setRequestTimeoutMillis(5000);
        mCpuManager.loadAd(pageIndex, RECOMMEND_CHANNEL, true);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        if (mRefreshLoadView.isRefreshing()) {
            nrAdList.clear();
        }
        if (list != null) {
            nrAdList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onAdError(String msg, int code) {
        if (!mRefreshLoadView.isRefreshing() && mPageIndex > 1) {
            mPageIndex--;
        }
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
    }

    @Override
    public void onAdStatusChanged(String status) {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onClick(View v) {
    }
}
