/*
 * Lets the user toggle five charging-related options, held in a boolean array loaded from
 * SettingManager in init and saved back in onDestroy. Each option has a row view and a Switch at
 * the same index in views and switchViews. Tapping a row flips its switch, and each switch's
 * listener writes the new state into switches at that index. Changes are persisted only when the
 * activity is destroyed.
 */
package com.fh.wifisecretary.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.SettingManager;

public class PowerSettingActivity extends BaseActivity {

    private Switch public_devices_power_take_switch;
    private Switch lower_power_take_switch;
    private Switch full_power_take_switch;
    private Switch message_take_switch;
    private Switch power_listener_switch;
    private View public_devices_power_take_view;
    private View lower_power_take_view;
    private View full_power_take_view;
    private View message_take_view;
    private View power_listener_view;
    /**
     * These placeholder arrays are replaced in iniSwitchStatus.
     */
    private boolean[] switches=new boolean[5];
    private Switch[] switchViews=new Switch[5];
    private View[] views=new View[5];

    @Override
    public void bindView() {
        public_devices_power_take_switch = findViewById(R.id.public_devices_power_take_switch);
        lower_power_take_switch = findViewById(R.id.lower_power_take_switch);
        full_power_take_switch = findViewById(R.id.full_power_take_switch);
        message_take_switch = findViewById(R.id.message_take_switch);
        power_listener_switch = findViewById(R.id.power_listener_switch);
        public_devices_power_take_view = findViewById(R.id.public_devices_power_take_view);
        lower_power_take_view = findViewById(R.id.lower_power_take_view);
        full_power_take_view = findViewById(R.id.full_power_take_view);
        message_take_view = findViewById(R.id.message_take_view);
        power_listener_view = findViewById(R.id.power_listener_view);
    }

    @Override
    protected void onDestroy() {
        // Saves the array as updated by the switch listeners.
        SettingManager.savePowerSwitchStatus(switches);
        super.onDestroy();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_power_setting;
    }

    @Override
    public void init() {
        initTitleBar("充电保护");
        // Depends on the row and switch fields found in bindView.
        iniSwitchStatus();
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped row's index and flips the matching switch, which fires its listener and
        // updates switches.
        for (int i=0;i<5;i++)
        {
            if (v.getId()==views[i].getId())
            {
                switchViews[i].setChecked(!switchViews[i].isChecked());
                break;
            }
        }
    }

    private void iniSwitchStatus()
    {
        // This order sets which saved index belongs to which option, so reordering would shift
        // every stored value.
        views=new View[]{public_devices_power_take_view,lower_power_take_view,full_power_take_view,message_take_view,power_listener_view};
        switchViews=new Switch[]{public_devices_power_take_switch,lower_power_take_switch,full_power_take_switch,message_take_switch,power_listener_switch};
        // The loaded array must have at least five entries, since every loop reads indices 0 to 4.
        switches=SettingManager.getPowerSwitchStatus();
        bindSwitchStatus();
        addClick();
    }

    private void addClick()
    {
        for (int i=0;i<5;i++)
        {
            views[i].setOnClickListener(this);
        }
    }

    private void bindSwitchStatus()
    {
        for (int i=0;i<5;i++)
        {
            // The checked state is set before the listener is attached, so loading does not
            // rewrite switches.
            switchViews[i].setChecked(switches[i]);
            // Copy of i that the anonymous listener can capture.
            int number=i;
            switchViews[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switches[number]=isChecked;
                }
            });
        }
    }
}
