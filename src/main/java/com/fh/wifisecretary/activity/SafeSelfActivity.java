/*
 * Shows a protection status screen for the connected WiFi. init records a use of the feature and
 * fills a days-protected counter from the stored first-login time. It also fills a next-login
 * deadline from the current user's last login. It then lists fixed items through CheckListAdapter
 * and starts the WhewView animation.
 */
package com.fh.wifisecretary.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.adapter.CheckListAdapter;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.SystemUtils;
import com.fh.wifisecretary.view.WhewView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SafeSelfActivity extends BaseActivity {

    private ListView check_list;
    private String[] checkList = new String[]{
            "WiFi平台防破解监听",
            "密码未被分享",
            "历史成功拦截破解次数",
            "每7天需要登录一次"
    };
    private CheckListAdapter checkListAdapter;
    private TextView bottom_text;
    private TextView day_info;
    private TextView wifi_name;
    private WhewView whew;

    @Override
    public int getViewId() {
        return R.layout.activity_safe_self;
    }

    @Override
    public void bindView() {
        initTitleBar("WiFi防蹭网");
        check_list = (ListView) findViewById(R.id.check_list);
        wifi_name = (TextView) findViewById(R.id.wifi_name);
        bottom_text = (TextView) findViewById(R.id.bottom_text);
        day_info = (TextView) findViewById(R.id.day_info);
        whew = (WhewView) findViewById(R.id.whew);
    }

    @Override
    public void init() {
        SystemUtils.setUse(SystemUtils.SAFE_SELF_BUTTON_NUMBER);
        long first_login = SpUtil.getInstance().getLongValue("FirstLogin");
        // A stored value of 0 means no first login was recorded, so a fixed message replaces the
        // day count.
        if (first_login != 0) {
            // Integer division truncates to whole days: 3.5 days elapsed shows 3.
            long progress = (System.currentTimeMillis() - first_login) / (24 * 60 * 60 * 1000);
            day_info.setText("已保护-" + progress + "天");
        } else {
            day_info.setText("已开启保护");
        }
        // With no user object, bottom_text is left unchanged.
        if (WifiApplication.getApplication().getUser_2() != null) {
            // last login time is in seconds; protection lasts 7 days from it
            Date date = new Date(Long.valueOf(WifiApplication.getApplication().getUser_2().getLast_login_time())
                    .longValue() * 1000L + 7 * 24 * 60 * 60 * 1000L);
            // The pattern gives year, month and day with the CJK unit characters, in the device's
            // default time zone.
            String end_date = new SimpleDateFormat("yyyy年MM月dd日").format(date);
            bottom_text.setText("下次登录时间：" + end_date + "前\n为验证你是WiFi主人，若超过7天未登录将取消保护");
        }
        checkListAdapter = new CheckListAdapter(this, checkList);
        check_list.setAdapter(checkListAdapter);
        checkListAdapter.check();
        // Removes every double quote from the SSID before showing it; the check screen shows
        // getSSID unchanged.
        wifi_name.setText(WifiAdmin.getInstance(SafeSelfActivity.this).getSSID().replaceAll("\"", ""));
        whew.start();
    }

    @Override
    public void onClick(View view) {
    }
}
