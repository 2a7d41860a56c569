/*
 * Full-screen prompt that shows a warning line with a random 20 to 30 percent speed-up figure and
 * offers confirm or cancel. BaseActivity.onCreate drives it: getViewId supplies the layout,
 * bindView wires the buttons and the warning text, init hides the system bars, and onClick routes
 * taps. Confirm opens SpeedShowActivity, and a tap on parent, confirm or cancel closes this
 * screen.
 */
package com.fh.wifisecretary.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fh.wifisecretary.R;

import java.lang.reflect.Method;
import java.util.Random;

public class AccelerateActivity extends BaseActivity {
    private TextView confirm, warning, cancel;

    @Override
    public int getViewId() {
        return R.layout.activity_accelerate;
    }


    /**
     * The fullscreen flag is set before super.onCreate, so it is already on the window when
     * BaseActivity.onCreate inflates the layout and runs init.
     */
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView() {
        confirm = findViewById(R.id.confirm);
        warning = findViewById(R.id.warning);
        cancel = findViewById(R.id.cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        findViewById(R.id.parent).setOnClickListener(this);
        // nextInt(11) yields 0 to 10, so the figure shown is 20 to 30; for example 7 gives "27%".
        // Html.fromHtml renders the label and the body in two font colours.
        String content = "<font color=\"#ff3300\">警告: </font>" +
                "<font color=\"#333333\">发现该连接热点," +
                "可提升" + (new Random().nextInt(11) + 20) + "%网速</font>";
        warning.setText(Html.fromHtml(content));
    }

    @Override
    public void init() {
        fullScreen();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent:
                finish();
                break;
            case R.id.confirm:
                // No break follows, so control falls into the cancel case and finish() runs right
                // after the launch.
                startActivity(new Intent(this, SpeedShowActivity.class));
                // 启动后同样关闭当前页面
            case R.id.cancel:
                finish();
                break;
        }
    }

    /**
     * 隐藏状态栏和导航栏
     */
    private void fullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, staying false when
     * getIdentifier finds none and returns 0. The qemu.hw.mainkeys system property, read by
     * reflection, then overrides it: "1" means no bar and "0" means a bar. Any other value, or a
     * failed lookup, keeps the resource result.
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
}
