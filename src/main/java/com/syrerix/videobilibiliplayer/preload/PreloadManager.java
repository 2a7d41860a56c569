package com.syrerix.videobilibiliplayer.preload;

import android.content.Context;
import android.util.Log;

import com.privalio.sdk.baseutils.md5.MD5Util;
import com.syrerix.videobilibiliplayer.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the head of upcoming videos ahead of time (the first PRELOAD_BYTES of each, into the
 * cache folder), so their first seconds are on the device before the page is reached. A URL is
 * fetched once; at most AppConfig.PreLoadNum fetches run at the same time.
 */
public class PreloadManager {
    private static final String TAG = "PreloadManager";
    static final int PRELOAD_BYTES = 512 * 1024;

    private static PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(AppConfig.PreLoadNum);
    private final Set<String> started = new HashSet<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The file holding the head of the video at url. */
    public File getCacheFile(String url) {
        return new File(cacheDir, MD5Util.MD5LowerCase(url));
    }

    public void addPreloadTask(final String url, int position) {
        if (url == null || url.isEmpty()) return;
        synchronized (started) {
            if (!started.add(url)) return;
        }
        final File target = getCacheFile(url);
        if (target.exists()) return;
        executor.execute(() -> {
            Request request = new Request.Builder().url(url)
                    .header("Range", "bytes=0-" + (PRELOAD_BYTES - 1)).build();
            File part = new File(cacheDir, target.getName() + ".part");
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) return;
                if (!cacheDir.exists() && !cacheDir.mkdirs()) return;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int total = 0, n;
                    while (total < PRELOAD_BYTES && (n = in.read(buffer, 0, Math.min(buffer.length, PRELOAD_BYTES - total))) > 0) {
                        out.write(buffer, 0, n);
                        total += n;
                    }
                }
                if (!part.renameTo(target)) part.delete();
            } catch (IOException | IllegalArgumentException e) {
                Log.d(TAG, "preload failed for " + url + ": " + e.getMessage());
                part.delete();
                synchronized (started) {
                    started.remove(url);
                }
            }
        });
    }
}
