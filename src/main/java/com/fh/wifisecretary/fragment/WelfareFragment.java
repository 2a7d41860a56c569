/*
 * Gives the base fragment its layout, top bar colour and a click handler, so that tapping the user
 * header view opens the coin activity.
 */
package com.fh.wifisecretary.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.activity.CoinActivity;

public class WelfareFragment extends BaseFragment {

    @Override
    public void bindView() {
        // Looked up in container, which must already hold the fragment_welfare layout for this
        // view to be found.
        View top_user_ms = container.findViewById(R.id.top_user_ms);
        top_user_ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), CoinActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public int getTopBarColor() {
        // parseColor reads the leading FF as full alpha, so the bar colour is opaque.
        return Color.parseColor("#FF0285F0");
    }
}
