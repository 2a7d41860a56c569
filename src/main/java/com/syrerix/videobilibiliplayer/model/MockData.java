/*
 * getMockVideoData returns a new, empty, mutable list of VideoModel.DataBean on each call.
 */
package com.syrerix.videobilibiliplayer.model;

import java.util.ArrayList;
import java.util.List;

public class MockData {

    public static List<VideoModel.DataBean> getMockVideoData() {
        List<VideoModel.DataBean> dataBeans = new ArrayList<>();
        return dataBeans;
    }
}
