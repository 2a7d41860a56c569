/*
 * ViewModel behind the coin screens. It fetches the user balance and formats it as coins and yuan.
 * It also credits doubled or sign-in rewards through CoinConfig and refreshes the balance after
 * each success. Results and errors go out through separate LiveData fields for the view to
 * observe.
 */
package com.fh.wifisecretary.money.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fh.wifisecretary.api.Api;
import com.fh.wifisecretary.api.ApiCallBack;
import com.fh.wifisecretary.api.BaseApiModel;
import com.fh.wifisecretary.model.UserBean;
import com.fh.wifisecretary.money.config.CoinConfig;
import com.fh.wifisecretary.utils.SpUtil;

public class CoinViewModel extends ViewModel{
    public MutableLiveData<Boolean> isSignLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isNoAdLiveData = new MutableLiveData<>();
    public MutableLiveData<String> coinLiveData = new MutableLiveData<>();
    public MutableLiveData<String> coinNumLiveData = new MutableLiveData<>();
    public MutableLiveData<String> coinNumLiveData1 = new MutableLiveData<>();
    public MutableLiveData<String> moneyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> doubleSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<String> doubleErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> signErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> signSuccessLiveData = new MutableLiveData<>();

    /**
     * Uses setValue, so it must be called on the main thread, unlike the network callbacks below
     * that use postValue.
     */
    public void fetchCoin(String coin){
        coinLiveData.setValue(coin);
    }

    public void fetchCoinNum(){
        Api.get().fetchUserInfo(new ApiCallBack<BaseApiModel<UserBean>>() {
            @Override
            public void onResponse(BaseApiModel<UserBean> model) {
                UserBean data = model.getData();
                // A response without data leaves every field unchanged, and so does a network
                // failure.
                if (data == null) {
                    return;
                }
                // For 12345 coins, v is 1.2345 and money is 1.23元; the plain count posts as 12345
                // and the combined label as the balance text 12345≈1.23元. The int cast drops any
                // fraction of a coin.
                double totalCoin = data.getTotal_coin();
                double v = totalCoin / 10000;
                String money = String.format("%.2f",v).concat("元");
                coinNumLiveData1.postValue(String.valueOf((int) totalCoin));
                moneyLiveData.postValue("≈".concat(money));
                coinNumLiveData.postValue("金币余额: ".concat(String.valueOf((int)totalCoin).concat("≈").concat(money)));
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * On success the flag is posted first and the balance is then refetched; on failure only the
     * error message is posted.
     */
    public void doublePrice(String source,String coinNum){
        CoinConfig.getInstance().fetchCoin(source, coinNum, new CoinConfig.ApiCoinCallback() {
            @Override
            public void success() {
                doubleSuccessLiveData.postValue(true);
                fetchCoinNum();
            }

            @Override
            public void error(String msg) {
                doubleErrorLiveData.postValue(msg);
            }
        });
    }

    public void sign(String source,String coinNum){
        CoinConfig.getInstance().fetchCoin(source, coinNum, new CoinConfig.ApiCoinCallback() {
            @Override
            public void success() {
                // Marks today as signed and adds one to the stored day count before refreshing, so
                // a later fetchSignState reads the new count.
                SpUtil.getInstance().setBooleanValue("IsSigninToday",true);
                SpUtil.getInstance().setIntValue("SigninDay",SpUtil.getInstance().getIntValue("SigninDay",0)+1);
                fetchCoinNum();
                signSuccessLiveData.postValue(true);
            }

            @Override
            public void error(String msg) {
                signErrorLiveData.postValue(msg);
            }
        });
    }

}
