/*
 * Settings page with two switches, low-power display and lock-screen feed, whose states are read
 * from and saved to SettingManager. Each row view flips its switch when tapped, and the switch's
 * change listener saves the new value. The rows and the switches themselves therefore share one
 * save path.
 */
package com.fh.wifisecretary.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.SettingManager;

public class SettingActivity extends BaseActivity {


    private Switch lower_power_take_switch;
    private Switch screen_switch;
    private View lower_power_take_view;
    private View screen_view;

    @Override
    public int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void bindView() {
        lower_power_take_switch = findViewById(R.id.lower_power_take_switch);
        screen_switch = findViewById(R.id.screen_switch);
        lower_power_take_view = findViewById(R.id.lower_power_take_view);
        screen_view = findViewById(R.id.screen_view);

        lower_power_take_view.setOnClickListener(this);
        screen_view.setOnClickListener(this);
    }

    @Override
    public void init() {
        initTitleBar("设置");
        // These initial states are applied before any listener exists, so loading them does not
        // save anything.
        lower_power_take_switch.setChecked(SettingManager.isPowerShowOpen());
        screen_switch.setChecked(SettingManager.isScreenOpen());

        // Listeners are attached only after the stored values are set above; reversing the order
        // would make those setChecked calls save the same values again.
        screen_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingManager.upScreenSwitch(isChecked);
            }
        });
        lower_power_take_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingManager.upPowerShowSwitch(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Tapping a row only flips its switch; the listener attached in init does the saving.
        switch (view.getId()) {
            case R.id.lower_power_take_view:
                lower_power_take_switch.setChecked(!lower_power_take_switch.isChecked());
                break;
            case R.id.screen_view:
                screen_switch.setChecked(!screen_switch.isChecked());
                break;
            default:
                break;
        }
    }
}
