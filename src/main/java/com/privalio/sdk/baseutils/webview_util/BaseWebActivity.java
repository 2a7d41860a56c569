package com.privalio.sdk.baseutils.webview_util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privalio.sdk.baseutils.notproguard.NotProguard;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BaseWebActivity extends Activity implements NotProguard {

    public WebView viewWeb;
    public LinearLayout linearLayout;
    public TextView tvTitle;

    private void addView() {

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(this, 40f));
        relativeLayout.setLayoutParams(layoutParams);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.BLACK);
        back.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewWeb.canGoBack()) {
                    viewWeb.goBack();
                } else
                    finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 40f));
        backLp.leftMargin = 40;
        back.setLayoutParams(backLp);
        relativeLayout.addView(back);

        tvTitle = new TextView(this);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        tvTitle.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 40f));
        textLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setLayoutParams(textLp);
        relativeLayout.addView(tvTitle);

        linearLayout.addView(relativeLayout);

        viewWeb = new WebView(this);
        LinearLayout.LayoutParams webLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewWeb.setLayoutParams(webLp);
        linearLayout.addView(viewWeb);


    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initXml() {
        linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initXml();
        addView();
        initView();
    }

    @Override
    public void onDestroy() {
        if (viewWeb != null) {
            viewWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(viewWeb, null, "", "text/html", "utf-8", null);
            viewWeb.clearHistory();

            ((ViewGroup) viewWeb.getParent()).removeView(viewWeb);
            viewWeb.destroy();
            viewWeb = null;
        }
        super.onDestroy();
    }

    private void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        webViewShow(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void webViewShow(String url) {
        //设置参数
        viewWeb.getSettings().setJavaScriptEnabled(true);
        viewWeb.getSettings().setUseWideViewPort(true);
        viewWeb.getSettings().setLoadWithOverviewMode(true);
        viewWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= 21) {
            viewWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewWeb.requestFocus();
        viewWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        viewWeb.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(viewWeb, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewWeb.canGoBack()) {
                viewWeb.goBack();
                return true;
            } else
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
