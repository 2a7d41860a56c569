/*
 * Shows the test layout and starts two shimmer placeholder animations. It also holds a surface
 * callback that plays a looping network video on the shared player field, and a helper that
 * resizes a player view to the video's proportions. The callback binds the player to the surface
 * when that surface is created. The sizing helper either fits the video into the view's measured
 * box or, for portrait, fits it against the window width and a 360dp height. While isFullScreen is
 * true, only the first sizing path runs.
 */
package com.syrerix.videobilibiliplayer.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.SurfaceHolder
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.databinding.TestActivityBinding
import com.syrerix.videobilibiliplayer.ui.listvideo.VideoUtils
import com.syrerix.videobilibiliplayer.utils.DensityUtil

class TestActivity : AppCompatActivity()  {
    val url = "https://media.example/v/sample-video.mp4"
    var player: MediaPlayer? = null
    var holder: SurfaceHolder? = null
    var binding: TestActivityBinding? = null
    val isFullScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.test_activity)

        // The shimmer views are looked up by id inside the included layout rather than through the
        // binding object.
        val layoutShimmer: View =  this.findViewById(R.id.layoutShimmer)
        val shimmer1: com.facebook.shimmer.ShimmerFrameLayout  = layoutShimmer!!.findViewById(R.id.shimmer1)
        val shimmer2: com.facebook.shimmer.ShimmerFrameLayout  = layoutShimmer!!.findViewById(R.id.shimmer2)
        shimmer1.startShimmer()
        shimmer2.startShimmer()

    }

    inner class MyCallBack : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            // The surface handed to the callback becomes the player's display before prepare, so
            // frames are drawn onto it.
            player!!.setDataSource(url)
            player!!.setDisplay(holder)
            player!!.prepare()
            player!!.isLooping = true
            // 设置播放器准备完成事件监听
            player!!.setOnPreparedListener(object: MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    player!!.start()
                }
            })
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }

    }

    private fun adjustVideoSize(
        playerView: View,
        videoWidth: Int,
        videoHeight: Int
    ) {
        // This cast assumes the view sits in a RelativeLayout, which addRule(CENTER_IN_PARENT)
        // needs.
        val surfaceViewLp = playerView.layoutParams as RelativeLayout.LayoutParams


        if (isFullScreen) {
            // Before layout the measured sizes are zero, so the method leaves the params
            // unchanged; this also keeps zero sizes out of the fit calculation.
            if (playerView.measuredWidth <= 0 || playerView.measuredHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
                return
            }

            // The returned pair is read as first = width and second = height in pixels.
            val size = VideoUtils.getFitSize(
                Pair(playerView.measuredWidth, playerView.measuredHeight),
                Pair(videoWidth,videoHeight)
            )


            surfaceViewLp.addRule(RelativeLayout.CENTER_IN_PARENT)
            surfaceViewLp.width = size.first
            surfaceViewLp.height = size.second
            Log.e("11111111111111", "surfaceViewwidth = " + size.first)
            Log.e("11111111111111", "surfaceViewheight = " + size.second)
            playerView.layoutParams = surfaceViewLp
        } else {
            // portrait
            surfaceViewLp.addRule(RelativeLayout.CENTER_IN_PARENT)

            // Fit to full width
            val windowWidth: Float = DensityUtil.getWindowWidth(this).toFloat()
            // 360dp converted to pixels is the maximum height of the portrait box.
            val titleHeight: Float = DensityUtil.dip2px(this, 360f).toFloat()

            // The box aspect ratio is compared with the video's. Example: with a 1080px window and
            // 1080px height, a 1920x1080 video gives 1.0 > 0.5625, so it is width-limited at
            // 1080x607. A 720x1280 video gives 1.0 <= 1.78, so it is height-limited at 607x1080.
            if (titleHeight / windowWidth <= videoHeight.toFloat() / videoWidth.toFloat()) {
                // Limited by view height.
                val desiredWidth = (videoWidth.toFloat() * titleHeight / videoHeight.toFloat()) as Int
                surfaceViewLp.width = desiredWidth
                surfaceViewLp.height = titleHeight.toInt()
            } else {
                // Limited by view width
                surfaceViewLp.width = windowWidth.toInt()
                surfaceViewLp.height = (windowWidth * videoHeight.toFloat() / videoWidth.toFloat()) as Int
            }

            playerView.layoutParams = surfaceViewLp
        }
    }
}
