package com.fh.wifisecretary.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fh.wifisecretary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the content list's row holders: binds the title and keeps the item's image lists for the
 * subclass that shows them.
 */
public abstract class AbstractViewHolder {
    protected Context mCtx;
    protected List<String> imageList = new ArrayList<>();
    protected List<String> smallImageList = new ArrayList<>();
    protected TextView titleView;
    protected View itemView;

    public AbstractViewHolder(@NonNull View view) {
        itemView = view;
        mCtx = view.getContext();
        titleView = view.findViewById(R.id.title);
    }

    /** Applies the list's style: the row background and the title size in sp (0 keeps the layout's). */
    void setStyleParam(int backgroundColor, int textSize) {
        itemView.setBackgroundColor(backgroundColor);
        if (textSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void initWidgetWithData(IBasicCPUData nrAd, int index) {
        titleView.setText(nrAd.getTitle());
        imageList.clear();
        smallImageList.clear();
        if (nrAd.getImageUrls() != null) {
            imageList.addAll(nrAd.getImageUrls());
        }
        if (nrAd.getSmallImageUrls() != null) {
            smallImageList.addAll(nrAd.getSmallImageUrls());
        }
    }
}
