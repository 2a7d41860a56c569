package com.fh.wifisecretary.fragment;

import android.os.Bundle;

import com.fh.wifisecretary.model.SpinnerItem;

/**
 * The hot list channel (热榜): a TabFragment whose loads use the hot list's scene.
 */
public class HotTabFragment extends TabFragment {

    public static HotTabFragment newInstance(SpinnerItem spinnerItem) {
        HotTabFragment hotTabFragment = new HotTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", spinnerItem.toString());
        bundle.putInt("label_id", spinnerItem.getId());
        hotTabFragment.setArguments(bundle);
        return hotTabFragment;
    }
}
