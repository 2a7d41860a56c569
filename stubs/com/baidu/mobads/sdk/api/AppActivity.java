// Stand-in for the Baidu mobads content SDK (not served on Maven Central): the SDK's landing page, a web view that
// shows the clicked item's page under an action bar with the item's title.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private static boolean showWhenLocked;
    private static ActionBarColorTheme colorTheme = ActionBarColorTheme.ACTION_BAR_WHITE_THEME;

    /** Whether landing pages may show over the lock screen. */
    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
        colorTheme = theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showWhenLocked) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView bar = new TextView(this);
        bar.setText(getIntent().getStringExtra(EXTRA_TITLE));
        bar.setSingleLine(true);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        bar.setBackgroundColor(colorTheme.backgroundColor);
        bar.setTextColor(colorTheme.titleColor);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebView webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
