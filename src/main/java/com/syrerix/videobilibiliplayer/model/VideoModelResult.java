package com.syrerix.videobilibiliplayer.model;

import java.util.List;

/**
 * The decrypted feed payload, read from "{data: [...]}".
 */
public class VideoModelResult {
    private List<VideoModel.DataBean> data;

    public List<VideoModel.DataBean> getData() {
        return data;
    }

    public void setData(List<VideoModel.DataBean> data) {
        this.data = data;
    }
}
