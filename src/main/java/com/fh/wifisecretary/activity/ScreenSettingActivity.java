/*
 * Settings page, also shown over the lock screen, whose single switch turns the lock-screen feed
 * on or off through SettingManager. Tapping the surrounding row flips the switch, so both paths
 * save through the same change listener.
 */
package com.fh.wifisecretary.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.SettingManager;

public class ScreenSettingActivity extends BaseActivity {


    private View screen_view;
    private Switch screen_switch;

    @Override
    public int getViewId() {
        return R.layout.activity_screen_setting;
    }

    @Override
    public void bindView() {
        screen_view = findViewById(R.id.screen_view);
        screen_switch = findViewById(R.id.screen_switch);

        screen_view.setOnClickListener(this);

        screen_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs for every checked-state change, including the setChecked calls made in code
                // below and in onClick.
                SettingManager.upScreenSwitch(isChecked);
            }
        });
        // The listener is already attached here, so if the stored value differs from the layout
        // default, it is written back again.
        screen_switch.setChecked(SettingManager.isScreenOpen());
    }

    @Override
    public void init() {
        // Lets this page appear above the keyguard when it is opened from ScreenActivity on the
        // lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        initTitleBar("设置");

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.screen_view) {
            screen_switch.setChecked(!screen_switch.isChecked());
        }
    }
}
