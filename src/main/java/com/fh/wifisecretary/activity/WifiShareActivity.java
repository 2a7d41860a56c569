/*
 * Fills the hotspot-sharing list by passing WifiAdmin's getWifiList and getConfiguration results
 * through WifiBean.getReplaceList and handing the combined list to WifiShareListAdapter.
 */
package com.fh.wifisecretary.activity;

import android.view.View;
import android.widget.ListView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.adapter.WifiShareListAdapter;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.model.WifiBean;

import java.util.ArrayList;
import java.util.List;

public class WifiShareActivity extends BaseActivity {
    private ListView list_view;
    private WifiShareListAdapter adapter;

    @Override
    public void bindView() {
        list_view = (ListView) findViewById(R.id.list_view);
    }

    /**
     * The adapter is given this same list instance.
     */
    List<WifiBean> wifiBeans = new ArrayList<>();

    @Override
    public void init() {
        initTitleBar("热点分享");
        // The list is filled once here and is not reloaded while the screen stays open.
        wifiBeans.addAll(WifiBean.getReplaceList(WifiAdmin.getInstance(WifiApplication.getApplication()).getWifiList(), WifiAdmin.getInstance(WifiApplication.getApplication()).getConfiguration()));

        adapter = new WifiShareListAdapter(this, wifiBeans);
        list_view.setAdapter(adapter);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_share_list;
    }

    @Override
    public void onClick(View v) {

    }
}
