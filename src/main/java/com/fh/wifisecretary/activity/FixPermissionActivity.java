/*
 * Shows which app permissions are still missing and walks the user through granting each one.
 * Checks sort rows into three PermissionAdapter lists: special settings to fix (auto-start,
 * notifications, overlay), runtime permissions fixed on the app details screen, and rows already
 * granted. Tapping a row stores its tag, opens the matching settings screen, polls that permission
 * once per second, and opens GuidePermissionActivity 1.2 seconds later. On return, onResume checks
 * the permission again and, if it is still missing, slides in a layout of guide steps. Auto-start
 * goes through dialogs instead, because its state comes only from a stored flag.
 */
package com.fh.wifisecretary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.adapter.GuideAdapter;
import com.fh.wifisecretary.adapter.PermissionAdapter;
import com.fh.wifisecretary.dialog.GuideAutoStartDialog;
import com.fh.wifisecretary.dialog.GuideFailedDialog;
import com.fh.wifisecretary.model.GuidePermissionModel;
import com.fh.wifisecretary.model.PermissionModel;
import com.fh.wifisecretary.utils.CountDownTimerUtils;
import com.fh.wifisecretary.utils.PermissionUtils;
import com.fh.wifisecretary.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class FixPermissionActivity extends BaseActivity {

    /**
     * Missing items fixed through their own settings screens; rows carry a tag so adapter1 clicks
     * can tell them apart.
     */
    private List<PermissionModel> list1;
    /**
     * Missing runtime permissions (location, storage, phone); all of them are fixed on the app's
     * detail settings screen.
     */
    private List<PermissionModel> list2;
    /**
     * Granted items; their rows are built without a tag, and adapter3 gets no click listener.
     */
    private List<PermissionModel> list3;
    /**
     * Guide steps for currentPermission, shown in recyclerView4 inside secondLayout.
     */
    private List<GuidePermissionModel> list4;

    private LinearLayout firstLayout;
    private RelativeLayout secondLayout;

    /**
     * Tag values stored in PermissionModel and compared with equals everywhere, so each branch
     * depends on these exact strings.
     */
    public static String autoStart = "autoStart";
    public static String notification = "notification";
    public static String suspension = "suspension";
    public static String location = "location";
    public static String storage = "storage";
    public static String phoneState = "phoneState";
    /**
     * Set on a row tap and in goAgainPermission, and cleared once auto-start is confirmed; decides
     * what onResume checks again.
     */
    private String tag = "";

    private ImageView back;
    private ImageView back1;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView4;
    private RecyclerView openList;
    private TextView num;
    private Button button;

    private PermissionAdapter adapter1;
    private PermissionAdapter adapter2;
    private PermissionAdapter adapter3;
    private GuideAdapter adapter4;

    private GuideAutoStartDialog guideAutoStartDialog;
    private GuideFailedDialog guideFailedDialog;

    /**
     * Request code sent with the app details settings intent and matched in onActivityResult.
     */
    private static int basePermissionCode = 291;
    private CardView card1;
    private CardView card2;
    private CardView card3;

    private Animation animationIn;
    private Animation animationExit;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Written by the poll in judgePermission(String) and read on its next tick.
     */
    private boolean currentPermissionGranted = false;
    private int tryAutoStartTime = 0;
    /**
     * Unlike tag, never cleared, so the retry button and the failed dialog still know which
     * permission to reopen.
     */
    private String currentPermission = "";

    @Override
    public int getViewId() {
        return R.layout.activity_fix_permission;
    }

    @Override
    public void bindView() {
        firstLayout = findViewById(R.id.first);
        secondLayout = findViewById(R.id.second);
        back1 = findViewById(R.id.back1);
        button = findViewById(R.id.button);
        openList = findViewById(R.id.openList);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView2 = findViewById(R.id.recyclerView2);
        recyclerView4 = findViewById(R.id.recyclerView4);
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);

        num = findViewById(R.id.num);
        back = findViewById(R.id.back);
        // Enter and exit animations for secondLayout; showLayoutVisible sets their duration to 500
        // ms on each use.
        animationIn = AnimationUtils.loadAnimation(this, R.anim.activity_right_enter_anim_translate);
        animationExit = AnimationUtils.loadAnimation(this, R.anim.activity_right_exit_anim_translate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tag stays empty until a row is tapped, so the first onResume does nothing. For
        // permissions the system can report, the lists are rebuilt, and if the permission, checked
        // again here rather than through the polling flag, is still not granted the step-by-step
        // guide for it is shown.
        if ((tag.equals(notification) || tag.equals(suspension) || tag.equals(location)
                || tag.equals(storage) || tag.equals(phoneState)) && Build.VERSION.SDK_INT >= 23) {
            // judgePermission clears and refills the three lists in place, so updateRecycleView
            // must follow to refresh the cards and the count.
            judgePermission();
            updateRecycleView();

            boolean granted = tag.equals(notification) ? judgeNotification(false)
                    : tag.equals(suspension) ? judgeSuspension(false)
                    : tag.equals(location) ? judgeLocation(false)
                    : tag.equals(storage) ? judgeStorage(false) : judgePhoneState(false);
            if (!granted) {
                if (list4 != null)
                    list4.clear();
                showLayoutVisible(true);
                // currentPermission equals tag here, because both are set together on a tap and in
                // goAgainPermission.
                list4.addAll(PermissionUtils.getInstance().getPermissionStepFromSystem(currentPermission));
                adapter4.notifyDataSetChanged();
            }else{
                showLayoutVisible(false);
            }

        }else if (tag.equals(autoStart)) {

            // Returning while the guide layout is up, or still running its 500 ms exit, closes it
            // and shows the failed dialog instead of asking again.
            if (secondLayout.getVisibility() == View.VISIBLE) {
                showLayoutVisible(false);
                showGuideFailedDialog();
            } else if (guideAutoStartDialog != null && guideAutoStartDialog.isVisible()) {
            } else if (guideFailedDialog != null && guideFailedDialog.isVisible()) {
            } else {
                // Neither dialog is showing, so the user is asked whether auto-start worked; each
                // call adds one to tryAutoStartTime.
                showAutoDialog();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void init() {
        initAdapter();
        back.setOnClickListener(this);
        back1.setOnClickListener(this);
        button.setOnClickListener(this);
        // canDrawOverlays and runtime permission checks need SDK 23; below that the lists stay
        // empty and the cards keep their layout visibility.
        if (Build.VERSION.SDK_INT >= 23){
            judgePermission();
            updateRecycleView();
        }

    }

    private void initAdapter() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        adapter1 = new PermissionAdapter(list1, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter1);
        adapter2 = new PermissionAdapter(list2, this);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(manager2);
        recyclerView2.setAdapter(adapter2);
        adapter3 = new PermissionAdapter(list3, this);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        openList.setLayoutManager(manager3);
        openList.setAdapter(adapter3);

        adapter4 = new GuideAdapter(list4, true);
        LinearLayoutManager manager4 = new LinearLayoutManager(this);
        recyclerView4.setLayoutManager(manager4);
        recyclerView4.setAdapter(adapter4);


        // position indexes list1 as last rebuilt; the lists are refilled in place, so the adapters
        // keep seeing the same list objects.
        adapter1.setOnClickListener(new PermissionAdapter.OnClickListener() {
            @Override
            public void click(int position) {

                PermissionModel model = list1.get(position);
                tag = model.getPermission();
                currentPermission = model.getPermission();

                if (model.getPermission().equals(notification)) {
                    PermissionUtils.getInstance().fetchNotification(FixPermissionActivity.this);

                } else if (model.getPermission().equals(suspension)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, PermissionUtils.Suspension);
                } else if (model.getPermission().equals(autoStart)) {
                    PermissionUtils.getInstance().startToAutoStartSetting(FixPermissionActivity.this);
                }

                // Auto-start has no check that can be polled, so only the other permissions start
                // the timer, while the guide opens for every tap.
                if (!model.getPermission().equals(autoStart))
                    judgePermission(model.getPermission());
                openGuideActivity(model.getPermission());
            }
        });
        adapter2.setOnClickListener(new PermissionAdapter.OnClickListener() {
            @Override
            public void click(int position) {
                PermissionModel model = list2.get(position);
                tag = model.getPermission();
                currentPermission = model.getPermission();

                // Every list2 permission shares the app details screen, so no branch on the tag is
                // needed before opening it.
                PermissionUtils.getInstance().getAppDetailSettingIntent(FixPermissionActivity.this, basePermissionCode);

                judgePermission(model.getPermission());
                openGuideActivity(model.getPermission());
            }
        });


    }

    private void openGuideActivity(String permission) {
        // The settings screen is started first, and the guide follows 1200 ms later through a
        // Handler on the main thread, so it opens after settings has been launched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(FixPermissionActivity.this, GuidePermissionActivity.class);
                intent.putExtra("permission", permission);
                // These flags ask for the guide to run in a separate task that is kept out of the
                // recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        }, 1200);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == basePermissionCode || requestCode == PermissionUtils.Suspension ||
                requestCode == PermissionUtils.Notification) {
        }


    }

    /**
     * Each judge* call adds exactly one row to list1, list2 or list3, except auto-start at SDK 28
     * or below, which adds none; clearing first keeps repeated rebuilds from duplicating rows.
     */
    private void judgePermission() {
        if (list1 != null)
            list1.clear();
        if (list2 != null)
            list2.clear();
        if (list3 != null)
            list3.clear();
        // The call order sets the row order within each list.
        judgeAutoStart(true);
        judgeNotification(true);
        judgeSuspension(true);
        judgeLocation(true);
        judgeStorage(true);
        judgePhoneState(true);
    }

    /**
     * Cards with no rows are hidden; adapters are notified only for non-empty lists.
     */
    private void updateRecycleView() {
        if (list1.size() > 0) {
            card1.setVisibility(View.VISIBLE);
            adapter1.notifyDataSetChanged();
        } else {
            card1.setVisibility(View.GONE);
        }
        if (list2.size() > 0) {
            card2.setVisibility(View.VISIBLE);
            adapter2.notifyDataSetChanged();
        } else {
            card2.setVisibility(View.GONE);
        }
        if (list3.size() > 0) {
            card3.setVisibility(View.VISIBLE);
            adapter3.notifyDataSetChanged();
        } else {
            card3.setVisibility(View.GONE);
        }
        // The count covers only missing items; for example, notifications and location missing
        // with the rest granted gives 1 + 1 = 2.
        num.setText(String.valueOf(list1.size() + list2.size()));
    }


    /**
     * Reads the stored AutoLauncher flag rather than asking the system; the flag is set only when
     * the user confirms in GuideAutoStartDialog.
     */
    private boolean judgeAutoStart(boolean addToList) {

        // Only above SDK 28 does auto-start get a row; otherwise it returns false with no row.
        if (Build.VERSION.SDK_INT > 28) {
            if (SpUtil.getInstance().getBooleanValue("AutoLauncher")) {
                if (addToList)
                    list3.add(new PermissionModel(R.mipmap.icon_auto_start, "WiFi安全感知吸用", "需要开启自启权限",false));
                return true;
            } else {
                if (addToList)
                    list1.add(new PermissionModel(R.mipmap.icon_auto_start, "WiFi安全感知吸用", "需要开启自启权限", autoStart, true));
                return false;
            }
        }

        return false;
    }

    /**
     * Like every judge* method, returns whether the permission is granted and, when addToList is
     * true, adds a tagged row for a missing permission or an untagged row to list3; passing false
     * only checks, as the poll and onResume do.
     */
    private boolean judgeNotification(boolean addToList) {


        if (!PermissionUtils.getInstance().checkNotificationGranted(this)) {
            if (addToList)
                list1.add(new PermissionModel(R.mipmap.icon_notification, "通知权限", "通知WiFi情况的必要权限", notification, true));
            return false;
        } else {
            if (addToList)
                list3.add(new PermissionModel(R.mipmap.icon_notification, "通知权限", "通知WiFi情况的必要权限", false));
            return true;
        }
    }

    private boolean judgeSuspension(boolean addToList) {

        // canDrawOverlays exists from SDK 23, which every caller checks first.
        if (!Settings.canDrawOverlays(getApplicationContext())) {
            if (addToList)
                list1.add(new PermissionModel(R.mipmap.icon_suspension, "发现并推送附近热点", "需开启悬浮窗权限", suspension, true));
            return false;
        } else {
            if (addToList)
                list3.add(new PermissionModel(R.mipmap.icon_suspension, "发现并推送附近热点", "需开启悬浮窗权限", false));
            return true;

        }
    }

    private boolean judgeLocation(boolean addToList) {


        // Only fine location is checked, so a grant of coarse location alone still counts as
        // missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (addToList)
                list2.add(new PermissionModel(R.mipmap.icon_location, "WiFi探测仪", "需要开启位置权限", location, true));
            return false;
        } else {
            if (addToList)
                list3.add(new PermissionModel(R.mipmap.icon_location, "WiFi探测仪", "需要开启位置权限", false));
            return true;
        }
    }

    private boolean judgeStorage(boolean addToList) {

        // Storage is judged on the write permission alone.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (addToList)
                list2.add(new PermissionModel(R.mipmap.icon_storage, "读写权限", "存储WiFi密码", storage, true));
            return false;
        } else {
            if (addToList)
                list3.add(new PermissionModel(R.mipmap.icon_storage, "读写权限", "存储WiFi密码", false));
            return true;
        }
    }

    private boolean judgePhoneState(boolean addToList) {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            if (addToList)
                list2.add(new PermissionModel(R.mipmap.icon_phone, "电话", "读取通话状态和移动网络信息", phoneState, true));
            return false;
        } else {
            if (addToList)
                list3.add(new PermissionModel(R.mipmap.icon_phone, "电话", "读取通话状态和移动网络信息", false));
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.back1:
                onBackPressed();
                break;
            case R.id.button:
                // The retry button on the guide layout reopens settings for the last permission.
                goAgainPermission(currentPermission);
                break;
        }

    }

    private void showGuideFailedDialog() {
        guideFailedDialog = new GuideFailedDialog();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(guideFailedDialog, "GuideFailedDialog");
        // commitAllowingStateLoss does not throw if the activity state has already been saved, as
        // can happen around resume and back presses.
        transaction.commitAllowingStateLoss();

        guideFailedDialog.setOnDialogClickListener(new GuideFailedDialog.OnDialogClickListener() {
            @Override
            public void goSetting() {
                // Retrying from the failed dialog repeats the full tap sequence for
                // currentPermission.
                goAgainPermission(currentPermission);


            }
        });
    }

    private void showAutoDialog() {
        // Worked count: the first showing sets it to 1; openFailed then sees 1 < 2, sets 2 and
        // shows the guide. The next showing sets 3, and openFailed sees 3 >= 2, so it only
        // dismisses and resets to 0.
        tryAutoStartTime++;
        guideAutoStartDialog = new GuideAutoStartDialog();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(guideAutoStartDialog, "GuideAutoStartDialog");
        transaction.commitAllowingStateLoss();
        guideAutoStartDialog.setOnDialogClickListener(new GuideAutoStartDialog.OnDialogClickListener() {
            @Override
            public void openAutoStart() {
                guideAutoStartDialog.dismissAllowingStateLoss();
                // Storing true makes judgeAutoStart move auto-start into list3; clearing tag stops
                // the next onResume from handling auto-start again.
                SpUtil.getInstance().setBooleanValue("AutoLauncher", true);
                tag = "";

                if (Build.VERSION.SDK_INT >= 23) {
                    judgePermission();
                    updateRecycleView();
                }
            }

            @Override
            public void openFailed() {

                // After the limit in the example at showAutoDialog, a failure just closes the
                // dialog without showing the guide again.
                if (tryAutoStartTime >= 2) {
                    guideAutoStartDialog.dismissAllowingStateLoss();
                    tryAutoStartTime = 0;
                } else {
                    tryAutoStartTime++;
                    guideAutoStartDialog.dismissAllowingStateLoss();

                    if (list4 != null)
                        list4.clear();
                    // The guide is shown before list4 is filled; the adapter is notified once the
                    // steps are added.
                    showLayoutVisible(true);
                    list4.addAll(PermissionUtils.getInstance().getPermissionStepFromSystem(currentPermission));
                    adapter4.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Starts a once-per-second poll of one permission while the user is in system settings. This
     * timer is the only place that sets currentPermissionGranted to true. autoStart matches no
     * branch below, so for it the flag stays false and polling runs until it is cancelled or
     * replaced.
     */
    private void judgePermission(final String permission) {
        // Reset so that a true left from an earlier poll does not end this one on its first tick.
        currentPermissionGranted = false;
        if (Build.VERSION.SDK_INT >= 23){
            if (countDownTimerUtils != null) {
                // Only one poll runs at a time; a new tap replaces the previous timer.
                countDownTimerUtils.cancel();
            }
            // Polls the permission state once per second until it is granted
            countDownTimerUtils = new CountDownTimerUtils(Integer.MAX_VALUE, 1000);

            countDownTimerUtils.setListener(new CountDownTimerUtils.CountDownStateListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A grant found on the previous tick is consumed here, and the timer is told
                    // to finish again.
                    if (currentPermissionGranted) {
                        currentPermissionGranted = false;
                        countDownTimerUtils.onFinish();
                    } else {
                        if (permission.equals(notification)) {
                            currentPermissionGranted = judgeNotification(false);
                        } else if (permission.equals(suspension)) {
                            currentPermissionGranted = judgeSuspension(false);
                        } else if (permission.equals(location)) {
                            currentPermissionGranted = judgeLocation(false);
                        } else if (permission.equals(storage)) {
                            currentPermissionGranted = judgeStorage(false);
                        } else if (permission.equals(phoneState)) {
                            currentPermissionGranted = judgePhoneState(false);
                        }

                        // A true value here means the user granted the permission in settings
                        // while this activity was in the background.
                        if (currentPermissionGranted) {
                            if (countDownTimerUtils != null) {
                                countDownTimerUtils.onFinish();
                            }
                            // After a grant, FixPermissionActivity is started again so the lists
                            // can reflect the new state.
                            startActivity(new Intent(FixPermissionActivity.this,FixPermissionActivity.class));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Cancelling stops the remaining ticks of the long countdown.
                    if (countDownTimerUtils != null) {
                        countDownTimerUtils.cancel();
                    }
                }
            });
            countDownTimerUtils.start();
        }
    }

    private void goAgainPermission(String permission) {

        // tag is copied from currentPermission, not from the argument; both callers pass
        // currentPermission, so they match.
        tag = currentPermission;
        if (permission.equals(notification)) {
            PermissionUtils.getInstance().fetchNotification(this);
        } else if (permission.equals(suspension)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, PermissionUtils.Suspension);
        } else if (permission.equals(location) || permission.equals(storage)
                || permission.equals(phoneState)) {
            // The three runtime permissions share the app details screen, as they do for list2
            // taps.
            PermissionUtils.getInstance().getAppDetailSettingIntent(this, basePermissionCode);
        } else if (permission.equals(autoStart)) {
            PermissionUtils.getInstance().startToAutoStartSetting(this);
        }

        // Same order as a row tap: open settings, start the poll, then open the guide.
        judgePermission(permission);
        openGuideActivity(permission);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so that it does not keep ticking, or start new activities, after this
        // activity is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back with the guide visible closes the guide and offers the failed dialog instead of
        // leaving the screen.
        if (secondLayout.getVisibility() == View.VISIBLE) {
            showGuideFailedDialog();
            showLayoutVisible(false);
        } else {
            finish();
        }
    }

    public void showLayoutVisible(boolean show) {
        if (show) {
            animationIn.setDuration(500);
            secondLayout.startAnimation(animationIn);
            // The layout becomes visible at once, while the enter animation plays over it.
            secondLayout.setVisibility(View.VISIBLE);
        } else {
            animationExit.setDuration(500);
            secondLayout.startAnimation(animationExit);
            animationExit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding waits for the 500 ms exit animation to end, so visibility checks in
                    // onResume and onBackPressed still see VISIBLE while it runs.
                    secondLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
