package com.fh.wifisecretary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fh.wifisecretary.R;

import java.util.List;

/**
 * Rows of a content channel: video items show their thumbnail with a play icon, the others one
 * picture beside the title.
 */
public class BD_adAdapter extends BaseAdapter {
    private static final int TYPE_ONE_PIC = 0;
    private static final int TYPE_VIDEO = 1;

    private final Context context;
    private final List<IBasicCPUData> list;
    private int backgroundColor = Color.WHITE;
    private int textSize;

    public BD_adAdapter(Context context, List<IBasicCPUData> list) {
        this.context = context;
        this.list = list;
    }

    public void setStyleParam(int backgroundColor, int textSize) {
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IBasicCPUData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return "video".equals(list.get(position).getType()) ? TYPE_VIDEO : TYPE_ONE_PIC;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractViewHolder holder;
        if (convertView == null) {
            if (getItemViewType(position) == TYPE_VIDEO) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bd_video, parent, false);
                holder = new VideoViewHolder(convertView);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bd_one_pic, parent, false);
                holder = new OnePicViewHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (AbstractViewHolder) convertView.getTag();
        }
        holder.setStyleParam(backgroundColor, textSize);
        holder.initWidgetWithData(list.get(position), position);
        return convertView;
    }
}
