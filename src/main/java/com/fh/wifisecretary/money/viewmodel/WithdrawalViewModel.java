/*
 * ViewModel for the withdrawal screen. It loads the user's coin balance and exposes it as a raw
 * number, a whole-coin string and a yuan estimate. It also tracks the selected withdrawal amount.
 */
package com.fh.wifisecretary.money.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fh.wifisecretary.api.Api;
import com.fh.wifisecretary.api.ApiCallBack;
import com.fh.wifisecretary.api.BaseApiModel;
import com.fh.wifisecretary.model.UserBean;

public class WithdrawalViewModel extends ViewModel{
    public MutableLiveData<String> withdrawalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> coinLiveData = new MutableLiveData<>();
    public MutableLiveData<Double> moneyLiveData = new MutableLiveData<>();
    public MutableLiveData<String> money1LiveData = new MutableLiveData<>();
    public MutableLiveData<Double> moneyChoiceLiveData = new MutableLiveData<>();

    public void fetchCoinNum(){
        Api.get().fetchUserInfo(new ApiCallBack<BaseApiModel<UserBean>>() {
            @Override
            public void onResponse(BaseApiModel<UserBean> model) {
                UserBean data = model.getData();
                if (data == null) {
                    return;
                }
                // For 25678.0 coins it posts 25678.0, then "25678", then ≈2.57元; a missing data
                // object leaves all three unchanged.
                moneyLiveData.postValue(data.getTotal_coin());
                coinLiveData.postValue(String.valueOf((int)(data.getTotal_coin())));
                String money = "≈"+String.format("%.2f",(data.getTotal_coin()/10000)).concat("元");
                money1LiveData.postValue(money);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Skips the update when the new choice equals the current one, so observers are not notified
     * again for a repeated selection.
     */
    public void changeMoneyChoice(double money){
        if(money == moneyChoiceLiveData.getValue()){
            return;
        }
        moneyChoiceLiveData.setValue(money);
    }
}
