package com.fh.wifisecretary.api;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.model.ConfigBean;
import com.fh.wifisecretary.model.UserBean;
import com.fh.wifisecretary.utils.DeviceModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's server: the device's user, the hb config and coin claims. The base address is the
 * string resource api_base_url; the user is the device (its ANDROID_ID).
 */
public class Api {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static Api sApi;
    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();

    public static synchronized Api get() {
        if (sApi == null) {
            sApi = new Api();
        }
        return sApi;
    }

    static String baseUrl() {
        return WifiApplication.getApplication().getString(R.string.api_base_url);
    }

    private static String deviceId() {
        return new DeviceModel().getANDROIDID();
    }

    public void login(ApiCallBack<BaseApiModel<UserBean>> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId());
        post("user/login", map, new TypeToken<BaseApiModel<UserBean>>() {}.getType(), callBack);
    }

    public void fetchUserInfo(ApiCallBack<BaseApiModel<UserBean>> callBack) {
        get("user/info?device_id=" + deviceId(), new TypeToken<BaseApiModel<UserBean>>() {}.getType(), callBack);
    }

    public void fetchConfig(ApiCallBack<BaseApiModel<ConfigBean>> callBack) {
        get("config", new TypeToken<BaseApiModel<ConfigBean>>() {}.getType(), callBack);
    }

    public void fetchCoin(Map<String, Object> map, ApiCallBack<BaseApiModel> callBack) {
        Map<String, Object> body = new HashMap<>(map);
        body.put("device_id", deviceId());
        post("coin/claim", body, new TypeToken<BaseApiModel<UserBean>>() {}.getType(), callBack);
    }

    private <T> void get(String path, Type type, ApiCallBack<T> callBack) {
        call(new Request.Builder().url(baseUrl() + path).build(), type, callBack);
    }

    private <T> void post(String path, Map<String, Object> body, Type type, ApiCallBack<T> callBack) {
        call(new Request.Builder().url(baseUrl() + path)
                .post(RequestBody.create(gson.toJson(body), JSON)).build(), type, callBack);
    }

    private <T> void call(Request request, Type type, ApiCallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                T model;
                try (Response r = response) {
                    model = gson.fromJson(r.body().string(), type);
                } catch (Exception e) {
                    callBack.onFailure();
                    return;
                }
                if (model == null) {
                    callBack.onFailure();
                } else {
                    callBack.onResponse(model);
                }
            }
        });
    }
}
