/*
 * Dialog built on BaseDialog that takes the view inflated by the base class and passes it to
 * initView for setup.
 */
package com.fh.wifisecretary.money.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fh.wifisecretary.money.CoinStrategy;
import com.fh.wifisecretary.money.state.CoinState;

public class ShowPriceDialog extends BaseDialog{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call applies the locked window settings and inflates getLayoutId(), so the view
        // must come from it rather than from a separate inflate.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    private void initView(View view){
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void fetchCoin(){
        //状态切换为加载中
        CoinStrategy.getInstance().setCoinState(CoinState.loading);
        //状态切换为成功
        CoinStrategy.getInstance().setCoinState(CoinState.success);
        //状态切换为失败
        CoinStrategy.getInstance().setCoinState(CoinState.failed);
    }
}
