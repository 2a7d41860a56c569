package com.fh.wifisecretary.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared Wi-Fi passwords near a place, from the app's server: a JSON array of
 * {hot_name, password}.
 */
public class WiFiKeyApi {

    public static void findWiFisByStatus(int page, int pageSize, String lng, String lat, String adminArea,
                                         String radius, int status, WiFiKeyApiCallBack callBack) {
        HttpUrl url = HttpUrl.get(Api.baseUrl() + "wifi/share").newBuilder()
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("page_size", String.valueOf(pageSize))
                .addQueryParameter("lng", lng).addQueryParameter("lat", lat)
                .addQueryParameter("province", adminArea).addQueryParameter("radius", radius)
                .addQueryParameter("status", String.valueOf(status)).build();
        Api.get().client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailCallBack(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        String body;
                        try {
                            body = r.body().string();
                        } catch (IOException e) {
                            callBack.onFailCallBack(-1, e.getMessage());
                            return;
                        }
                        callBack.onSuccessCallBack(body);
                    } else {
                        callBack.onFailCallBack(r.code(), r.message());
                    }
                }
            }
        });
    }

    public interface WiFiKeyApiCallBack {
        void onFailCallBack(int code, String info);

        void onSuccessCallBack(String jsonArray);
    }
}
