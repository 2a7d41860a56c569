/*
 * Runs the app's network calls for the video feed, author pages, comments, follows, likes and ad
 * settings, and hands each result to observers through the public LiveData fields. Each fetch
 * takes a timestamp t and signs a parameter string with GenerateToken into a "token" header. It
 * then enqueues the request on OkHttp. In the callback it reads the envelope, decrypts its data
 * field with RSAUtils, wraps the plain text as {data: ...} and parses it with Gson. Both
 * getVideoListData overloads and fetchPersonalVideo append into the shared currentList and post a
 * copy through videoModels, while fetchAdConfig posts the ad settings and then requests page 1 of
 * the feed itself.
 */
package com.syrerix.videobilibiliplayer.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fh.wifisecretary.utils.SpUtil;
import com.google.gson.Gson;
import com.syrerix.videobilibiliplayer.config.AppConfig;
import com.syrerix.videobilibiliplayer.model.ADConfigBean;
import com.syrerix.videobilibiliplayer.model.FollowDataBean;
import com.syrerix.videobilibiliplayer.model.FollowModel;
import com.syrerix.videobilibiliplayer.model.LookVideoModel;
import com.syrerix.videobilibiliplayer.model.LookVideoModelResults;
import com.syrerix.videobilibiliplayer.model.PersonCommentDataBean;
import com.syrerix.videobilibiliplayer.model.PersonCommentModel;
import com.syrerix.videobilibiliplayer.model.PersonalAdDataBean;
import com.syrerix.videobilibiliplayer.model.PersonalAdModel;
import com.syrerix.videobilibiliplayer.model.UnEncodeModel;
import com.syrerix.videobilibiliplayer.model.UserInfo;
import com.syrerix.videobilibiliplayer.model.UserInfoDataBean;
import com.syrerix.videobilibiliplayer.model.VideoModel;
import com.syrerix.videobilibiliplayer.model.VideoModelResult;
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Extends AndroidViewModel so it is built with the Application and keeps its LiveData across
 * configuration changes of its owner.
 */
public class VideoListData extends AndroidViewModel {

    private static final String TAG = "VideoListData";

    /**
     * Fed by both getVideoListData overloads and by fetchPersonalVideo; each post is a fresh copy
     * of currentList, or an empty list when a personal video answer fails to parse.
     */
    public MutableLiveData<List<VideoModel.DataBean>> videoModels = new MutableLiveData<>();
    public MutableLiveData<List<PersonCommentDataBean>> personalComments = new MutableLiveData<>();
    public MutableLiveData<List<FollowDataBean>> followData = new MutableLiveData<>();
    /**
     * Receives a PersonalAdDataBean wrapping null when the server answers code 201, otherwise the
     * decrypted data; a parse or decrypt error posts nothing.
     */
    public MutableLiveData<PersonalAdDataBean> personalAdData = new MutableLiveData<>();
    /**
     * Filled by fetchAdConfig with the decoded settings, their adPosition set to the position that
     * actually answered, or with null when no settings came back.
     */
    public MutableLiveData<ADConfigBean> adConfigLiveData = new MutableLiveData<>();//广告信息表

    /**
     * Filled only by fetchAd; a code 201 answer posts an empty ADConfigBean rather than null.
     */
    public MutableLiveData<ADConfigBean> personalAdConfig = new MutableLiveData<>();
    /**
     * Receives null for any answer code other than 0 and for any parse or decrypt error.
     */
    public MutableLiveData<UserInfoDataBean> userInfoData = new MutableLiveData<>();
    private Application application;

    /**
     * Feed items accumulated in arrival order; every write and every copy locks on this list,
     * because OkHttp callbacks run on worker threads and answers may overlap.
     */
    private List<VideoModel.DataBean> currentList = new ArrayList<>();

