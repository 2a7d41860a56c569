/*
 * Shows the profile tab: it binds four views, shows the app version name and the device's Android
 * ID, and routes clicks to settings, a web page for the user-info address resource, or the WiFi
 * share screen. version_info gets the click listener too, but onClick has no case for its id, so
 * those clicks do nothing.
 */
package com.fh.wifisecretary.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.activity.SettingActivity;
import com.fh.wifisecretary.activity.WebActivity;
import com.fh.wifisecretary.activity.WifiShareActivity;
import com.fh.wifisecretary.utils.SystemUtils;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    //个人资料
    private View user_info;
    //分享密码
    private View share_pw;

    //版本信息
    private TextView version_info;

    //用户名称
    private TextView user_name;

    private TextView setting;

    @Override
    public void bindView() {
        user_info = container.findViewById(R.id.user_info);
        share_pw = container.findViewById(R.id.share_pw);
        version_info = container.findViewById(R.id.version_info);
        user_name = container.findViewById(R.id.user_name);
        setting = container.findViewById(R.id.setting);
        user_info.setOnClickListener(this);
        version_info.setOnClickListener(this);
        share_pw.setOnClickListener(this);
        setting.setOnClickListener(this);
    }

    @Override
    public void init() {
        // Prefixes the version name read from the package with "V_".
        version_info.setText("V_" + SystemUtils.getAppVersionName(getActivity()));
        // The device's Android ID stands in as the displayed user name.
        user_name.setText(SystemUtils.deviceModel.getANDROIDID());
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public int getTopBarColor() {
        return Color.parseColor("#FF0285F0");
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Dispatches on the clicked view's id; ids without a case fall through with no action.
        switch (view.getId()) {
            case R.id.setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.user_info:
                WebActivity.start(getString(R.string.user_info_address), getActivity());
                break;
            case R.id.share_pw:
                intent = new Intent(getActivity(), WifiShareActivity.class);
                startActivity(intent);
                break;
        }
    }
}
