// Stand-in for OkGo 3.x's GetRequest (not served on Maven Central): query parameters appended to the URL, the call
// handed on to OkHttp, the answer converted on OkHttp's thread and reported on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            main.post(() -> {
                callback.onError(Response.error(new IllegalArgumentException("bad url " + url)));
                callback.onFinish();
            });
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(Response.error(e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    response.close();
                }
                final Response<T> answer = result;
                main.post(() -> {
                    if (answer.isSuccessful()) {
                        callback.onSuccess(answer);
                    } else {
                        callback.onError(answer);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
