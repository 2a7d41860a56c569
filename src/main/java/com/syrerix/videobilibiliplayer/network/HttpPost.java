package com.syrerix.videobilibiliplayer.network;

import com.syrerix.videobilibiliplayer.config.AppConfig;
import com.syrerix.videobilibiliplayer.utils.GenerateToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reports sent to the server as signed JSON POSTs, like the like/follow requests of
 * VideoListData: the body carries the fields and t, the "token" header signs the same fields in
 * key order. Fire-and-forget: the answer is read and dropped, a failure is ignored.
 */
public class HttpPost {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    /** An ad was shown ("show") or clicked ("click"). */
    public void adPost(String action, String device_id, String adid) {
        long t = System.currentTimeMillis();
        String param = "action=" + action + "&adid=" + adid + "&device_id=" + device_id + "&t=" + t;
        String json = "{\"action\":\"" + action + "\",\"adid\":\"" + adid + "\",\"device_id\":\"" + device_id + "\",\"t\":\"" + t + "\"}";
        post("ad/report", param, json);
    }

    /** An ad card of the feed list (position 4) was shown ("show") or clicked ("click"). */
    public void feedAdPost(String action, String device_id, String adid) {
        long t = System.currentTimeMillis();
        String param = "action=" + action + "&adid=" + adid + "&device_id=" + device_id + "&t=" + t;
        String json = "{\"action\":\"" + action + "\",\"adid\":\"" + adid + "\",\"device_id\":\"" + device_id + "\",\"t\":\"" + t + "\"}";
        post("ad/feed_report", param, json);
    }

    /** Likes (isLike) or unlikes a comment. */
    public void commentSupport(boolean isLike, String device_id, String comment_id) {
        long t = System.currentTimeMillis();
        String param = "comment_id=" + comment_id + "&device_id=" + device_id + "&t=" + t;
        String json = "{\"comment_id\":\"" + comment_id + "\",\"device_id\":\"" + device_id + "\",\"t\":\"" + t + "\"}";
        post(isLike ? "comment/do_like" : "comment/no_like", param, json);
    }

    private void post(String path, String param, String json) {
        Request request = new Request.Builder()
                .url(AppConfig.getDomain() + path)
                .addHeader("token", GenerateToken.getToken(param))
                .post(RequestBody.create(MEDIA_TYPE_JSON, json))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();
                response.close();
            }
        });
    }
}
