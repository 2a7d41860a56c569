/*
 * Shows scanned Wi-Fi networks as one row per WifiBean, with no spacer rows, so list position and
 * bean index are the same. The caller's list is sorted in place on construction and on each
 * notifyDataSetChanged, and getView hands the bean at that position to the inner Holder, which
 * sets the name, its colour and a signal icon chosen by security type and strength.
 */
package com.fh.wifisecretary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.model.WifiBean;

import java.util.Collections;
import java.util.List;

public class WifiShareListAdapter extends BaseAdapter {

    private Context context;
    private List<WifiBean> wifiBeans;

    public WifiShareListAdapter(Context context, List<WifiBean> wifiBeans) {
        this.context = context;
        this.wifiBeans = wifiBeans;
        // Sorts the caller's own list object; a null list throws here.
        Collections.sort(wifiBeans);
    }

    @Override
    public void notifyDataSetChanged() {
        if(wifiBeans != null){
            // Keeps rows in sorted order after the caller changes the list, provided the caller
            // then calls this method.
            Collections.sort(wifiBeans);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wifiBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return wifiBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so a bean's id changes when a re-sort moves it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views without a Holder tag are inflated afresh; tagged ones are reused and rebound
        // below.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_wifi_share, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if(holder!=null){
            holder.setDate(wifiBeans.get(position));
        }
        return convertView;
    }


    /**
     * Caches the three child views of one row so a recycled row skips findViewById.
     */
    class Holder {
        ImageView icon_wifi_status;
        TextView text_wifi_status;
        View shared_type;

        Holder(View convertView) {
            bindView(convertView);
        }

        void bindView(View convertView) {
            icon_wifi_status = convertView.findViewById(R.id.icon_wifi_status);
            text_wifi_status = convertView.findViewById(R.id.text_wifi_status);
            shared_type = convertView.findViewById(R.id.shared_type);
        }

        void setDate(WifiBean wifiBean){
            text_wifi_status.setText(wifiBean.getSSID());

            // Blue only when the bean is a saved network whose id matches WifiAdmin's current id.
            if(wifiBean.getStatus() == 1 &&  WifiAdmin.getInstance(context).getNetworkId() == wifiBean.getNetworkId()){
                text_wifi_status.setTextColor(Color.parseColor("#0285F0"));
            }else{
                text_wifi_status.setTextColor(Color.parseColor("#4C4C4C"));
            }

            int[] resource;
            // Case-sensitive substring tests, so only all-upper or all-lower spellings match; WPA
            // and WEP share the first icon set, every other network uses the second.
            if(wifiBean.getScanResult().capabilities.contains("WPA")||wifiBean.getScanResult().capabilities.contains("wpa")){
                resource = new int[]{R.mipmap.icon_wifi1, R.mipmap.icon_wifi2, R.mipmap.icon_wifi3,R.mipmap.icon_wifi4};
            }else if(wifiBean.getScanResult().capabilities.contains("WEP")||wifiBean.getScanResult().capabilities.contains("wep")){
                resource = new int[]{R.mipmap.icon_wifi1, R.mipmap.icon_wifi2, R.mipmap.icon_wifi3,R.mipmap.icon_wifi4};
            }else{
                resource = new int[]{R.mipmap.icon_wifi5, R.mipmap.icon_wifi6, R.mipmap.icon_wifi7,R.mipmap.icon_wifi8};
            }

            // Level is the scan result's signal in dBm: -50 picks resource[0], -70 resource[2],
            // and -71 falls through to resource[3].
            if(wifiBean.getScanResult().level > -51){
                icon_wifi_status.setImageResource(resource[0]);
            }else if(wifiBean.getScanResult().level >-61 ){
                icon_wifi_status.setImageResource(resource[1]);
            }else if(wifiBean.getScanResult().level >-71 ){
                icon_wifi_status.setImageResource(resource[2]);
            }else {
                icon_wifi_status.setImageResource(resource[3]);
            }
        }
    }

}
