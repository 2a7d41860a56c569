package com.syrerix.videobilibiliplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syrerix.videobilibiliplayer.databinding.LayoutPangolinBannerBinding;

/**
 * The banner slot under a video (layout_pangolin_banner): a Pangle (穿山甲) banner container and
 * the Amazon banner beside it. No Pangle SDK is here, so the Pangle container gets no ad and stays
 * hidden, and the slot shows the Amazon banner.
 */
public class PangolinBannerAdView extends FrameLayout {
    private final LayoutPangolinBannerBinding binding;

    public PangolinBannerAdView(Context context) {
        this(context, null);
    }

    public PangolinBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPangolinBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pangolinContainer.setVisibility(View.GONE);
        binding.amazonView.setVisibility(View.VISIBLE);
    }
}
