/*
 * Runs the earn-coins page: a seven-column sign-in grid and a task list, both filled from
 * MakeMoneyViewModel LiveData, plus a header with the coin total and its money value. Clicks on
 * sign or task rows check day and flag values in SpUtil, then either ask the view model for coins
 * or start a reward video through lookRewardVideo, first recording the source in AdFromStrategy.
 * The AdStrategy ad-state observer finishes those flows when the ad closes, using the row position
 * saved at click time. Successful claims open CoinActivity for a result, and onActivityResult
 * writes the returned coin and money text into the header. init uses the view model, lists and
 * adapters created in bindView, so bindView has to run first.
 */
package com.fh.wifisecretary.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.activity.CoinActivity;
import com.fh.wifisecretary.activity.WithdrawalActivity;
import com.fh.wifisecretary.adapter.MakeMoneyAdapter;
import com.fh.wifisecretary.dialog.DialogUtils;
import com.fh.wifisecretary.fragment.adfragment.RewardAdFragment;
import com.fh.wifisecretary.model.MakeMoney;
import com.fh.wifisecretary.money.AdFromStrategy;
import com.fh.wifisecretary.money.AdStrategy;
import com.fh.wifisecretary.money.PageStrategy;
import com.fh.wifisecretary.money.config.CoinConfig;
import com.fh.wifisecretary.money.state.AdState;
import com.fh.wifisecretary.money.state.DialogStrategy;
import com.fh.wifisecretary.money.viewmodel.MakeMoneyViewModel;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MakeMoneyFragment extends BaseFragment {

    private RecyclerView signListContainer;
    private RecyclerView welfareListContainer;
    private FrameLayout rewardContainer;
    private TextView withdrawal;
    private TextView tvCoin;
    private TextView tvMoney;
    private CardView loaderView;
    private TextView tvSign;

    //签到列表
    private List<Object> signList;

    //公共的Adapter
    private MakeMoneyAdapter adapter;

    //Task
    private List<Object> taskList;
    /**
     * Second adapter over taskList, shown as a vertical list under the sign-in grid.
     */
    private MakeMoneyAdapter taskAdapter;

    /**
     * Row positions saved by the click handlers and read later by asynchronous observers, so only
     * the most recent click is remembered; a second click before a result arrives retargets that
     * result.
     */
    private int currentTaskPosition;
    private int currentSignPosition;

    private RewardAdFragment rewardAdFragment;

    //请求码
    private static final int COIN_REQUEST = 0X21;

    //定义 viewModel
    private MakeMoneyViewModel viewModel;

    private static final String TAG = "MakeMoneyFragment";

    private LinearLayout signStateLayout;

    private ImageView signPlay;
    private ImageView signNext;

    @Override
    public void bindView() {
        signList = new ArrayList<>();
        taskList = new ArrayList<>();
        // Scoped to this fragment; NewInstanceFactory builds MakeMoneyViewModel through its
        // no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MakeMoneyViewModel.class);
        signListContainer = container.findViewById(R.id.signListContainer);
        rewardContainer=container.findViewById(R.id.fragmentContainer);
        tvCoin=container.findViewById(R.id.tvCoin);
        tvMoney=container.findViewById(R.id.tvMoney);
        loaderView=container.findViewById(R.id.loader);
        withdrawal=container.findViewById(R.id.withdrawal);
        tvSign=container.findViewById(R.id.tvSign);
        signStateLayout=container.findViewById(R.id.layout);
        signPlay=container.findViewById(R.id.signStatePlay);
        signNext=container.findViewById(R.id.signGo);
        welfareListContainer=container.findViewById(R.id.welfareListContainer);
        withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), WithdrawalActivity.class);
                startActivity(intent);
            }
        });
        adapter = new MakeMoneyAdapter(signList, requireActivity());
        // Seven cells per row in the sign-in grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 7);
        signListContainer.setLayoutManager(gridLayoutManager);
        signListContainer.setAdapter(adapter);
        adapter.setOnSignStateClickListener(new MakeMoneyAdapter.OnSignStateClickListener() {
            @Override
            public void sign(int position) {
                //领取签到金币
                currentSignPosition = position;
                // getCoin returns a String that callers parse with Integer.parseInt, so a
                // non-numeric coin value throws NumberFormatException in the later success and ad
                // handlers.
                MakeMoney.SignModel signModel = (MakeMoney.SignModel) signList.get(position);
                //如果当前的position和应该点击的签到动作相同
                if (position == SpUtil.getInstance().getIntValue("SigninDay", 0)) {
                    //如果今日还没有签到
                    if (!SpUtil.getInstance().getBooleanValue("IsSigninToday")) {
                        // Event label is one-based, so position 0 is logged as day 1.
                        MobclickAgent.onEvent(requireActivity(),"eventId_money_sign","第" + (position + 1) + "天");
                        // Hidden again by the signSuccessLiveData or signErrorLiveData observer in
                        // init.
                        loaderView.setVisibility(View.VISIBLE);
                        viewModel.fetchSignCoin(Integer.parseInt(signModel.getCoin()));
                    } else {
                        ToastUtils toastUtils = new ToastUtils(requireActivity());
                        toastUtils.show("请在当天签到");
                    }
                } else {
                    ToastUtils  toastUtils = new ToastUtils(requireActivity());
                    toastUtils.show("请在当天签到");
                }
            }

            @Override
            public void lookVideo(int position) {
                MobclickAgent.onEvent(requireActivity(),"eventId_money_sign3x","第" + (position + 1) + "天");
                //获取当前签到点击的动作
                currentSignPosition = position;
                MakeMoney.SignModel signModel = (MakeMoney.SignModel) signList.get(position);
                // Tripling is allowed only on the cell just signed, only after today's sign-in and
                // only while IsTripleSign is false; any other click is ignored silently.
                if (position == SpUtil.getInstance().getIntValue("SigninDay", 0) - 1 && SpUtil.getInstance().getBooleanValue("IsSigninToday") && !SpUtil.getInstance().getBooleanValue("IsTripleSign")) {
                    // Set before the ad starts so the ad-state observer routes the close event to
                    // the sign branch.
                    AdFromStrategy.getInstance().setAdFrom(AdFromStrategy.AdFrom.sign);
                    lookRewardVideo();
                }
            }
        });
        taskAdapter = new MakeMoneyAdapter(taskList, requireActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        welfareListContainer.setLayoutManager(layoutManager);
        welfareListContainer.setAdapter(taskAdapter);
        taskAdapter.setOnTaskStateClickListener(new MakeMoneyAdapter.OnTaskStateClickListener() {
            @Override
            public void task(int position) {
                // The count defaults to 3 when nothing is stored, which already meets the limit
                // and blocks the task; the ad-close handler increments the stored value.
                int lookVideoTime = SpUtil.getInstance().getIntValue("lookVideoTime",3);
                if (lookVideoTime >= 3) {
                    ToastUtils toastUtils = new ToastUtils(requireActivity());
                    toastUtils.show("当天加载已经超过三次，请次日领取");
                    return;
                }
                currentTaskPosition = position;
                MakeMoney.TaskModel task = (MakeMoney.TaskModel) taskList.get(position);
                // Only the first task row starts a video; other positions just update
                // currentTaskPosition.
                if (position == 0) {
                    AdFromStrategy.getInstance().setAdFrom(AdFromStrategy.AdFrom.task);
                    lookRewardVideo();
                    // The logged count is read before the ad closes, so it is the value before
                    // this view is counted.
                    MobclickAgent.onEvent(requireContext(),"eventId_money_task_videojoin", "第"+SpUtil.getInstance().getIntValue("lookVideoTime", 3) + "次");
                }
            }

            @Override
            public void getPrice(int position) {
                MakeMoney.TaskModel taskModel = (MakeMoney.TaskModel) taskList.get(position);
                loaderView.setVisibility(View.VISIBLE);
                // Claims the amount configured under "hb_task1"; the same getCoin value is shown
                // in CoinActivity on success.
                CoinConfig.getInstance().fetchCoin("hb_task1", CoinConfig.getInstance().getCoin("hb_task1"), new CoinConfig.ApiCoinCallback() {
                    @Override
                    public void success() {
                        // The callback thread is not assumed to be the main thread, so views are
                        // touched through the loader's post. It runs on the main thread while the
                        // page is shown, and not at all once the fragment and its views are gone.
                        loaderView.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                MobclickAgent.onEvent(requireContext(),"eventId_money_task_videoclaim", "第"+SpUtil.getInstance().getIntValue("lookVideoTime", 3) + "次");
                                                                //奖励已领取，清除看视频标记
                                                                SpUtil.getInstance().setBooleanValue("lookVideo", false);
                                                                // Reverses the flags the ad-close handler set,
                                                                // returning the row to its "去参与" state.
                                                                taskModel.setPlayAd(false);
                                                                taskModel.setButton("去参与");
                                                                taskAdapter.notifyItemChanged(currentTaskPosition);
                                                                loaderView.setVisibility(View.GONE);
                                                                // notAd false and source "hb_task1" tell
                                                                // CoinActivity this reward came from the task flow.
                                                                gotoCoinActivity(false, String.valueOf(CoinConfig.getInstance().getCoin("hb_task1")),false,"hb_task1");
                                                            }
                                                        }
                        );
                    }

                    @Override
                    public void error(String strMsg) {
                        loaderView.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                //失败弹窗
                                                                loaderView.setVisibility(View.GONE);
                                                                DialogUtils.getInstance().showSimpleDialog(requireActivity(), strMsg);
                                                            }
                                                        }
                        );
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ad-state observer returns early unless PageStrategy reports this page, so the name
        // is set again after CoinActivity returns.
        PageStrategy.getInstance().setPageName("MakeMoneyFragment");
        // data is null when CoinActivity finishes without setting a result intent; the header then
        // keeps its old text.
        if (requestCode == COIN_REQUEST && data != null) {
            tvCoin.setText(data.getStringExtra("coin"));
            tvMoney.setText(data.getStringExtra("money"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the coin totals each time the fragment is shown again after being hidden.
        if (!hidden) {
            PageStrategy.getInstance().setPageName("MakeMoneyFragment");
            viewModel.fetchUserInfo();
        }
    }

    @Override
    public void init() {
        //获取签到的数据
        viewModel.fetchUserInfo();
        viewModel.getTask();
        viewModel.signModelLiveData.observe(this, new Observer<List<MakeMoney.SignModel>>() {
            @Override
            public void onChanged(List<MakeMoney.SignModel> signModels) {
                // signList is the adapter's own list, so it is cleared and refilled in place;
                // assigning a new list would leave the adapter showing stale data.
                if (signList != null) {
                    signList.clear();
                }
                signList.addAll(signModels);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.taskModelLiveData.observe(this, new Observer<List<MakeMoney.TaskModel>>() {
            @Override
            public void onChanged(List<MakeMoney.TaskModel> taskModels) {
                if (taskList != null) {
                    taskList.clear();
                }
                taskList.addAll(taskModels);
                taskAdapter.notifyDataSetChanged();
            }
        });

        viewModel.signDayLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // s is parsed as HTML markup.
                tvSign.setText(Html.fromHtml(s));
                // The highlighted strip with play and next icons appears under the same condition
                // lookVideo checks: signed today and not yet tripled.
                if (!SpUtil.getInstance().getBooleanValue("IsTripleSign") && SpUtil.getInstance().getBooleanValue("IsSigninToday")) {
                    signStateLayout.setBackgroundResource(R.drawable.shape_sign_state);
                    // Padding values are in pixels.
                    signStateLayout.setPadding(0,4,0,4);
                    signPlay.setVisibility(View.VISIBLE);
                    signNext.setVisibility(View.VISIBLE);
                } else {
                    signStateLayout.setBackgroundColor(Color.WHITE);
                    signStateLayout.setPadding(0,0,0,0);
                    signPlay.setVisibility(View.GONE);
                    signNext.setVisibility(View.GONE);
                }
            }
        });

        viewModel.signErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                loaderView.setVisibility(View.GONE);
                DialogUtils.getInstance().showSimpleDialog(requireActivity(), errorMsg);
            }
        });

        viewModel.signSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                loaderView.setVisibility(View.GONE);
                // Uses the position saved by the sign click to find the coin amount just claimed.
                MakeMoney.SignModel signModel = (MakeMoney.SignModel) signList.get(currentSignPosition);
                gotoCoinActivity(false, signModel.getCoin(),false,"hb_gen_signin");
            }
        });
        viewModel.coinLiveData.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double aDouble) {
                // Coins are truncated to an int and money is coins / 10000 with two decimals, so
                // 12345.0 shows "12345" and "≈1.23元".
                tvCoin.setText(String.valueOf(aDouble.intValue()));
                tvMoney.setText("≈"+String.format("%.2f",aDouble/10000).concat("元"));
            }
        });
        //签到 3倍金币
        viewModel.tripleSignSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                loaderView.setVisibility(View.GONE);
                MakeMoney.SignModel signModel = (MakeMoney.SignModel) signList.get(currentSignPosition);
                // A cell worth "50" opens CoinActivity with "150", notAd true and an empty source.
                int price = Integer.parseInt(signModel.getCoin());
                gotoCoinActivity(false, String.valueOf(price * 3),true,"");
            }
        });
        viewModel.tripleSignErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loaderView.setVisibility(View.GONE);
                DialogUtils.getInstance().showSimpleDialog(requireActivity(),s);
            }
        });

        AdStrategy.getInstance().getAdState().observe(this, new Observer<AdState>() {
            @Override
            public void onChanged(AdState adState) {
                // AdStrategy is a shared singleton, so ad events raised for other pages are
                // ignored here.
                String currentTag = PageStrategy.getInstance().getFromPage();
                if (!currentTag.equals("MakeMoneyFragment")) {
                    return;
                }
                if (adState == AdState.close) {
                    if (AdFromStrategy.getInstance().getAdFrom() == AdFromStrategy.AdFrom.sign) {
                        // Requests three times the cell's coin value; the loader is hidden by the
                        // tripleSign success or error observer.
                        MakeMoney.SignModel signModel = (MakeMoney.SignModel) signList.get(currentSignPosition);
                        int price = Integer.parseInt(signModel.getCoin());
                        viewModel.fetchTripleSignPrice(price * 3);
                        loaderView.setVisibility(View.VISIBLE);
                    }
                    else if (AdFromStrategy.getInstance().getAdFrom() == AdFromStrategy.AdFrom.task) {
                        // Counts this completed view; with nothing stored the default 3 is read,
                        // so 4 is written.
                        SpUtil.getInstance().setIntValue("lookVideoTime", SpUtil.getInstance().getIntValue("lookVideoTime", 3) + 1);
                        //已播放广告
                        SpUtil.getInstance().setBooleanValue("lookVideo", true);
                        MakeMoney.TaskModel taskModel = (MakeMoney.TaskModel) taskList.get(currentTaskPosition);
                        // Switches the row to its claim state ("领取奖励"); the success callback in
                        // getPrice resets it.
                        taskModel.setPlayAd(true);
                        taskModel.setButton("领取奖励");
                        taskAdapter.notifyItemChanged(currentTaskPosition);
                    }
                }
                else if (adState == AdState.noReward) {
                    if (AdFromStrategy.getInstance().getAdFrom() == AdFromStrategy.AdFrom.sign) {

                    }
                    else if (AdFromStrategy.getInstance().getAdFrom() == AdFromStrategy.AdFrom.task) {

                    }
                }
            }
        });

        // Registers this page so the ad-state observer above accepts events from the start.
        PageStrategy.getInstance().setPageName("MakeMoneyFragment");
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public int getTopBarColor() {
        return Color.parseColor("#0285F0");
    }


    /**
     * Adds a new RewardAdFragment to the activity's fragment manager with no container id on each
     * call; commitAllowingStateLoss avoids an exception if the activity state is already saved, at
     * the risk of the transaction being lost.
     */
    private void lookRewardVideo() {
        rewardContainer.setVisibility(View.VISIBLE);
        rewardAdFragment = new RewardAdFragment();
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rewardAdFragment, "RewardAdFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 跳转到领取页面
     */
    private void gotoCoinActivity(boolean isFromNotification, String coin, boolean notAd,String source) {
        // Sets the dialog state before launching, so it is already in place when CoinActivity
        // starts; every caller here passes false for isFromNotification, which is sent as the
        // "isSign" extra.
        DialogStrategy.getInstance().setDialogState(DialogStrategy.DialogState.signDialog);
        Intent intent = new Intent(requireActivity(), CoinActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("isSign",isFromNotification);
        intent.putExtra("noAd",notAd);
        intent.putExtra("source",source);
        startActivityForResult(intent, COIN_REQUEST);
    }
}
