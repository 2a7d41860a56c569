// Stand-in for the Baidu mobads content SDK (not served on Maven Central). The content service can't be had here,
// so each channel's items come from a small data file (cpu_content.json beside this file, or the file named by the
// system property baidu.content.data), served page by page: loadAd(page, channel, ...) answers onAdLoaded with that
// page's items on the main thread, and a page past the channel's last item answers onAdError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {
    public static final int ERROR_NO_MORE = 1040001;
    public static final int ERROR_NO_DATA = 1040002;
    private static final int DEFAULT_PAGE_SIZE = 4;
    private static JsonObject channels;

    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageSize = DEFAULT_PAGE_SIZE;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;
    private boolean popDialogIfDownloadAd;
    private CPUAdRequest request;
    private int timeoutMillis;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onAdStatusChanged(String status);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context.getApplicationContext();
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) {
        lpFontSize = size;
    }

    public void setLpDarkMode(boolean dark) {
        lpDarkMode = dark;
    }

    public void setPopDialogIfDownloadAd(boolean pop) {
        popDialogIfDownloadAd = pop;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    /** Loads page pageIndex (from 1) of channel channelId. */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        final List<IBasicCPUData> page = new ArrayList<>();
        String error = null;
        int code = 0;
        try {
            JsonArray items = channels().has(String.valueOf(channelId))
                    ? channels().getAsJsonArray(String.valueOf(channelId)) : new JsonArray();
            int from = (pageIndex - 1) * pageSize;
            if (items.size() == 0) {
                error = "该频道暂无内容";
                code = ERROR_NO_DATA;
            } else if (pageIndex < 1 || from >= items.size()) {
                error = "没有更多内容了";
                code = ERROR_NO_MORE;
            } else {
                for (int i = from; i < Math.min(from + pageSize, items.size()); i++) {
                    page.add(item(items.get(i).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            error = "内容数据读取失败";
            code = ERROR_NO_DATA;
        }
        final String message = error;
        final int errorCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    listener.onAdLoaded(page);
                } else {
                    listener.onAdError(message, errorCode);
                }
            }
        });
    }

    private CPUContentData item(JsonObject json) {
        return new CPUContentData(context, json.get("type").getAsString(), json.get("title").getAsString(),
                json.get("url").getAsString(), json.has("thumbUrl") ? json.get("thumbUrl").getAsString() : "",
                strings(json, "imageUrls"), strings(json, "smallImageUrls"));
    }

    private static List<String> strings(JsonObject json, String name) {
        List<String> list = new ArrayList<>();
        if (json.has(name)) {
            for (JsonElement element : json.getAsJsonArray(name)) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    private static synchronized JsonObject channels() throws IOException {
        if (channels == null) {
            String path = System.getProperty("baidu.content.data", "stubs/com/baidu/mobads/sdk/api/cpu_content.json");
            channels = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("channels");
        }
        return channels;
    }
}
