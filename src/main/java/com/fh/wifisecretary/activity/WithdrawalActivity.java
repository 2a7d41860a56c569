/*
 * Withdrawal screen bound through data binding to WithdrawalViewModel, whose LiveData hold the
 * chosen amount and the coin balance. onCreate lays the screen out under a blue status bar, resets
 * the choice to 0.0 and starts the coin fetch. It then makes the activity the binding's lifecycle
 * owner so LiveData changes update the layout. The withdraw button only checks the two values and
 * answers with a dialog or a loading toast.
 */
package com.fh.wifisecretary.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.Utils;
import com.fh.wifisecretary.databinding.ActivityWithdrawalBinding;
import com.fh.wifisecretary.dialog.DialogUtils;
import com.fh.wifisecretary.money.viewmodel.WithdrawalViewModel;
import com.fh.wifisecretary.utils.ToastUtils;

public class WithdrawalActivity extends AppCompatActivity {

    private WithdrawalViewModel viewModel;
    private ActivityWithdrawalBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(WithdrawalViewModel.class);
        openAndroidLStyle();
        setCommonUI(false);
        setStatusBarColor(this, Color.parseColor("#0285F0"));
        initToolbar();
        initView();
        // Starting at 0.0 means the button reports that no amount is chosen until something sets a
        // non-zero choice.
        viewModel.moneyChoiceLiveData.setValue(0.0);
        viewModel.fetchCoinNum();
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
    }

    private void initView() {
        binding.withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Double choice equals 0 when it is 0.0. The balance check then needs at least
                // 3000 coins, so a balance of 2999 shows the insufficient-coins dialog.
                if (viewModel.moneyChoiceLiveData.getValue() == 0) {
                    DialogUtils.getInstance().showSimpleDialog(WithdrawalActivity.this, "请选择提现金额！");
                } else if (viewModel.moneyLiveData.getValue() < 3000) {
                    DialogUtils.getInstance().showSimpleDialog(WithdrawalActivity.this, "提现金币不足！");
                } else {
                    new ToastUtils(WithdrawalActivity.this).show("数据加载中，请稍后");
                }
            }
        });
    }

    public void initToolbar() {
        binding.toolbar.setTitle("");
        // The spacer view is given the status bar's height because openAndroidLStyle lets content
        // draw under the bar.
        binding.viewHolder.getLayoutParams().height = Utils.getStatusBarHeight(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * On API 21 and up the layout extends under a transparent status bar; on API 19 and 20 the bar
     * is made translucent instead. onCreate calls setStatusBarColor afterwards, so on 21 and up
     * the bar ends up #0285F0 rather than transparent.
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * On API 23 and up, false clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status icons draw
     * light, and true sets it for dark icons; visibility is written only when that bit actually
     * changes.
     */
    public void setCommonUI(boolean isCharacterDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isCharacterDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                if (decorView.getSystemUiVisibility() != vis) {
                    decorView.setSystemUiVisibility(vis);
                }
            }
        }
    }

    /**
     * Below API 21 this does nothing.
     */
    private void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(statusColor);
        }
    }
}
