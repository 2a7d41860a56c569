/*
 * Feeds a ListView with scanned Wi-Fi networks held as WifiBean objects, framed by a spacer row at
 * each end. The caller's list is sorted in place when the adapter is built and again on each
 * notifyDataSetChanged, so callers edit that shared list and then notify. getView maps position p
 * to bean index p - 1 and hands each bean to the inner Holder, which paints the row.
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

public class WifiListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so every sort here reorders the caller's list too.
     */
    private List<WifiBean> wifiBeans;

    public WifiListAdapter(Context context, List<WifiBean> wifiBeans) {
        this.context = context;
        this.wifiBeans = wifiBeans;
        // Sorting needs a non-null list of mutually comparable beans; a null list throws here,
        // unlike the guarded re-sort in notifyDataSetChanged.
        Collections.sort(wifiBeans);
    }

    /**
     * Counts beans whose status is non-zero, ignoring the spacer rows; statuses 0, 1 and 3 give 2.
     */
    public int getAbleSize(){
        int i = 0;
        for (WifiBean wifiBean : wifiBeans) {
            if(wifiBean.getStatus() != 0){
                i++;
            }
        }

        return i;
    }


    @Override
    public void notifyDataSetChanged() {
        if(wifiBeans != null){
            Collections.sort(wifiBeans);
        }
        super.notifyDataSetChanged();
    }

    // One extra row at the top and one at the bottom
    @Override
    public int getCount() {
        return wifiBeans.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Shifts past the top spacer, so position 1 returns the first bean; spacer positions have
        // no bean behind them.
        return wifiBeans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Spacer views go back untagged, so when one is recycled for a network row its null tag
        // forces a fresh item view here.
        if (convertView == null || convertView.getTag() == null) {
            if(position == 0 || position == getCount() - 1){
                return LayoutInflater.from(context).inflate(R.layout.list_top_bottom,null);
            }
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_wifi, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            if(position == 0 || position == getCount() - 1){
                return LayoutInflater.from(context).inflate(R.layout.list_top_bottom,null);
            }
            holder = (Holder) convertView.getTag();
        }
        if(holder!=null)
            holder.setDate(wifiBeans.get(position - 1));
        return convertView;
    }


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

            // Only a saved network can match, so a row is blue only when it is the network
            // WifiAdmin reports.
            if(wifiBean.getStatus() == 1 &&  WifiAdmin.getInstance(context).getNetworkId() == wifiBean.getNetworkId()){
                text_wifi_status.setTextColor(Color.parseColor("#0285F0"));
            }else{
                text_wifi_status.setTextColor(Color.parseColor("#4C4C4C"));
            }

            int[] resource;
            // Substring tests on the capabilities text, upper or lower case only; WPA and WEP
            // networks share the first icon set, others get the second.
            if(wifiBean.getScanResult().capabilities.contains("WPA")||wifiBean.getScanResult().capabilities.contains("wpa")){
                resource = new int[]{R.mipmap.icon_wifi1, R.mipmap.icon_wifi2, R.mipmap.icon_wifi3,R.mipmap.icon_wifi4};
            }else if(wifiBean.getScanResult().capabilities.contains("WEP")||wifiBean.getScanResult().capabilities.contains("wep")){
                resource = new int[]{R.mipmap.icon_wifi1, R.mipmap.icon_wifi2, R.mipmap.icon_wifi3,R.mipmap.icon_wifi4};
            }else{
                resource = new int[]{R.mipmap.icon_wifi5, R.mipmap.icon_wifi6, R.mipmap.icon_wifi7,R.mipmap.icon_wifi8};
            }

            // Statuses outside 0 to 3 leave the marker as the recycled view last had it.
            switch (wifiBean.getStatus()){
                case 0:
                    shared_type.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 3:
                    shared_type.setVisibility(View.VISIBLE);
                    break;
            }

            // Thresholds step by 10: above -51 gives icon 0, -51 to -60 icon 1, -61 to -70 icon 2,
            // and -71 or lower icon 3; for example -65 selects resource[2].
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
