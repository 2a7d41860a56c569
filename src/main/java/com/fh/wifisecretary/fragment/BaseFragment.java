/*
 * Abstract base for screen fragments. onCreateView inflates the subclass's layout into the public
 * container field, then calls bindView and then init, so views are found before init runs.
 * onResume reports an analytics event chosen by the concrete subclass type.
 */
package com.fh.wifisecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Description:  基础Fragment类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root of the inflated layout, null until onCreateView runs; subclasses look up their views
     * through it.
     */
    public View container;

    // 获取对应的布局Id
    public abstract int getViewId();

    // 获取顶部栏的颜色
    public abstract int getTopBarColor();

    // 控件绑定
    public abstract void bindView();

    public abstract void init();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view itself.
        this.container = inflater.inflate(getViewId(), container, false);
        bindView();
        init();
        return this.container;
    }

    @Override
    public void startActivity(Intent intent) {
        // Starts the activity through the host activity, so this needs the fragment to be
        // attached; otherwise getActivity() is null.
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first matching type wins. BD_TableFragment reports "MessageTabShow", and any
        // subclass not listed reports nothing.
        if (this instanceof ConnectFragment) {
            MobclickAgent.onEvent(getActivity(), "ConnectTabShow");
        } else if (this instanceof MakeMoneyFragment) {
            MobclickAgent.onEvent(getActivity(), "MoneyTabShow");
        } else if (this instanceof BD_TableFragment) {
            MobclickAgent.onEvent(getActivity(), "MessageTabShow");
        } else if (this instanceof VideoFragment) {
            MobclickAgent.onEvent(getActivity(), "VideoTabShow");
        } else if (this instanceof MineFragment) {
            MobclickAgent.onEvent(getActivity(), "MineTabShow");
        }
    }
}
