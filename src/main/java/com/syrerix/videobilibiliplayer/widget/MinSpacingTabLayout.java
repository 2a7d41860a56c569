package com.syrerix.videobilibiliplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs take only the width of their content (no minimum tab width), so short
 * titles sit close together.
 */
public class MinSpacingTabLayout extends TabLayout {

    public MinSpacingTabLayout(Context context) {
        super(context);
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        tab.view.setMinimumWidth(0);
    }
}
