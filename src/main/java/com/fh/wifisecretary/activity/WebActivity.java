/*
 * Shows a web page in a WebView with JavaScript enabled, taking the URL and an optional title from
 * intent extras that the static start helpers put there. A title passed in stays in the title bar.
 * When none is given, the page's own title fills the bar once the WebView reports it.
 */
package com.fh.wifisecretary.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;

public class WebActivity extends BaseActivity {
    private String title;
    private String webTitle;
    private WebView web_view;

    @Override
    public void bindView() {
        web_view = (WebView) findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebChromeClient(new IWebChromeClient());
    }

    /**
     * Uses the page title for the bar only when no title came with the intent; webTitle keeps the
     * latest page title either way.
     */
    class IWebChromeClient extends WebChromeClient{
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            webTitle = title;
            if (TextUtils.isEmpty(WebActivity.this.title)){
                initTitleBar(title);
            }
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra("web_title");
        if (TextUtils.isEmpty(title)) {
            // A missing title becomes empty, which lets IWebChromeClient fill the bar from the
            // page later.
            title = "";
        }
        initTitleBar(title);
        String url = intent.getStringExtra("web_url");
        // An empty or missing URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            web_view.loadUrl(url);
        }
    }

    /**
     * All three overloads set FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from a non-activity context, such as the application context that start(String)
     * always uses.
     */
    public static void start(String url, String title, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(String url, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title", "");
        intent.putExtra("web_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(String url) {
        Intent intent = new Intent(WifiApplication.getApplication(), WebActivity.class);
        intent.putExtra("web_title", "");
        intent.putExtra("web_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WifiApplication.getApplication().startActivity(intent);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void onClick(View v) {

    }

}
