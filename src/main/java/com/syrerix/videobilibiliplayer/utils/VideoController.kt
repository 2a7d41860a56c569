/*
 * Drives one ListVideoView item. The setters collect the views, the data model and the channel
 * name, each returning this so calls chain, and then loadUrl starts asynchronous preparation and
 * hooks the player callbacks. Once the video is prepared, it is paused if the third-party ad check
 * and the stored hasVideoBlur flag both hold, and startVideo refuses to play under the same
 * condition. A VIDEO_PLAY event is reported when rendering starts. On completion the video
 * restarts and a VIDEO_PLAY_COMPLETE event is reported, both using fields from the stored model.
 */
package com.syrerix.videobilibiliplayer.utils

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.lifecycle.LifecycleObserver

import com.fh.wifisecretary.utils.SpUtil
import com.syrerix.videobilibiliplayer.constant.ADConstants
import com.syrerix.videobilibiliplayer.model.VideoModel
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView

import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoController : LifecycleObserver {

    private var coverImage: ImageView? = null
    private var videoView: ListVideoView? = null
    private var playerState: ImageView? = null
    private var blurImage: ImageView? = null
    private var seekbar: SeekBar? = null

    /**
     * Supplies the id, title and author fields for tracking. The loadUrl callbacks dereference it
     * with !!, so if only the URL overload of setVideoData was used, the tracking call throws and
     * is caught.
     */
    private var videoModel: VideoModel.DataBean? = null

    private var videoUrl: String? = null

    private var imageUrl: String = ""

    //是否暂停 true暂停
    private var hasPaused: Boolean = false

    /**
     * Sent as the channel name with the tracking events; both setVideoData overloads overwrite it.
     */
    private var channelName: String = ""

    fun setVideoData(videoModel: VideoModel.DataBean, channelName: String): VideoController {
        this.videoModel = videoModel
        this.channelName = channelName
        return this
    }

    /**
     * Leaves videoModel as it was, so tracking in loadUrl still needs a model set through the
     * other overload.
     */
    fun setVideoData(videoUrl: String, channelName: String): VideoController {
        this.videoUrl = videoUrl
        this.channelName = channelName
        return this
    }

    fun setPlayerState(playerState: ImageView): VideoController {
        this.playerState = playerState
        return this
    }

    fun setCoverImage(coverImage: ImageView): VideoController {
        this.coverImage = coverImage
        return this
    }

    fun setBlurImage(blurImage: ImageView): VideoController {
        this.blurImage = blurImage
        return this
    }

    fun setPlayer(videoView: ListVideoView): VideoController {
        this.videoView = videoView
        // Must be called before loadUrl, which uses !! on the view. pauseVideo and startVideo do
        // nothing while it is unset.
        this.videoView!!.visibility = View.VISIBLE
        return this
    }

    fun setSeekBar(seekbar: SeekBar): VideoController {
        this.seekbar = seekbar
        return this
    }

    fun setImageUrl(imageUrl: String): VideoController {
        this.imageUrl = imageUrl
        return this
    }

    fun build() {

    }

    fun loadUrl(url: String) {
        videoView!!.setVideoPath(url)
        // Preparation runs asynchronously. The prepared listener below fires later with the video
        // size, which it ignores.
        videoView!!.prepareAsync()

        videoView?.setOnVideoPreparedListener(object : ListVideoView.OnVideoPreparedListener {
            override fun onPrepared(videoWidth: Int, videoHeight: Int) {
                // When the ad check and the hasVideoBlur flag (read with true as the fallback
                // argument) are both true, the video is held paused right after preparing and the
                // playerState icon is shown.
                if (ADConstants.isShowThirdAdView() && SpUtil.getInstance().getBooleanValue("hasVideoBlur",true)){
                    pauseVideo()
                }
            }
        });

        videoView!!.mediaPlayer.setOnInfoListener(object :IMediaPlayer.OnInfoListener{
            override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                 // Only the first-frame rendering event is reported, and the listener returns
                 // false for every info event.
                 if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                     //神策埋点 视频播放
                     try {
                         SensorsDataUtil.trackVideoPlay(
                             SensorUtil.VIDEO_PLAY,
                             videoModel!!.id,
                             videoModel!!.title,
                             channelName,
                             videoModel?.userinfo?.author_id,
                             videoModel?.userinfo?.nickname
                         )
                     }catch (e:Exception){
                     }
                 }
                return false
            }
        })

        //监听视频播放结束
        videoView?.let {
            // Completion loops playback. restart runs first, so an exception from the tracking
            // call after it does not stop the loop.
            it.mediaPlayer?.setOnCompletionListener(object: IMediaPlayer.OnCompletionListener{
                override fun onCompletion(mp: IMediaPlayer?) {
                    //视频播放结束，重新播放
                    try {
                        videoView?.restart()
                        //神策埋点 播放完成
                        SensorsDataUtil.trackVideoPlay(
                            SensorUtil.VIDEO_PLAY_COMPLETE,
                            videoModel!!.id,
                            videoModel!!.title,
                            channelName,
                            videoModel?.userinfo?.author_id,
                            videoModel?.userinfo?.nickname
                        )
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })
        }

    }

    //视频是否在播放
    fun isPlaying(): Boolean {
        // Reports false rather than throwing when no player has been set.
        if (videoView != null) {
            return videoView!!.isPlaying
        }
        return false
    }

    fun hasPaused(): Boolean {
        return hasPaused
    }

    fun pauseVideo() {
        // With no player set the whole block is skipped, flag included, so hasPaused stays
        // unchanged.
        videoView?.apply {
            this.pause()
            playerState?.visibility = View.VISIBLE
            hasPaused = true
        }
    }

    fun startVideo() {
        //检测是否需要广告，需要广告后，不进入播放
        if(ADConstants.isShowThirdAdView() && SpUtil.getInstance().getBooleanValue("hasVideoBlur",true)){
          // Returning here leaves hasPaused and the icon untouched, so a video paused in
          // onPrepared stays paused with its icon visible.
          return
        }
        videoView?.apply {
            this.start()
            playerState?.visibility = View.INVISIBLE
            hasPaused = false
        }
    }


    fun releaseVideo(){
        // videoView is not cleared here, so later calls on this controller still go to the same
        // view.
        videoView?.release()
    }


}
