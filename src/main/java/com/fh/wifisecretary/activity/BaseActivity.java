/*
 * Common base for the app's screens. It fixes the creation order: window setup, portrait lock, the
 * layout from getViewId, then bindView and init. It also keeps the system UI hidden, adds paired
 * transition animations to every startActivity and finish, and traces lifecycle pages through
 * LaunchManager. A two-step location and storage permission flow runs through it: checkPermissions
 * shows an explanation dialog, whose buttons either start the system request with code 203 or open
 * a second dialog, and onRequestPermissionsResult refreshes Wi-Fi info once the first result is
 * granted. Intents flagged as coming from a notification are reported to MobclickAgent on resume
 * and on new intents.
 */
package com.fh.wifisecretary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.efs.sdk.launch.LaunchManager;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.Utils;
import com.fh.wifisecretary.dialog.RequestPermissionsDialog;
import com.fh.wifisecretary.dialog.RequestUnablePermissionsDialog;
import com.fh.wifisecretary.model.WifiAdmin;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * activity, which for framework-launched activities is the main thread.
     */
    Handler handler;

    public BaseActivity() {
        handler = new Handler();
    }

    public void initWindow() {
        // requestWindowFeature must run before setContentView, which is why onCreate calls
        // initWindow before inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Utils.hideSystemUI(getWindow());
    }


    /**
     * Built lazily on first need and then reused, so repeated permission checks show the same
     * dialog instead of stacking new ones.
     */
    RequestPermissionsDialog requestPermissionsDialog;

    private void showRequestPermissionsDialog() {
        if (requestPermissionsDialog == null) {
            // Enable asks the system for whichever permissions are still missing. Decline opens
            // the second dialog instead of just closing.
            requestPermissionsDialog = RequestPermissionsDialog.buildDialog(this,
                    new RequestPermissionsDialog.CallBack() {
                        @Override
                        public void onEnable() {//点击开启权限
                            doCheckPermissions();
                        }

                        @Override
                        public void unEnable() {

                            showRequestUnablePermissionsDialog();
                        }
                    });
        }
        // Avoids calling show() again on a dialog already on screen when checkPermissions runs a
        // second time.
        if (!requestPermissionsDialog.isShowing()) {
            requestPermissionsDialog.show();
        }
    }

    /**
     * Dismisses whichever of the two permission dialogs is showing. Both buttons of the second
     * dialog end here, so either choice closes the flow.
     */
    private void disMissDialog() {
        if (requestPermissionsDialog != null && requestPermissionsDialog.isShowing()) {
            requestPermissionsDialog.dismiss();
        }
        if (requestUnablePermissionsDialog != null && requestUnablePermissionsDialog.isShowing()) {
            requestUnablePermissionsDialog.dismiss();
        }
    }

    RequestUnablePermissionsDialog requestUnablePermissionsDialog;

    private void showRequestUnablePermissionsDialog() {
        if (requestUnablePermissionsDialog == null) {
            requestUnablePermissionsDialog = RequestUnablePermissionsDialog.buildDialog(this,
                    new RequestUnablePermissionsDialog.CallBack() {
                        @Override
                        public void onEnable() {//开启权限
                            // The system request is started before the dialogs are dismissed; its
                            // outcome arrives later in onRequestPermissionsResult.
                            doCheckPermissions();
                            disMissDialog();
                        }

                        @Override
                        public void unEnable() {//取消开启权限

                            disMissDialog();
                        }
                    });
        }
        if (!requestUnablePermissionsDialog.isShowing()) {
            requestUnablePermissionsDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchManager.onTracePage(this, "page_onCreate", true);
        initWindow();
        //防止所有的Activity界面旋转,如果想更清楚的话 可以直接在清单文件相应的activity中添加 android:screenOrientation="portrait"
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setContentView must come before bindView, whose findViewById calls need the inflated
        // layout, and init runs last so it can use the bound views.
        setContentView(getViewId());
        bindView();
        init();
        setOnSystemUiVisibilityChangeListener();
    }

    /**
     * 绑定控件
     */
    public abstract void bindView();

    public abstract int getViewId();

    public abstract void init();

    @Override
    protected void onRestart() {
        super.onRestart();
        LaunchManager.onTracePage(this, "page_onReStart", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LaunchManager.onTracePage(this, "page_onStart", true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getIntent() is re-read on every resume, so a launching intent with these extras repeats
        // the event and the toast each time the screen comes back to the front.
        doTagPush(getIntent());
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LaunchManager.onTracePage(this, "page_onStop", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public void upStatusBarColor(int color) {

    }

    public int getTopBarColor() {
        // Eight hex digits are read as ARGB, so the leading FF makes the colour fully opaque.
        return Color.parseColor("#FF47ACFF");
    }

    /**
     * 设置状态栏变化监听
     */
    public void setOnSystemUiVisibilityChangeListener() {
        // Any change in system UI visibility, such as the user swiping the bars into view,
        // re-applies Utils.hideSystemUI to the window.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        Utils.hideSystemUI(getWindow());
                    }
                });
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition only takes effect right after startActivity or finish, so both
        // overrides call it immediately after the super call. finish uses the mirrored left/right
        // pair.
        overridePendingTransition(R.anim.activity_right_enter_anim_translate,
                R.anim.activity_left_exit_anim_translate);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter_anim_translate,
                R.anim.activity_right_exit_anim_translate);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is reported before the superclass handles it. onNewIntent does not
        // replace getIntent(), so onResume still reads the original intent.
        doTagPush(intent);
        super.onNewIntent(intent);
    }

    private void doTagPush(Intent intent) {
        if (intent == null) {
            return;
        }
        // An event is sent only when fromNotification is true and NotificationType is non-empty,
        // and the type string itself is used as the event id.
        if (intent.getBooleanExtra("fromNotification", false) &&
                !TextUtils.isEmpty(intent.getStringExtra("NotificationType"))) {
            MobclickAgent.onEvent(this, intent.getStringExtra("NotificationType"));
        }
        if (intent.getBooleanExtra("toastText", false)) {
            // Math.random()*10 truncated gives 0 to 9, so the count shown is 5 to 14; for example
            // 0.73 gives 7 + 5 = 12.
            Toast.makeText(this, "已清理" + (((int) (Math.random() * 10) + 5) + "个耗电应用"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null title is shown as empty, and each title-bar view is optional, so layouts without a
     * title bar can call this without error.
     */
    public void initTitleBar(String title) {
        if (title == null) {
            title = "";
        }
        TextView tv = findViewById(R.id.title_bar_text);
        if (tv != null) {
            tv.setText(title);
        }
        View viewById = findViewById(R.id.title_bar_back);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Returns true only when fine location and external storage are both already granted.
     * Otherwise it shows the explanation dialog and returns false, and the dialog's enable button
     * makes the actual system request, so callers should go on only on true.
     */
    public boolean checkPermissions() {
        List<String> mPermissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (mPermissionList.size() > 0) {
            String[] permissions = new String[mPermissionList.size()];
            for (int i = 0; i < mPermissionList.size(); i++) {
                permissions[i] = mPermissionList.get(i);
            }
            showRequestPermissionsDialog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Collects only the permissions still denied and requests them under code 203. When both are
     * granted, nothing is requested.
     */
    private void doCheckPermissions() {
        List<String> mPermissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (mPermissionList.size() > 0) {
            String[] permissions = new String[mPermissionList.size()];
            for (int i = 0; i < mPermissionList.size(); i++) {
                permissions[i] = mPermissionList.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 203);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 203 with at least one entry are handled.
        if (requestCode == 203 && grantResults != null && grantResults.length > 0) {
            // Only the first result gates the loop. For example, a request of [location, storage]
            // answered [granted, denied] still walks both names and refreshes Wi-Fi info for
            // location.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (String permission : permissions) {
                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        WifiAdmin.getInstance(this).updateWifiInfo();
                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 存储权限暂无额外处理
                    }
                }
            }

        }
    }
}
