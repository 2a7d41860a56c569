/*
 * Displays a full-screen list of steps telling the user how to grant one permission, chosen by the
 * "permission" string extra. bindView finds the title and list views and creates the empty backing
 * list. init wires that list into a GuideAdapter and calls loadData, which sets the title for the
 * matching permission key and refills the list from PermissionUtils. Because init uses what
 * bindView set up, bindView must run first. Tapping the dismiss view or the parent view closes the
 * screen.
 */
package com.fh.wifisecretary.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.adapter.GuideAdapter;
import com.fh.wifisecretary.model.GuidePermissionModel;
import com.fh.wifisecretary.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示获得权限步骤
 */
public class GuidePermissionActivity extends BaseActivity {

    private TextView text;
    private RecyclerView recyclerView;
    private GuideAdapter adapter;
    /**
     * Backing list shared with the adapter. loadData changes it in place and then notifies the
     * adapter, so the list object must not be replaced after init.
     */
    private List<GuidePermissionModel> list;

    @Override
    public void bindView() {
        text = findViewById(R.id.text);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.parent).setOnClickListener(this);
        findViewById(R.id.dismiss).setOnClickListener(this);
        list = new ArrayList<>();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_guide_permission;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window type and the fullscreen flag are applied before the superclass onCreate runs.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//定义为系统级提示窗口之一
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        fullScreen();
        adapter = new GuideAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    /**
     * The extra is compared against six keys on FixPermissionActivity. An unmatched key leaves the
     * title as the layout set it, but the steps are still requested for that key.
     */
    private void loadData() {
        String type = getIntent().getStringExtra("permission");
        if (type.equals(FixPermissionActivity.notification)) {
            text.setText("打开通知权限");
        } else if (type.equals(FixPermissionActivity.suspension)) {
            text.setText("允许显示悬浮窗");
        } else if (type.equals(FixPermissionActivity.location)) {
            text.setText("打开定位权限");
        }else if (type.equals(FixPermissionActivity.storage)) {
            text.setText("打开读写存储空间权限");
        }else if (type.equals(FixPermissionActivity.phoneState)) {
            text.setText("打开电话权限");
        }else if (type.equals(FixPermissionActivity.autoStart)) {
            text.setText("开启自启权限");
        }
        // Clearing before addAll makes a repeated call replace the steps instead of appending
        // duplicates.
        if (list!=null)list.clear();
        list.addAll(PermissionUtils.getInstance().getPermissionStepFromSystem(type));
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss:
            case R.id.parent:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides both the navigation bar and the status bar. It is called from init once the views are
     * bound.
     */
    private void fullScreen() {
        View decorView = getWindow().getDecorView();
        int uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;//隐藏系统栏
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
