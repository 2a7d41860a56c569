package com.syrerix.videobilibiliplayer.model;

/**
 * One entry of the watched list kept in the preferences: the address of a played video.
 */
public class LookVideoModel {
    private String videoUrl;

    public LookVideoModel(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
