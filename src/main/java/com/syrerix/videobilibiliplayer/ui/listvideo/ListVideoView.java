package com.syrerix.videobilibiliplayer.ui.listvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A video view for list rows: a TextureView over one player. setVideoPath makes a fresh player
 * (releasing the previous one), prepareAsync loads it, and it starts playing once prepared unless
 * pause() came first. In full screen the picture is fitted into the whole view; otherwise the view
 * is defaultVideoHeight dp tall and the picture fitted into that.
 */
public class ListVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "ListVideoView";

    public interface OnVideoPreparedListener {
        void onPrepared(int videoWidth, int videoHeight);
    }

    public interface OnVideoCompletionListener {
        void onCompletion();
    }

    private final TextureView textureView;
    private Surface surface;
    private IMediaPlayer mediaPlayer;
    private String videoPath;
    private boolean prepared;
    private boolean preparing;
    private boolean playWhenReady = true;
    private boolean fullScreen = true;
    private boolean hardDecode;
    private int defaultVideoHeight;
    private OnVideoPreparedListener onVideoPreparedListener;
    private OnVideoCompletionListener onVideoCompletionListener;

    public ListVideoView(Context context) {
        this(context, null);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** Hardware decoding is what the platform player does anyway; the wish is kept. */
    public void setHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    public boolean isHardDecode() {
        return hardDecode;
    }

    /** The player's height in dp when not in full screen. */
    public void setDefaultVideoHeight(int heightDp) {
        this.defaultVideoHeight = heightDp;
        this.fullScreen = false;
        if (getLayoutParams() != null) {
            getLayoutParams().height = dp(heightDp);
            requestLayout();
        }
    }

    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        this.onVideoPreparedListener = listener;
    }

    public void setOnVideoCompletionListener(OnVideoCompletionListener listener) {
        this.onVideoCompletionListener = listener;
    }

    public void setVideoPath(String path) {
        release();
        videoPath = path;
        playWhenReady = true;
        mediaPlayer = new AndroidMediaPlayer();
        final IMediaPlayer player = mediaPlayer;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            preparing = false;
            prepared = true;
            int w = mp.getVideoWidth(), h = mp.getVideoHeight();
            adjustVideoSize(textureView, w, h);
            if (playWhenReady) {
                mp.start();
            }
            if (onVideoPreparedListener != null) {
                onVideoPreparedListener.onPrepared(w, h);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onVideoCompletionListener != null) {
                onVideoCompletionListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "error " + what + "/" + extra + " on " + videoPath);
            preparing = false;
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(path));
        } catch (Exception e) {
            Log.w(TAG, "bad source " + path, e);
        }
    }

    public void prepareAsync() {
        if (mediaPlayer == null || prepared || preparing) return;
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            preparing = true;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            preparing = false;
            Log.w(TAG, "prepare failed for " + videoPath, e);
        }
    }

    public void start() {
        playWhenReady = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    /** Plays again from the start. */
    public void restart() {
        playWhenReady = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            IMediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            try {
                old.release();
            } catch (Exception e) {
                Log.w(TAG, "release failed", e);
            }
        }
        prepared = false;
        preparing = false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /**
     * Sizes the picture view to the video's aspect ratio inside this view (full screen) or inside
     * the view's width and the default height.
     */
    public void adjustVideoSize(View pictureView, int videoWidth, int videoHeight) {
        View target = pictureView == null ? textureView : pictureView;
        int boxW = getMeasuredWidth() > 0 ? getMeasuredWidth() : getResources().getDisplayMetrics().widthPixels;
        int boxH;
        if (fullScreen) {
            boxH = getMeasuredHeight() > 0 ? getMeasuredHeight() : getResources().getDisplayMetrics().heightPixels;
        } else {
            boxH = dp(defaultVideoHeight > 0 ? defaultVideoHeight : 200);
        }
        Pair<Integer, Integer> fit = VideoUtils.getFitSize(new Pair<>(boxW, boxH), new Pair<>(videoWidth, videoHeight));
        LayoutParams lp = new LayoutParams(fit.first, fit.second, Gravity.CENTER);
        target.setLayoutParams(lp);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
