package com.fh.wifisecretary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.adapter.WifiListAdapter;
import com.fh.wifisecretary.dialog.PassWordDialog;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.model.WifiBean;
import com.fh.wifisecretary.receiver.NetBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi home tab: the current connection and the scanned networks merged with the saved ones. It
 * follows NetBroadcastReceiver's events to refresh, and a tap on a network connects to it: a saved
 * one at once (asking first when another network is connected), a secured new one through the
 * password dialog, an open one without a password.
 */
public class ConnectFragment extends BaseFragment implements NetBroadcastReceiver.NetEvent,
        AdapterView.OnItemClickListener {

    private TextView connect_info;
    private ListView wifi_list;
    private WifiListAdapter adapter;
    private final List<WifiBean> wifiBeans = new ArrayList<>();
    private WifiAdmin wifiAdmin;
    private PassWordDialog passWordDialog;
    /** A wrong password for the network being joined brings the password dialog back with its error. */
    private final BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (passWordDialog != null && !isHidden() && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0)
                    == WifiManager.ERROR_AUTHENTICATING) {
                passWordDialog.showErrorPW(wifiAdmin.getWifiInfo().getSSID());
            }
        }
    };

    @Override
    public int getViewId() {
        return R.layout.fragment_connect;
    }

    @Override
    public int getTopBarColor() {
        return Color.parseColor("#FF0285F0");
    }

    @Override
    public void bindView() {
        connect_info = container.findViewById(R.id.connect_info);
        wifi_list = container.findViewById(R.id.wifi_list);
    }

    @Override
    public void init() {
        wifiAdmin = WifiAdmin.getInstance(getActivity());
        adapter = new WifiListAdapter(getActivity(), wifiBeans);
        wifi_list.setAdapter(adapter);
        wifi_list.setOnItemClickListener(this);
        NetBroadcastReceiver.events.add(this);
        refresh();
    }

    /** Reads the connection and the scan again and shows them. */
    private void refresh() {
        wifiAdmin.updateWifiInfo();
        wifiBeans.clear();
        wifiBeans.addAll(WifiBean.getReplaceList(wifiAdmin.getWifiList(), wifiAdmin.getConfiguration()));
        adapter.notifyDataSetChanged();
        String ssid = wifiAdmin.getSSID();
        connect_info.setText(ssid.isEmpty() ? getString(R.string.start_not_connected)
                : getString(R.string.start_connected, ssid));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first and the last rows are the adapter's header and footer.
        if (position == 0 || position == adapter.getCount() - 1) {
            return;
        }
        WifiBean wifiBean = (WifiBean) adapter.getItem(position);
        int current = wifiAdmin.getNetworkId();
        if (wifiBean.getStatus() == 1 && wifiBean.getNetworkId() == current) {
            return;
        }
        if (passWordDialog == null) {
            passWordDialog = PassWordDialog.buildDialog(getActivity());
        }
        passWordDialog.setWifiBean(wifiBean);
        String capabilities = wifiBean.getScanResult().capabilities;
        if (wifiBean.getStatus() == 1) {
            if (current >= 0) {
                passWordDialog.showHas(wifiBean);
            } else {
                wifiAdmin.connect(wifiBean);
            }
        } else if (capabilities.contains("WPA") || capabilities.contains("wpa")
                || capabilities.contains("WEP") || capabilities.contains("wep")) {
            passWordDialog.show(wifiBean);
        } else {
            wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo(wifiBean.getSSID(), "", 1), "");
        }
    }

    @Override
    public void onConnectingInfo(String info) {
        connect_info.setText(info);
    }

    @Override
    public void onNetConnectChange(String connectName, int level, boolean connect) {
        refresh();
    }

    @Override
    public void onWifiEnableChange(boolean enable, boolean ing) {
        if (ing) {
            return;
        }
        if (enable) {
            refresh();
        } else {
            wifiBeans.clear();
            adapter.notifyDataSetChanged();
            connect_info.setText(R.string.start_wifi_closed);
        }
    }

    /** HomeActivity hands on the results of the notification (21) and overlay (22) settings. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireContext().registerReceiver(authReceiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
    }

    @Override
    public void onPause() {
        requireContext().unregisterReceiver(authReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        NetBroadcastReceiver.events.remove(this);
        if (passWordDialog != null && passWordDialog.isShowing()) {
            passWordDialog.dismiss();
        }
        super.onDestroyView();
    }
}
