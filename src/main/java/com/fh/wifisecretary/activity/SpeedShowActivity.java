/*
 * Hosts an InstrumentView speed gauge. When the gauge reports a result through EndCall, it is
 * hidden and its timer is stopped, and the result string is split into a number label and a unit
 * label shown next to a restart button. Restart shows the gauge again and calls reStart, and
 * onDestroy stops the timer.
 */
package com.fh.wifisecretary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.utils.SystemUtils;
import com.fh.wifisecretary.view.InstrumentView;

public class SpeedShowActivity extends BaseActivity {


    private InstrumentView instrumentView;
    private Button restart_bt;
    private View speed_show_info;
    private TextView speed_number;
    private TextView speed_type;


    @Override
    public int getViewId() {
        return R.layout.activity_speed_show;
    }

    @Override
    public void bindView() {
        instrumentView = findViewById(R.id.instrumentView);
        restart_bt = findViewById(R.id.restart_bt);
        speed_show_info = findViewById(R.id.speed_show_info);
        speed_number = findViewById(R.id.speed_number);
        speed_type = findViewById(R.id.speed_type);

        instrumentView.setEndCall(new InstrumentView.EndCall() {
            @Override
            public void onEnd(String speed) {
                // The view changes go through runOnUiThread, which runs them at once on the main
                // thread or posts them there from any other thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        instrumentView.setVisibility(View.GONE);
                        instrumentView.finishTimer();
                        speed_show_info.setVisibility(View.VISIBLE);
                        restart_bt.setVisibility(View.VISIBLE);
                        // The last four characters are taken as the unit and the rest as the
                        // number, so "12.5KB/s" becomes "12.5" and "KB/s". A string shorter than
                        // four characters makes substring throw.
                        speed_number.setText(speed.substring(0, speed.length() - 4));
                        speed_type.setText(speed.substring(speed.length() - 4));
                    }
                });

            }
        });

        restart_bt.setOnClickListener(this);
    }

    @Override
    public void init() {
        SystemUtils.setUse(SystemUtils.SPEED_SHOW_BUTTON_NUMBER);
        initTitleBar(WifiAdmin.getInstance(this).getSSID());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.restart_bt:
                if (instrumentView != null) {
                    instrumentView.setVisibility(View.VISIBLE);
                    speed_show_info.setVisibility(View.GONE);
                    restart_bt.setVisibility(View.GONE);
                    // The visibility swap above undoes the one done in onEnd, so each new run
                    // starts with only the gauge visible.
                    instrumentView.reStart();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (instrumentView != null) {
            // Stops the gauge timer so it does not keep running or call back after the activity is
            // destroyed.
            instrumentView.finishTimer();
        }
        super.onDestroy();
    }
}
