// Stand-in for the Baidu mobads content SDK (not served on Maven Central): colour of the landing page's action bar.
package com.baidu.mobads.sdk.api;

import android.graphics.Color;

public class ActionBarColorTheme {
    public static final ActionBarColorTheme ACTION_BAR_WHITE_THEME = new ActionBarColorTheme(Color.WHITE, Color.BLACK);
    public static final ActionBarColorTheme ACTION_BAR_GREEN_THEME = new ActionBarColorTheme(0xFF13B56B, Color.WHITE);

    final int backgroundColor;
    final int titleColor;

    ActionBarColorTheme(int backgroundColor, int titleColor) {
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
    }
}
