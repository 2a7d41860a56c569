package com.fh.wifisecretary;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Window helpers: full-screen (immersive) windows and the status bar's height.
 */
public class Utils {

    public static void hideSystemUI(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static int getStatusBarHeight(Context context) {
        return com.fh.wifisecretary.utils.Utils.getStatusBarHeight(context);
    }
}
