package com.fh.wifisecretary.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.fh.wifisecretary.R;

public class OnePicViewHolder extends AbstractViewHolder {
    private final ImageView imageView;


    public OnePicViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image_cc);
    }

    @Override
    public void initWidgetWithData(IBasicCPUData nrAd, int index) {
        // Runs before the image load. That load reads imageList for "ad" items and smallImageList
        // otherwise, each falling back to the other list when it is empty.
        super.initWidgetWithData(nrAd, index);
        if (nrAd.getType().equals("ad") && !imageList.isEmpty() || smallImageList.isEmpty()){
            Glide.with(mCtx)
                    .load(imageList.get(0))
                    .into(imageView);
        } else {
            Glide.with(mCtx)
                    .load(smallImageList.get(0))
                    .into(imageView);
        }
    }
}
