package com.fh.wifisecretary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A list with pull-to-refresh and load-more: pulling down asks for a refresh, reaching the end asks
 * for more. The owner answers each request with onLoadFinish() once its data is in.
 */
public class RefreshAndLoadMoreView extends SmartRefreshLayout {

    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ListView listView;
    private LoadAndRefreshListener loadAndRefreshListener;

    public RefreshAndLoadMoreView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
        setRefreshContent(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (loadAndRefreshListener != null) {
                    loadAndRefreshListener.onRefresh();
                }
            }
        });
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (loadAndRefreshListener != null) {
                    loadAndRefreshListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        loadAndRefreshListener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    /** Ends the refresh or load-more in progress. */
    public void onLoadFinish() {
        if (isRefreshing()) {
            finishRefresh();
        }
        if (isLoading()) {
            finishLoadMore();
        }
    }
}
