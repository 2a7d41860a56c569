package com.fh.wifisecretary.api;

/**
 * Answer of one server call. It runs on the HTTP client's thread, not on the main thread.
 */
public interface ApiCallBack<T> {
    void onResponse(T model);

    void onFailure();
}
