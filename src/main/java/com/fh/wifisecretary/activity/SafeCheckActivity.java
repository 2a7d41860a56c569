/*
 * Drives a timed WiFi security check screen. init sizes the progress bar from the adapter's row
 * count, shows the SSID and starts runCheck. runCheck reschedules itself on the inherited handler
 * every 200 ms, moving the bar and the adapter's current row forward. It stops once the bar passes
 * its maximum. checkFinish then swaps the icon, cross-fades the list and progress area into the
 * finish view, and enables the OK button, which closes the screen.
 */
package com.fh.wifisecretary.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.adapter.CheckListAdapter;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.utils.SystemUtils;
import com.fh.wifisecretary.view.YAnimation;

public class SafeCheckActivity extends BaseActivity {
    private String[] checkList = new String[]{"是否连接WiFi",
            "是否能上网",
            "检测DNS是否正常",
            "检测是否收到APR攻击",
            "检测虚假WiFi",
            "检测WiFi加密方式是否正常",
            "检测WPS是否正常"};
    CheckListAdapter checkListAdapter;
    ListView check_list;
    TextView wifi_name;
    ProgressBar progress_bar;
    View check_progress;
    View view_finish;
    ImageView icon_img;
    /**
     * runPosition is the row last passed to upDate. runProgress counts in hundredths of a row, so
     * runProgress / 100 is the current row.
     */
    int runPosition = 0;
    int runProgress = 0;
    Button btn_ok;
    YAnimation myYAnimation;

    @Override
    public int getViewId() {
        return R.layout.activity_safe_check;
    }

    @Override
    public void bindView() {
        initTitleBar("WiFi安全检测");
        wifi_name = (TextView) findViewById(R.id.wifi_name);
        check_list = (ListView) findViewById(R.id.check_list);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        check_progress = findViewById(R.id.check_progress);
        view_finish = findViewById(R.id.view_finish);
        icon_img = (ImageView) findViewById(R.id.icon_img);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void init() {
        SystemUtils.setUse(SystemUtils.SAFE_CHECK_BUTTON_NUMBER);
        checkListAdapter = new CheckListAdapter(this, checkList);
        // Gives the bar 100 units per row, so dividing runProgress by 100 gives the row index.
        progress_bar.setMax(checkListAdapter.maxPosition * 100);
        wifi_name.setText(WifiAdmin.getInstance(SafeCheckActivity.this).getSSID());
        check_list.setAdapter(checkListAdapter);
        runCheck();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                finish();
                break;
        }
    }

    private void runCheck() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Adding maxPosition each tick makes a run take about 100 ticks whatever the row
                // count. With maxPosition 7, runProgress goes 7, 14, … and the row becomes 1 at
                // 105, on the 15th tick.
                runProgress += checkListAdapter.maxPosition * 1;
                int position = runProgress / 100;
                // upDate is called only when the integer row index changes, not on every tick.
                if (position != runPosition) {
                    runPosition = position;
                    checkListAdapter.upDate(runPosition);
                }
                progress_bar.setProgress(runProgress);
                // The secondary bar stays one tick's step ahead of the primary value.
                progress_bar.setSecondaryProgress(runProgress + checkListAdapter.maxPosition);
                // The test is strictly greater, so with maxPosition 7 the run ends at 707 after
                // 101 ticks, about 20 seconds.
                if (runProgress > checkListAdapter.maxPosition * 100) {
                    checkFinish();
                } else {
                    runCheck();
                }
            }
        }, 200);
    }

    private void checkFinish() {
        myYAnimation = new YAnimation();
        myYAnimation.setRepeatCount(0);
        // The icon swap and the button enable happen at the animation's midpoint callback, not at
        // its end.
        myYAnimation.setOnInterpolated(new YAnimation.InterpolatedCall() {
            @Override
            public void onInterpolatedHalf() {
                icon_img.setImageResource(R.mipmap.icon_check_finish);
                btn_ok.setEnabled(true);
            }
        });
        icon_img.startAnimation(myYAnimation);
        // Keyframes 1, 0, 0 fade the list out over the first half of the 1500 ms, then hold it
        // hidden. The finish view uses 0, 1, 1 to fade in over the same span.
        ObjectAnimator list_anim = ObjectAnimator.ofFloat(check_list, "alpha", 1f, 0f, 0f);
        list_anim.setDuration(1500);
        list_anim.setRepeatCount(0);
        ObjectAnimator progress_anim = ObjectAnimator.ofFloat(check_progress, "alpha", 1f, 0f, 0f);
        progress_anim.setDuration(1500);
        progress_anim.setRepeatCount(0);
        ObjectAnimator view_anim = ObjectAnimator.ofFloat(view_finish, "alpha", 0f, 1f, 1f);
        view_anim.setDuration(1500);
        view_anim.setRepeatCount(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(list_anim, progress_anim, view_anim);
        set.start();
    }
}
