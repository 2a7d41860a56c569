/*
 * Shows a paged content feed for one channel id in a list with pull-to-refresh and load-more,
 * backed by the Baidu mobads NativeCPUManager. newInstance stores the label and channel id as
 * arguments, getViewId reads them back, and init builds the manager and adapter and loads page 1.
 * loadAd sends each request; onAdLoaded appends results, or replaces them during a refresh, and
 * onAdError moves the page index back so a retry asks for the same page again.
 */
package com.fh.wifisecretary.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.adapter.BD_adAdapter;
import com.fh.wifisecretary.model.SpinnerItem;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.Utils;
import com.fh.wifisecretary.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TabFragment extends BaseFragment implements NativeCPUManager.CPUAdListener {
    private RefreshAndLoadMoreView mRefreshLoadView;

    /**
     * Shared with the adapter and indexed directly by the item click handler, so list positions
     * must match entries here.
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<>();
    private BD_adAdapter adapter;
    private ListView listView;

    private String label;
    private int label_id;
    //当前页面, 默认是1
    private int mPageIndex = 1;
    private NativeCPUManager mCpuManager;

    public static TabFragment newInstance(SpinnerItem spinnerItem) {
        TabFragment tabFragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", spinnerItem.toString());
        bundle.putInt("label_id", spinnerItem.getId());
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public int getViewId() {
        // label and label_id are only set here and loadAd reads label_id, so this must run before
        // the first load; getArguments is null when the fragment is not built through newInstance.
        label = getArguments().getString("label");
        label_id = getArguments().getInt("label_id");
        return R.layout.fragment_tab;
    }

    @Override
    public void bindView() {
        mRefreshLoadView = container.findViewById(R.id.parent_block);
        listView = mRefreshLoadView.getListView();
        listView.setDivider(getContext().getDrawable(R.drawable.shape_list_divider));
        // A 5dp gap, converted to pixels for the current screen density.
        listView.setDividerHeight(Utils.dip2px(getContext(), 5.0F));
    }

    @Override
    public void init() {
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh also moves to the next page rather than back to page 1; onAdLoaded
                // clears the old items while refreshing, so the refreshed list shows the new page.
                loadAd(++mPageIndex);
            }

            @Override
            public void onLoadMore() {
                loadAd(++mPageIndex);
            }
        });
        mCpuManager = new NativeCPUManager(getActivity(), "YOUR_BAIDU_CPU_APP_ID",this);
        // 设置落地页字体大小
        mCpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        mCpuManager.setLpDarkMode(false);
        mCpuManager.setPopDialogIfDownloadAd(true);
        listView = mRefreshLoadView.getListView();
        //设置列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                //处理广告点击
                nrAdList.get(i).handleClick(view);
            }
        });
        adapter = new BD_adAdapter(getActivity(), nrAdList);
        adapter.setStyleParam(Color.WHITE, 18);
        listView.setAdapter(adapter);
        loadAd(mPageIndex);
    }

    @Override
    public int getTopBarColor() {
        return 0;
    }

    public void loadAd(int pageIndex) {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // 设置APP下载前是否弹出二次确认弹窗
        builder.setDownloadAppConfirmPolicy(1);
        //用户ID为空时用UUID生成并缓存
        String id = SpUtil.getInstance().getStringValue("SharedPreUtils.OUTER_ID");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with hyphens removed leaves 32 hex characters; the first 16 are kept
            // and stored so later requests reuse the same id.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SpUtil.getInstance().setStringValue("SharedPreUtils.OUTER_ID", id);
        }
        builder.setCustomUserId(id);
        if (label_id == 1090) {//小视频列表使用场景id 19
            builder.setListScene(19);
        }
        mCpuManager.setRequestParameter(builder.build());
        // 单次请求广告数据的超时时间，单位为毫秒
        mCpuManager.setRequestTimeoutMillis(5000);
        // Requests the given page for this channel id; results come back through onAdLoaded or
        // onAdError.
        mCpuManager.loadAd(pageIndex, label_id, true);
    }

    @Override
    public void onAdStatusChanged(String s) {
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // 下拉刷新时清空旧数据
        if (mRefreshLoadView.isRefreshing()) {
            nrAdList.clear();
        }

        // A null or empty result adds nothing, but the adapter is still notified and loading is
        // still finished so the spinner stops.
        if (list != null && list.size() > 0) {
            nrAdList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onAdError(String s, int i) {
        // Steps back to the page that failed, never below 1, so the next gesture retries it.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }
}
