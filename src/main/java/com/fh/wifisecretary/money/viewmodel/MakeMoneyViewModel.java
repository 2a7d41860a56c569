/*
 * ViewModel for the earn-coins page. It builds a seven-day sign-in strip and its header from
 * locally stored flags, credits normal and triple sign-in rewards through CoinConfig, and lists
 * the video task. Each successful credit updates the stored flags first and only then rebuilds the
 * strip, so the view sees the new state.
 */
package com.fh.wifisecretary.money.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.api.Api;
import com.fh.wifisecretary.api.ApiCallBack;
import com.fh.wifisecretary.api.BaseApiModel;
import com.fh.wifisecretary.model.MakeMoney;
import com.fh.wifisecretary.model.UserBean;
import com.fh.wifisecretary.money.config.CoinConfig;
import com.fh.wifisecretary.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class MakeMoneyViewModel extends ViewModel{
    public MutableLiveData<List<MakeMoney.SignModel>> signModelLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MakeMoney.TaskModel>> taskModelLiveData = new MutableLiveData<>();

    public MutableLiveData<String> signDayLiveData = new MutableLiveData<>();
    public MutableLiveData<String> signErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tripleSignErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> signSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> tripleSignSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<Double> coinLiveData = new MutableLiveData<>();

    /**
     * Credits a normal sign-in under hb_gen_signin. On success it sets IsSigninToday, adds one to
     * SigninDay, rebuilds the strip and then posts success.
     */
    public void fetchSignCoin(int coinNum){
        CoinConfig.getInstance().fetchCoin(CoinConfig.hb_gen_signin, coinNum, new CoinConfig.ApiCoinCallback() {
            @Override
            public void success() {
                SpUtil.getInstance().setBooleanValue("IsSigninToday",true);
                SpUtil.getInstance().setIntValue("SigninDay",SpUtil.getInstance().getIntValue("SigninDay",0)+1);
                fetchSignState();
                signSuccessLiveData.postValue(true);
            }

            @Override
            public void error(String msg) {
                signErrorLiveData.postValue(msg);
            }
        });
    }

    /**
     * Credits the triple reward under hb_gen_signin3x; setting IsTripleSign clears the
     * triple-claim marker and prompt on the next rebuild.
     */
    public void fetchTripleSignPrice(int coinNum){
        CoinConfig.getInstance().fetchCoin(CoinConfig.hb_gen_signin3x, coinNum, new CoinConfig.ApiCoinCallback() {
            @Override
            public void success() {
                SpUtil.getInstance().setBooleanValue("IsTripleSign",true);
                fetchSignState();
                tripleSignSuccessLiveData.postValue(true);
            }

            @Override
            public void error(String msg) {
                tripleSignErrorLiveData.postValue(msg);
            }
        });
    }

    public void fetchUserInfo(){
        Api.get().fetchUserInfo(new ApiCallBack<BaseApiModel<UserBean>>() {
            @Override
            public void onResponse(BaseApiModel<UserBean> model) {
                UserBean data = model.getData();
                if (data == null) {
                    return;
                }
                // Posts the raw double balance, then rebuilds the strip from the stored flags.
                coinLiveData.postValue(data.getTotal_coin());
                fetchSignState();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Built from local storage alone, with no network call, so it reflects only what this device
     * has stored.
     */
    public void fetchSignState(){
        List<MakeMoney.SignModel> list = new ArrayList<>();
        int signDay = SpUtil.getInstance().getIntValue("SigninDay",0);
        for(int day = 0; day < 7; day++){
            //从18开始，到78
            int i = day*10 + 18;
            // Reward text steps by tens from the day index; for example, day 3 gives 48.
            MakeMoney.SignModel signModel = new MakeMoney.SignModel(0,String.valueOf(i));
            // Days before the stored count are set to 2; the other entries keep the 0 passed to
            // the constructor.
            if(signDay > day){
                signModel.setSign(2);
            }
            // The latest signed day becomes 1 only while today is signed and the triple reward is
            // not yet taken. With SigninDay at 3, days 0 and 1 are 2, day 2 is 1, and days 3 to 6
            // stay 0.
            if(signDay-1 == day && !SpUtil.getInstance().getBooleanValue("IsTripleSign") && SpUtil.getInstance().getBooleanValue("IsSigninToday")){
                signModel.setSign(1);
            }
            list.add(signModel);
        }
        // The header is HTML font markup: the triple-reward prompt under that same condition,
        // otherwise the consecutive-day count.
        String signDayStr;
        //未三倍，并且今天已经签到
        if(!SpUtil.getInstance().getBooleanValue("IsTripleSign") && SpUtil.getInstance().getBooleanValue("IsSigninToday")){
            signDayStr = "<font color=\"#AE460B\">再领最高</font><font color=\"#ffffff\">3倍</font><font color=\"#AE460B\">金币</font>";
        }else{
            signDayStr = "<font color=\"#333333\">已连续签到</font><font color=\"#0285F0\">"+String.valueOf(signDay)+"</font><font color=\"#333333\">天</font>";
        }
        signDayLiveData.postValue(signDayStr);
        signModelLiveData.postValue(list);
    }

    /**
     * Builds a single task whose reward text is getCoin(hb_task1), that is 38, and whose button
     * text depends on the stored lookVideo flag. It uses setValue, so call it on the main thread.
     */
    public void getTask(){
        List<MakeMoney.TaskModel> list = new ArrayList<>();
        MakeMoney.TaskModel taskModel = new MakeMoney.TaskModel(R.mipmap.icon_make_money_task2,
                "看视频领现金","天天领视频红包每天限3次",
                String.valueOf(CoinConfig.getInstance().getCoin(CoinConfig.hb_task1)),
                SpUtil.getInstance().getBooleanValue("lookVideo")?"领取奖励":"去参与",false);
        list.add(taskModel);
        taskModelLiveData.setValue(list);
    }
}
