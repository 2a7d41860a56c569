/*
 * Central table of reward source keys and coin amounts, plus the request that credits coins on the
 * server. getCoin picks an amount for a key. fetchCoin then sends that amount together with the
 * key and reports the outcome through ApiCoinCallback.
 */
package com.fh.wifisecretary.money.config;

import com.fh.wifisecretary.api.Api;
import com.fh.wifisecretary.api.ApiCallBack;
import com.fh.wifisecretary.api.BaseApiModel;
import com.fh.wifisecretary.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CoinConfig {
    private static CoinConfig instance;

    /**
     * These key strings act both as getCoin selectors and as the source value sent to the server.
     */
    public final static String hb_newuser = "hb_newuser";
    public final static String hb_inter = "hb_inter";
    public final static String hb_float1 = "hb_float1";
    public final static String hb_float2 = "hb_float2";
    public final static String hb_float3 = "hb_float3";
    public final static String hb_float4 = "hb_float4";
    public final static String hb_lucky = "hb_lucky";
    public final static String hb_gen_signin = "hb_gen_signin";
    public final static String hb_adv_signin = "hb_adv_signin";
    public final static String hb_gen_signin3x = "hb_gen_signin3x";
    public final static String hb_task1 = "hb_task1";

    /**
     * Coins per yuan; the view models divide balances by the same 10000, so 15000 coins show as
     * 1.50.
     */
    public final static int COIN_RATE = 10000;

    public static CoinConfig getInstance(){
        if(instance == null){
            instance = new CoinConfig();
        }
        return instance;
    }

    private CoinConfig(){

    }

    /**
     * Returns 0 for hb_gen_signin and for any key not listed. hb_newuser reads a stored value with
     * 1600 as the default, and hb_task1 is fixed at 38. The remaining keys draw from an inclusive
     * random range. A null key throws, as any switch on a null String does.
     */
    public int getCoin(String hbKey){
        int coinNum = 0;
        switch (hbKey){
            case hb_gen_signin:
                break;
            case hb_newuser:
                coinNum = SpUtil.getInstance().getIntValue("NewUserHb",1600);
                break;
            case hb_inter:
                coinNum = random(25,30);
                break;
            case hb_adv_signin:
            case hb_float3:
            case hb_float4:
            case hb_float1:
                coinNum = random(25,35);
                break;
            case hb_float2:
            case hb_lucky:
                coinNum = random(20,30);
                break;
            case hb_task1:
                //看视频领现金
                coinNum = 38;
                break;
        }
        return coinNum;
    }

    /**
     * Inclusive on both ends: random(25,35) calls nextInt(11) and adds 25, giving 25 to 35.
     */
    public int random(int min, int max){
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Sends source and coin_num to the server. A response code of 200 calls success; any other
     * code passes the server message to error. A transport failure passes a fixed network-error
     * message.
     */
    public void fetchCoin(String source, int coinNum, ApiCoinCallback apiCoinCallback){
        Map<String,Object> map = new HashMap<>();
        map.put("source",source);
        map.put("coin_num",coinNum);
        Api.get().fetchCoin(map, new ApiCallBack<BaseApiModel>() {
            @Override
            public void onResponse(BaseApiModel model) {
                if(model.getCode() == 200){
                    apiCoinCallback.success();
                }else{
                    apiCoinCallback.error(model.getMsg());
                }
            }

            @Override
            public void onFailure() {
                apiCoinCallback.error("网络异常，请查看网络是否正常");
            }
        });
    }

    /**
     * Same request as the int overload, except coin_num is sent as the given string unchanged.
     */
    public void fetchCoin(String source, String coinNum, ApiCoinCallback apiCoinCallback){
        Map<String,Object> map = new HashMap<>();
        map.put("source",source);
        map.put("coin_num",coinNum);
        Api.get().fetchCoin(map, new ApiCallBack<BaseApiModel>() {
            @Override
            public void onResponse(BaseApiModel model) {
                if(model.getCode() == 200){
                    apiCoinCallback.success();
                }else{
                    apiCoinCallback.error(model.getMsg());
                }
            }

            @Override
            public void onFailure() {
                apiCoinCallback.error("网络异常，请查看网络是否正常");
            }
        });
    }

    public interface ApiCoinCallback{
        void success();
        void error(String msg);
    }
}