    public VideoListData(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Loads page 1 of the feed for tag, drops videos already held in local history, and posts the
     * result; isBegin true replaces the accumulated list, false appends to it.
     */
    public void getVideoListData(String tag, String device_id, boolean isBegin) {
        // One timestamp goes into both the URL and the signed param, so the token and the query
        // carry the same t.
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + "video?page=1" + "&tag=" + tag + "&device_id=" + device_id + "&t=" + t;
        // param carries the same fields as the query but in alphabetical key order (device_id,
        // page, t, tag); only param is signed into the token header.
        String param = "device_id=" + device_id + "&page=1&" + "t=" + t + "&tag=" + tag;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();

        // enqueue returns at once; the callbacks run later on an OkHttp worker thread, which is
        // why results leave through postValue rather than setValue.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only logs, so observers receive nothing and currentList
                // stays as it was.
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                VideoModel videoModel;
                VideoModelResult videoModelResults = new VideoModelResult();
                try {
                    // A response body can be read only once, so the raw text is kept in data for
                    // both logging and parsing.
                    String data = response.body().string();
                    Log.e("11111111111111111", "data = " + data);
                    // The envelope carries code and msg as plain fields and the payload in data as
                    // an encrypted string.
                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                    // The decrypted text is wrapped under a data key to match VideoModelResult's
                    // data field; Gson parses leniently by default, so the unquoted key is
                    // accepted.
                    String decodeJson = "{data:" + jsonData + "}";
                    Log.e("11111111111111111", "decodeJson = " + decodeJson);


                    videoModelResults = gson.fromJson(decodeJson, VideoModelResult.class);

                    videoModel = new VideoModel();
                    // code and msg are copied from the outer envelope, because only the data part
                    // went through decryption.
                    videoModel.setCode(unEncodeModel.getCode());
                    videoModel.setMsg(unEncodeModel.getMsg());
                    videoModel.setData(videoModelResults.getData());

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or decrypt error ends the callback here with nothing posted, and
                    // no retry is made.
                    return;
                }
                //筛选本地已有的视频
                String localVideo = SpUtil.getInstance().getStringValue(SpUtil.LocalVideo);
                // The stored history is read from SpUtil and parsed as LookVideoModelResults; when
                // nothing is stored, every item passes through.
                if (!TextUtils.isEmpty(localVideo)) {
                    LookVideoModelResults localModel = gson.fromJson(localVideo, LookVideoModelResults.class);
                    List<LookVideoModel> modelList = localModel.getList();
                    // For each stored video, every answer item with the same URL is removed, and
                    // j-- keeps the index on the element that shifted into the removed slot.
                    // Example: stored URL A, answer [A, B, A]: j=0 removes A giving [B, A], j goes
                    // to -1 then 0, B stays, j=1 removes A, leaving [B].
                    for (int i = 0; i < modelList.size(); i++) {
                        for (int j = 0; j < videoModel.getData().size(); j++) {
                            if (modelList.get(i).getVideoUrl().equals(videoModel.getData().get(j).getVideo_url())) {
                                videoModel.getData().remove(j);
                                j--;
                            }
                        }
                    }
                }
                //如果去除本地后没有数据了，从头开始请求
                if (videoModel.getData().size() <= 0) {
                    // When every item was filtered out, request again with isBegin true. This
                    // overload always asks for page 1, so the accumulated list is cleared and the
                    // feed starts over; a start-over that is filtered out too asks no more.
                    if (!isBegin)
                        getVideoListData(tag, device_id, true);
                    return;
                }
                // Reached only with at least one item left, so get(0) always has an element.
                Log.d(TAG, "onResponse: " + videoModel.getData().get(0).getVideo_url());
                synchronized (currentList) {
                    // Clearing, appending and posting share one lock, so a start-over cannot
                    // interleave with an append from another answer.
                    if (isBegin)
                        currentList.clear();
                    currentList.addAll(videoModel.getData());
                    // Observers receive a copy, since later answers clear currentList or append to
                    // it on their own threads.
                    videoModels.postValue(new ArrayList<>(currentList));
                }
            }
        });
    }


    /**
     * Works like the three-argument overload but asks for page pageNo, with page placed after
     * device_id in the URL. Here decryption, filtering and posting all sit in one try, so any
     * error, including one raised while filtering, is only printed.
     */
    public void getVideoListData(String tag, String device_id, boolean isBegin, int pageNo) {
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + "video?tag=" + tag + "&device_id=" + device_id + "&page=" + pageNo + "&t=" + t;
        String param = "device_id=" + device_id + "&page=" + pageNo + "&t=" + t + "&tag=" + tag;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                VideoModel videoModel;
                VideoModelResult videoModelResults = new VideoModelResult();
                try {
                    String data = response.body().string();
                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                    String decodeJson = "{data:" + jsonData + "}";

                    videoModelResults = gson.fromJson(decodeJson, VideoModelResult.class);

                    videoModel = new VideoModel();
                    videoModel.setCode(unEncodeModel.getCode());
                    videoModel.setMsg(unEncodeModel.getMsg());
                    videoModel.setData(videoModelResults.getData());

                    //筛选本地已有的视频
                    String localVideo = SpUtil.getInstance().getStringValue(SpUtil.LocalVideo);
                    if (!TextUtils.isEmpty(localVideo)) {
                        LookVideoModelResults localModel = gson.fromJson(localVideo, LookVideoModelResults.class);
                        List<LookVideoModel> modelList = localModel.getList();
                        for (int i = 0; i < modelList.size(); i++) {
                            for (int j = 0; j < videoModel.getData().size(); j++) {
                                if (modelList.get(i).getVideoUrl().equals(videoModel.getData().get(j).getVideo_url())) {
                                    videoModel.getData().remove(j);
                                    j--;
                                }
                            }
                        }
                    }
                    //如果去除本地后没有数据了，从头开始请求
                    if (videoModel.getData().size() <= 0) {
                        // Falls back to the three-argument overload with isBegin true, even when
                        // this call already had isBegin true. Example: page 3 is fully filtered
                        // out, so page 1 is requested and clears currentList before its items are
                        // posted. If page 1 is filtered empty too, that overload stops without
                        // posting or clearing.
                        getVideoListData(tag, device_id, true);
                        return;
                    }
                    Log.d(TAG, "onResponse: " + videoModel.getData().get(0).getVideo_url());
                    synchronized (currentList) {
                        if (isBegin)
                            currentList.clear();
                        currentList.addAll(videoModel.getData());
                        videoModels.postValue(new ArrayList<>(currentList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests ad settings for position, then moves on to page 1 of the feed with the given tag
     * and isBegin. Each answer that arrives leads, directly or through the position "3" retry, to
     * one page 1 feed request, while a transport failure leads to none.
     */
    public void fetchAdConfig(String device_id, String channel, String appname, final String position, String tag, boolean
            isBegin) {
        long t = System.currentTimeMillis();
        // The action field is sent empty in both the URL and the signed param.
        String url = AppConfig.getDomain() + "config?device_id=" + device_id + "&action=" + "&position=" + position + "&channel=" + channel + "&appname=" + appname + "&t=" + t;
        String param = "action=&appname=" + appname + "&channel=" + channel + "&device_id=" + device_id + "&position=" + position + "&t=" + t;

        // Counts the request before it is sent; trackAdRequestSuccess below counts any HTTP
        // answer, whatever its code or body.
        SensorsDataUtil.trackAdRequest(position);

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // After a transport failure neither adConfigLiveData nor videoModels receives a
                // post, and the feed is not requested.
                Log.e(TAG, "onFailure: ");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SensorsDataUtil.trackAdRequestSuccess(position);
                Gson gson = new Gson();
                String data = response.body().string();
                ADConfigBean adConfigBean;
                try {
                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    // Code 201 skips decryption entirely and takes the no-settings path.
                    if (unEncodeModel.getCode() == 201) {
                        // no ad at position 9: fall back to position 3
                        if ("9".equals(position)) {
                            // Example: position "9" answered with 201 sends a second request for
                            // "3", and if that also returns 201, null is posted and page 1 loads.
                            // Only "9" retries, so the chain is at most two config requests long.
                            fetchAdConfig(device_id, channel, appname, "3", tag, isBegin);
                        } else {
                            // null is posted before the feed request so observers learn there are
                            // no settings for this round.
                            adConfigLiveData.postValue(null);
                            getVideoListData(tag, device_id, isBegin, 1);
                        }
                    } else {
                        String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                        String decodeJson = "{data:" + jsonData + "}";
                        Log.e("111111111111133333", "decodeJson = " + decodeJson);

                        Log.e("111111111111133333", "position = " + position);

                        adConfigBean = gson.fromJson(decodeJson, ADConfigBean.class);

                        // Records the position the settings came from, which after the fallback is
                        // "3" even though the caller asked for "9".
                        adConfigBean.data.app.adPosition = position;

                        // Posted before the feed request is even sent, so the settings reach
                        // observers ahead of the video list.
                        adConfigLiveData.postValue(adConfigBean);

                        getVideoListData(tag, device_id, isBegin, 1);
                    }
                } catch (Exception e) {
                    // A parse or decrypt error takes the same path as code 201, including the
                    // retry at position "3".
                    if ("9".equals(position)) {
                        fetchAdConfig(device_id, channel, appname, "3", tag, isBegin);
                    } else {
                        adConfigLiveData.postValue(null);
                        getVideoListData(tag, device_id, isBegin, 1);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads an author's videos from author/video when tag is "post" and from author/like for any
     * other tag, appending to the same currentList the feed uses; nothing is cleared or filtered
     * against local history here.
     */
    public void fetchPersonalVideo(String tag, String masterId, int pageNo, String device_id) {
        long t = System.currentTimeMillis();
        String url;
        if (tag.equals("post")) {
            url = AppConfig.getDomain() + "author/video?" + "master_id=" + masterId + "&page=" + pageNo + "&t=" + t + "&device_id=" + device_id;
        } else {
            url = AppConfig.getDomain() + "author/like?" + "master_id=" + masterId + "&page=" + pageNo + "&t=" + t + "&device_id=" + device_id;
        }

        // The signed param leaves out tag, so both endpoints are signed from identical fields.
        String param = "device_id=" + device_id + "&master_id=" + masterId + "&page=" + pageNo + "&t=" + t;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                VideoModel videoModel;
                VideoModelResult videoModelResults = new VideoModelResult();
                try {
                    String data = response.body().string();
                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                    String decodeJson = "{data:" + jsonData + "}";
                    Log.e("11111111111111111", "decodeJson = " + decodeJson);

                    videoModelResults = gson.fromJson(decodeJson, VideoModelResult.class);

                    videoModel = new VideoModel();
                    videoModel.setCode(unEncodeModel.getCode());
                    videoModel.setMsg(unEncodeModel.getMsg());
                    videoModel.setData(videoModelResults.getData());

                } catch (Exception e) {
                    e.printStackTrace();
                    // An error posts an empty list to videoModels but leaves currentList
                    // untouched, so the next successful answer posts the earlier items again
                    // together with the new ones.
                    videoModels.postValue(new ArrayList<>());
                    return;
                }
                // Unlike the feed, an empty page is accepted; it is still appended and a copy is
                // posted.
                if (!videoModel.getData().isEmpty()) {
                    Log.d(TAG, "onResponse: " + videoModel.getData().get(0).getVideo_url());
                }
                synchronized (currentList) {
                    currentList.addAll(videoModel.getData());
                    videoModels.postValue(new ArrayList<>(currentList));
                }
            }
        });
    }

    /**
     * Fetches one page of an author's comments; this request carries no device_id in either the
     * URL or the token.
     */
    public void fetchPersonalVideoComment(String masterId, int pageNo) {
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + "author/comment?" + "master_id=" + masterId + "&page=" + pageNo + "&t=" + t;
        String param = "master_id=" + masterId + "&page=" + pageNo + "&t=" + t;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String data = response.body().string();
                try {

                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                    String decodeJson = "{data:" + jsonData + "}";

                    PersonCommentModel personCommentModel = gson.fromJson(decodeJson, PersonCommentModel.class);
                    // The decoded list is posted as is; nothing is accumulated across pages here,
                    // so paging is left to the observer.
                    personalComments.postValue(personCommentModel.getData());
                } catch (Exception e) {
                    // Parse or decrypt errors post an empty list, while a transport failure posts
                    // nothing.
                    personalComments.postValue(new ArrayList<>());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the author-page content block; its token is signed from the timestamp alone.
     */
    public void fetchPersonalAd() {
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + "content/author?" + "t=" + t;
        String param = "t=" + t;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String data = response.body().string();
                try {
                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    if (unEncodeModel.getCode() == 201) {
                        // Code 201 still posts, wrapping null, so observers receive something for
                        // every answer whose envelope parses.
                        personalAdData.postValue(new PersonalAdDataBean(null));
                    } else {
                        String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                        String decodeJson = "{data:" + jsonData + "}";

                        PersonalAdModel personalAdModel = gson.fromJson(decodeJson, PersonalAdModel.class);
                        personalAdData.postValue(personalAdModel.getData());
                    }
                } catch (Exception e) {
                    // A parse or decrypt error posts nothing, leaving personalAdData at its
                    // previous value.
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Fetches an author's profile for master_id; only code 0 is decrypted, and any other code
     * posts null.
     */
    public void fetchUserInfo(String device_id, String master_id) {
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + "author?" + "master_id=" + master_id + "&device_id=" + device_id + "&t=" + t;
        String param = "device_id=" + device_id + "&master_id=" + master_id + "&t=" + t;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try {
                    UnEncodeModel unEncodeModel = gson.fromJson(response.body().string(), UnEncodeModel.class);
                    if (unEncodeModel.getCode() == 0) {
                        String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                        String decodeJson = "{data:" + jsonData + "}";

                        UserInfo userInfo = gson.fromJson(decodeJson, UserInfo.class);
                        userInfoData.postValue(userInfo.getData());
                    } else {
                        userInfoData.postValue(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors also post null, so observers get one post for each answer that
                    // arrives, but none after a transport failure.
                    userInfoData.postValue(null);
                }
            }
        });
    }

    /**
     * Hits the same config endpoint with the same URL and signed fields as fetchAdConfig, but
     * posts to personalAdConfig and neither retries at another position nor loads the feed.
     */
    public void fetchAd(String device_id, String channel, String appname, String position) {

        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + "config?device_id=" + device_id + "&action=" + "&position=" + position + "&channel=" + channel + "&appname=" + appname + "&t=" + t;
        String param = "action=&appname=" + appname + "&channel=" + channel + "&device_id=" + device_id + "&position=" + position + "&t=" + t;

        SensorsDataUtil.trackAdRequest(position);

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Counted as a success as soon as an HTTP answer arrives, before its code or body
                // is checked.
                SensorsDataUtil.trackAdRequestSuccess(position);
                Gson gson = new Gson();
                try {
                    UnEncodeModel unEncodeModel = gson.fromJson(response.body().string(), UnEncodeModel.class);
                    if (unEncodeModel.getCode() == 201) {
                        personalAdConfig.postValue(new ADConfigBean());
                    } else {
                        String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                        String decodeJson = "{data:" + jsonData + "}";

                        ADConfigBean adConfigBean = gson.fromJson(decodeJson, ADConfigBean.class);
                        personalAdConfig.postValue(adConfigBean);
                    }
                } catch (Exception e) {
                    // Parse or decrypt errors post nothing to personalAdConfig.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a like (isSupport true) or an unlike for video_id as a JSON POST; the answer is read
     * and dropped and failures are ignored, so callers get no confirmation either way.
     */
    public void support(boolean isSupport, String device_id, String video_id) {
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + (isSupport ? "author/do_like" : "author/no_like");
        String param = "device_id=" + device_id + "&t=" + t + "&video_id=" + video_id;
        // The JSON body is built by concatenation and sends t as a quoted string, while param
        // signs the same three fields in alphabetical key order.
        String json = "{\"device_id\":\"" + device_id + "\",\"video_id\":\"" + video_id + "\",\"t\":\"" + t + "\"}";

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .post(body)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the body to its end and closes it; the text itself is not used.
                response.body().string();
            }
        });
    }

    /**
     * Follows or unfollows master_id through do_follow or no_follow, built and sent the same way
     * as support, with no result passed back.
     */
    public void follow(boolean isFollow, String device_id, String master_id) {
        long t = System.currentTimeMillis();
        String url = AppConfig.getDomain() + (isFollow ? "author/do_follow" : "author/no_follow");
        String param = "device_id=" + device_id + "&master_id=" + master_id + "&t=" + t;
        // Same body layout as support, with master_id in place of video_id and t again quoted.
        String json = "{\"device_id\":\"" + device_id + "\",\"master_id\":\"" + master_id + "\",\"t\":\"" + t + "\"}";

        OkHttpClient client = new OkHttpClient();

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .post(body)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();
            }
        });
    }

    /**
     * Loads one page from author/fan when tag equals "粉丝" and from author/follow for any other
     * tag; both branches build the same param.
     */
    public void fetchFollow(String tag, String masterId, int pageNo, String device_id) {
        long t = System.currentTimeMillis();
        String url = "";
        String param = "";
        if (tag.equals("粉丝")) {
            url = AppConfig.getDomain() + "author/fan?";
            param = "device_id=" + device_id + "&master_id=" + masterId + "&page=" + pageNo + "&t=" + t;
        } else {
            url = AppConfig.getDomain() + "author/follow?";
            param = "device_id=" + device_id + "&master_id=" + masterId + "&page=" + pageNo + "&t=" + t;
        }
        // The signed param doubles as the query string, so the URL and the token always agree on
        // fields and order.
        url = url + param;
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(param))
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            // Transport failures are ignored without a post, unlike a bad answer, which posts
            // null.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                try {
                    UnEncodeModel unEncodeModel = gson.fromJson(data, UnEncodeModel.class);
                    // Only code 0 is decrypted; any other code and any parse or decrypt error post
                    // null to followData.
                    if (unEncodeModel.getCode() == 0) {
                        String jsonData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                        String decodeJson = "{data:" + jsonData + "}";
                        FollowModel followModel = gson.fromJson(decodeJson, FollowModel.class);
                        followData.postValue(followModel.getData());
                    } else {
                        followData.postValue(null);
                    }
                } catch (Exception e) {
                    followData.postValue(null);
                    e.printStackTrace();
                }
            }
        });
    }
}
