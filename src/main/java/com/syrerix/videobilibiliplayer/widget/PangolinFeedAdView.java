package com.syrerix.videobilibiliplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syrerix.videobilibiliplayer.databinding.LayoutPangolinFeedBinding;

/**
 * The Pangle (穿山甲) feed-ad slot of a card (layout_pangolin_feed). No Pangle SDK is here: the
 * slot gets no ad, so it stays empty and hidden.
 */
public class PangolinFeedAdView extends FrameLayout {

    public PangolinFeedAdView(Context context) {
        this(context, null);
    }

    public PangolinFeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutPangolinFeedBinding binding = LayoutPangolinFeedBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pangolinContainer.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }
}
