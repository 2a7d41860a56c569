package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void showsTheGivenPageUnderTheGivenTitle() throws Exception {
        AppTestSupport.freshStart();
        WebActivity.start("http://localhost:18765/user/info.html", "个人资料", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("个人资料", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://localhost:18765/user/info.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theSdkWebPageShowsItsUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.privalio.sdk.baseutils.webview_util.BaseWebActivity.class)
                .putExtra("url", "http://localhost:18765/help.html").putExtra("title", "帮助");
        com.privalio.sdk.baseutils.webview_util.BaseWebActivity activity =
                Robolectric.buildActivity(com.privalio.sdk.baseutils.webview_util.BaseWebActivity.class, intent).setup().get();
        assertEquals("帮助", activity.tvTitle.getText().toString());
        assertEquals("http://localhost:18765/help.html", Shadows.shadowOf(activity.viewWeb).getLastLoadedUrl());
    }
}
