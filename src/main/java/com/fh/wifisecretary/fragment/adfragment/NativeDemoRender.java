package com.fh.wifisecretary.fragment.adfragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a native ad as a title over its description. The drawn views are the ones that take the
 * ad's clicks.
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    private final Context context;
    private final List<View> clickViews = new ArrayList<>();
    private TextView titleView;
    private TextView descView;

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(this.context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(15);
        descView = new TextView(this.context);
        descView.setTextColor(Color.parseColor("#999999"));
        descView.setTextSize(13);
        layout.addView(titleView);
        layout.addView(descView);
        return layout;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        clickViews.clear();
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescriptionText());
        clickViews.add(titleView);
        clickViews.add(descView);
    }

    public List<View> getClickView() {
        return clickViews;
    }
}
