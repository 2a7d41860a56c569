package com.syrerix.videobilibiliplayer.ui.listvideo;

import android.util.Pair;

/**
 * Sizes for showing a video inside a view.
 */
public class VideoUtils {

    /**
     * The largest size with the video's aspect ratio that fits inside the view (width, height).
     * A zero size on either side gives the view's size back.
     */
    public static Pair<Integer, Integer> getFitSize(Pair<Integer, Integer> viewWH, Pair<Integer, Integer> videoWH) {
        int viewW = viewWH.first, viewH = viewWH.second;
        int videoW = videoWH.first, videoH = videoWH.second;
        if (viewW <= 0 || viewH <= 0 || videoW <= 0 || videoH <= 0) {
            return new Pair<>(viewW, viewH);
        }
        if ((long) videoW * viewH >= (long) videoH * viewW) {
            // wider than the view: full width
            return new Pair<>(viewW, (int) ((long) viewW * videoH / videoW));
        }
        return new Pair<>((int) ((long) viewH * videoW / videoH), viewH);
    }
}
