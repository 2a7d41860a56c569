/*
 * Callback for a download's lifecycle: start, progress updates, error and finish.
 */
package com.syrerix.videobilibiliplayer.callback;

public interface DownLoadListener {
    void onDownLoadStart();

    void downloadProgress(double progress);

    void onDownLoadError();

    void onDownLoadFinish();
}
