/*
 * Shows a scrolling feed of videos with inline playback, likes and ad rows, plus a comment screen
 * that takes over the view for one video. Video and ad-config data come from the VideoListData
 * view model and reach FeedAdapter through LiveData observers. A single VideoController is rebound
 * to the player views of whichever row plays, and lastPlayerPosition records that row. The first
 * child attach and each scroll-idle choose the row to play, while the adapter's click callbacks
 * drive pausing, liking and opening comments. The comment screen moves the playing ListVideoView
 * into its own container and pages comments over OkHttp, and the back button moves that view back
 * into its row.
 */
package com.syrerix.videobilibiliplayer.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.privalio.sdk.baseutils.appinfo.AppInfoUtils
import com.privalio.sdk.baseutils.md5.MD5Util
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.adapter.CommentAdapter
import com.syrerix.videobilibiliplayer.adapter.FeedAdapter
import com.syrerix.videobilibiliplayer.config.AppConfig
import com.syrerix.videobilibiliplayer.databinding.FragmentYzBinding
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.CommentDataBean
import com.syrerix.videobilibiliplayer.model.CommentItem
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.MainNewActivity
import com.syrerix.videobilibiliplayer.ui.PersonalActivity
import com.syrerix.videobilibiliplayer.ui.dialog.CommentReplyWindow
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView
import com.syrerix.videobilibiliplayer.utils.DateUtils
import com.syrerix.videobilibiliplayer.utils.GenerateToken
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.NumberUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import com.syrerix.videobilibiliplayer.utils.VideoController
import com.syrerix.videobilibiliplayer.utils.VideoListData
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FeedYzFragment : KLazyFragment() {
    /**
     * True while a full reload is pending. The videoModels observer treats the next emission as
     * the refresh result, hides the shimmer, finishes the header and clears this flag. Load-more
     * results are only recognised once it is false.
     */
    private var isRefresh = true
    /**
     * Set before each full reload so that the next child attach binds the controller to row 0 and
     * starts it. It is cleared only once that binding succeeds.
     */
    private var loadFirst = true
    private var deviceId = ""
    private var channel = ""
    private var appName = ""
    lateinit var binding: FragmentYzBinding
    private var viewModel: VideoListData? = null
    private var adapter: FeedAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    /**
     * Last minus first visible position, which is one less than the number of rows on screen;
     * autoPlayVideo iterates 0..visibleCount inclusive to cover them all.
     */
    private var visibleCount = 0
    private lateinit var controller: VideoController
    /**
     * Tells the videoModels observer to finish the footer rather than the header when the next
     * list arrives.
     */
    private var isLoadMore = false
    /**
     * Adapter position of the row the controller is bound to. It starts at 0 to match the first
     * auto-played row. The back button uses it to find the row that gets the moved video view
     * back.
     */
    private var lastPlayerPosition: Int = 0
    private val TAG = "颜值"
    var adModel: ADConfigBean? = null
    /**
     * Latest value from adConfigLiveData. autoPlayVideo reads its adid when reporting a fully
     * visible ad row.
     */
    private var adConfigData: ADConfigBean? = null
    private var currentVideoId: String = ""
    /**
     * 1-based comment page for currentVideoId. Load-more increments it before the request, and
     * onCommentPageFailed rolls it back.
     */
    private var currentCommentPage = 1
    /**
     * Most recent page parsed by fetchComments, handed from the network callback to the handler,
     * which appends it to the list.
     */
    private var commentItemDataBean: List<CommentDataBean>?= null
    private var commentAdapter: CommentAdapter? = null
    /**
     * ListVideoView that was moved into the comment screen; the back button puts this same
     * instance back into its row.
     */
    private var currentVideoView: ListVideoView?= null
    /**
     * Kept so the back button can dismiss an open reply popup before leaving the comment screen.
     */
    private var commentReplyWindow: CommentReplyWindow?= null

    /**
     * Bound to the looper of the thread that creates the fragment. fetchComments posts to it so
     * that list and refresh-layout updates run there rather than on the OkHttp callback thread.
     * 291 is the only what value it handles, and it signals that a new comment page is ready in
     * commentItemDataBean.
     */
    private var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 291) {
                binding.commentRefreshLayout.finishLoadMore()
                // Builds a new list from the rows already shown plus the new page, and submits
                // that list. For example, a page of 10 after 20 shown rows yields 30.
                val product = mutableListOf<CommentDataBean>()
                commentAdapter?.run {
                    product.addAll(this.currentList)
                }
                commentItemDataBean?.run {
                    product.addAll(this)
                }
                commentAdapter?.submitList(product)
                try {
                    // A short page is taken as the last one. If 7 comments arrive, or none were
                    // parsed, the footer switches to its no-more-data state and load-more stops.
                    if (commentItemDataBean == null || commentItemDataBean!!.size < 10) {
                        //没有更多数据
                        binding.commentRefreshLayout.setNoMoreData(true);
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yz, container, false)
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(VideoListData::class.java)
        // The device id sent with the feed, like and comment requests in this class is the
        // lowercase MD5 of the OAID, not the raw identifier.
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(activity))
        channel = ManifestValueUtil.getREPL_CHANNEL_NAME(activity)
        appName = AppInfoUtils.getAppName(activity)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        // Pull-to-refresh releases the current player first, then re-arms isRefresh and loadFirst
        // so the next videoModels emission is handled as the refresh result and row 0 is bound
        // again. fetchData makes the same call.
        binding.refreshLayout.setOnRefreshListener {
            //刷新主视频列表
            controller.releaseVideo()
            loadFirst = true
            isRefresh = true
            viewModel?.fetchAdConfig(deviceId, channel, appName, "4", TAG, true)
        }
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            // The false argument is the only difference from a refresh request as far as this
            // class is concerned; completion is detected through isLoadMore in the videoModels
            // observer.
            viewModel!!.getVideoListData(TAG, deviceId, false)
        }
        // Must run after binding and viewModel are assigned, because it registers observers on the
        // view model and listeners on the bound views.
        initView()
        return binding.root
    }

    /**
     * 暂停
     */
    fun pause() {
        // controller is assigned only in initView, so calls that arrive before the view exists are
        // ignored instead of throwing.
        if (this::controller.isInitialized) {
            controller.pauseVideo()
        }
    }

    /**
     * 播放
     */
    fun start() {
        if (this::controller.isInitialized) {
            controller.startVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused, not released, so the controller stays bound to its row for start().
        pause()
    }

    /**
     * Initial load. It starts both shimmer placeholders, which the videoModels observer hides on
     * the first refresh result, and issues the same request with the same flags as
     * pull-to-refresh.
     */
    override fun fetchData() {
        binding.layoutShimmer.shimmer1.startShimmer()
        binding.layoutShimmer.shimmer2.startShimmer()
        loadFirst = true
        isRefresh = true
        viewModel?.fetchAdConfig(deviceId, channel, appName, "4", TAG, true)
    }

    fun initView() {
        // One controller is shared by every row. Each play action releases it and rebinds it to
        // the target row's views.
        controller = VideoController()
        adapter = FeedAdapter(requireContext(), object : FeedAdapter.OnItemClickListener {
            // Posts the click to the server first. For target_type "1" it opens LandingFragment;
            // otherwise it hands the ad URL to an ACTION_VIEW intent. An exception anywhere, such
            // as no app able to open the URL, skips the analytics event that follows.
            override fun adClick(position: Int, adModel: ADConfigBean) {
                try {
                    val httpPost = HttpPost()
                    httpPost.feedAdPost("click", deviceId, adModel.data.app.adid)
                    if (adModel.data.app.target_type == "1") {
                        val landingFragment = LandingFragment()
                        val bundle = Bundle()
                        bundle.putString("appLogoUrl", adModel.data.app.icon)
                        bundle.putString("coverImage", "")
                        // A {{appname}} placeholder in the ad title is replaced by this app's
                        // R.string.app_name, so "Try {{appname}}" becomes "Try" followed by the
                        // app's label.
                        bundle.putString(
                            "appName", if (
                                adModel.data.app.title.contains("{{appname}}")
                            ) adModel.data.app.title.replace(
                                "{{appname}}",getContext()!!.getString(R.string.app_name))
                            else adModel.data.app.title
                        )
                        bundle.putString("appDescribe", adModel.data.app.desc)
                        bundle.putString("appDownloadUrl", adModel.data.app.url)
                        bundle.putString("appId", adModel.data.app.app_id)
                        bundle.putInt("localIcon", adModel.data.app.local_icon)
                        bundle.putInt("width", 0)
                        bundle.putInt("height", 0)
                        landingFragment.arguments = bundle
                        // The landing fragment is added by tag with no container view.
                        // commitAllowingStateLoss lets the click succeed even after the activity
                        // has saved its state.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .add(landingFragment, "LandingFragment")
                            .commitAllowingStateLoss()
                    } else {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val comURL = Uri.parse(adModel.data.app.url)
                        intent.data = comURL
                        startActivity(intent)
                    }
                    SensorsDataUtil.trackAppCustom(
                        ManifestValueUtil.getREPL_CHANNEL_NAME(context),
                        "adclick",
                        adModel.data.app.adid,
                        "4",
                        requireContext()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun itemClick(position: Int) {
            }

            // Toggles the bound video. If the controller is neither playing nor paused, nothing
            // happens.
            override fun pauseClick(position: Int, image: ImageView) {
                if (controller.isPlaying()) {
                    controller.pauseVideo()
                } else if (controller.hasPaused()) {
                    controller.startVideo()
                }
            }

            // Plays the row at position. A repeated call for the row that is already bound only
            // resumes it if it is paused, so autoPlayVideo can fire repeatedly without restarting
            // a playing video.
            override fun performClick(position: Int) {
                if (lastPlayerPosition == position) {
                    if (controller.hasPaused()) {
                        controller.startVideo()
                    }
                    return
                }
                try {
                    // The previous video is released before binding, and lastPlayerPosition
                    // changes only after loadUrl returns. If the row has no laid-out holder, the
                    // cast fails and the catch leaves the old position in place.
                    controller.releaseVideo()
                    val holder =
                        binding.recyclerView.findViewHolderForLayoutPosition(position) as FeedAdapter.Holder
                    controller
                        .setPlayer(holder.videoView!!)
                        .setCoverImage(holder.coverImage!!)
                        .setBlurImage(holder.blurImage!!)
                        .setPlayerState(holder.playState!!)
                        .setVideoData(viewModel!!.videoModels.value!![position], TAG)
                        .setImageUrl(viewModel!!.videoModels.value!![position].video_img)
                        .build()
                    controller.loadUrl(viewModel!!.videoModels.value!![position].video_url)
                    lastPlayerPosition = position
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same toggle as pauseClick, for taps on the video surface itself.
            override fun videoClick(position: Int, videoView: ListVideoView) {
                if (controller.isPlaying()) {
                    controller.pauseVideo()
                } else if (controller.hasPaused()) {
                    controller.startVideo()
                }
            }

            // Opens the comment screen for a row. It moves the row's ListVideoView into
            // videoContainer at a 200 default height refitted to the media size, shows title,
            // author and date, loads comments when there are any, and requests a comment-screen
            // ad.
            override fun itemComment(
                position: Int,
                videoView: ListVideoView,
                videoParent: RelativeLayout
            ) {
                try {
                    SensorsDataUtil.trackVideoClick(
                        viewModel!!.videoModels.value!![position].id,
                        viewModel!!.videoModels.value!![position].title,
                        ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
                        viewModel!!.videoModels.value!![position].userinfo.author_id,
                        viewModel!!.videoModels.value!![position].userinfo.nickname,
                        "commentClick"
                    )
                    // Switching to another row releases the old video before its view is moved.
                    // The current row is not released here.
                    if (lastPlayerPosition != position) {
                        controller.releaseVideo()
                    }
                    //切换播放位置评论数据初始化
                    currentCommentPage = 1
                    // The previous video's comments may have ended paging, so the no-more-data
                    // state is cleared for the new video.
                    binding.commentRefreshLayout.setNoMoreData(false)
                    currentVideoView = videoView
                    // A view can have only one parent, so it is detached from its row before it is
                    // added to videoContainer.
                    videoParent.removeView(videoView)
                    videoView.setDefaultVideoHeight(200)
                    videoView.adjustVideoSize(
                        videoView.textureView,
                        viewModel!!.videoModels.value!![position].media_width,
                        viewModel!!.videoModels.value!![position].media_height
                    )
                    binding.refreshLayout.visibility = View.GONE
                    binding.container.visibility = View.VISIBLE
                    Log.e("111111111111", "height = ${videoView.height}")
                    binding.videoContainer.addView(videoView)
                    binding.commentRecyclerView.visibility = View.VISIBLE
                    binding.commentContainer.visibility = View.VISIBLE
                    // For a new row, the controller is bound after the view has been moved, so
                    // loading happens in the comment screen.
                    if (lastPlayerPosition != position) {
                        val holder =
                            binding.recyclerView.findViewHolderForLayoutPosition(position) as FeedAdapter.Holder
                        controller
                            .setPlayer(holder.videoView!!)
                            .setCoverImage(holder.coverImage!!)
                            .setBlurImage(holder.blurImage!!)
                            .setPlayerState(holder.playState!!)
                            .setVideoData(viewModel!!.videoModels.value!![position], TAG)
                            .setImageUrl(viewModel!!.videoModels.value!![position].video_img)
                            .build()
                        controller.loadUrl(viewModel!!.videoModels.value!![position].video_url)
                    }
                    //隐藏TabLayout
                    (activity!! as MainNewActivity).hideTabLayout()
                    binding.videoContent.text = viewModel!!.videoModels.value!![position].title
                    Glide.with(requireContext())
                        .load(Uri.parse(viewModel!!.videoModels.value!![position].userinfo.headpic))
                        .fitCenter()
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.avatar)
                    binding.nickName.text =
                        viewModel!!.videoModels.value!![position].userinfo.nickname
                    binding.date.text =
                        DateUtils.getMonthTime(viewModel!!.videoModels.value!![position].timestamp)
                            .toString()
                    lastPlayerPosition = position
                    // Only videos with a positive comment count get a new adapter and a page-1
                    // request. The new adapter also causes late responses for the previous video
                    // to be dropped, because fetchComments compares adapters by identity.
                    if (viewModel!!.videoModels.value!![position].comments!! > 0) {
                        binding.noMoreData.visibility = View.GONE
                        currentVideoId = viewModel!!.videoModels.value!![position].video_id
                        initCommentAdapter()
                        fetchComments()
                    }
                    else {
                        binding.noMoreData.visibility = View.VISIBLE
                        binding.commentRecyclerView.visibility = View.INVISIBLE
                    }
                    //把位置传出去用于评论广告
                    fetchAdConfig(deviceId,channel,getString(R.string.app_name), "5")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun itemShare(position: Int) {
                try {
                    SensorsDataUtil.trackVideoClick(
                        viewModel!!.videoModels.value!![position].id,
                        viewModel!!.videoModels.value!![position].title,
                        ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
                        viewModel!!.videoModels.value!![position].userinfo.author_id,
                        viewModel!!.videoModels.value!![position].userinfo.nickname,
                        "shareClick"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun avatarClick(position: Int) {
                try {
                    SensorsDataUtil.trackVideoClick(
                        viewModel!!.videoModels.value!![position].id,
                        viewModel!!.videoModels.value!![position].title,
                        ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
                        viewModel!!.videoModels.value!![position].userinfo.author_id,
                        viewModel!!.videoModels.value!![position].userinfo.nickname,
                        "avatarClick"
                    )
                    val userInfo = viewModel?.videoModels?.value?.get(position)?.userinfo
                    val intent = Intent(requireActivity(), PersonalActivity::class.java)
                    intent.putExtra("avatar", userInfo?.headpic)
                    intent.putExtra("gender", userInfo?.sex)
                    intent.putExtra("nickName", userInfo?.nickname)
                    intent.putExtra("authorId", userInfo?.author_id)
                    intent.putExtra("masterId", userInfo?.master_id)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun itemSupport(position: Int, image: ImageView, textView: TextView) {
                try {
                    SensorsDataUtil.trackVideoClick(
                        viewModel!!.videoModels.value!![position].id,
                        viewModel!!.videoModels.value!![position].title,
                        ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
                        viewModel!!.videoModels.value!![position].userinfo.author_id,
                        viewModel!!.videoModels.value!![position].userinfo.nickname,
                        "likeClick"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Flips the like state both locally and on the server. A liked row (is_like 1) is
                // unliked and decremented; any other value is liked with an animation and
                // incremented. So 99 likes becomes 98 or 100.
                var like = viewModel!!.videoModels.value!![position].likes!!
                if (viewModel!!.videoModels.value!![position].is_like == 1) {
                    viewModel?.support(false,
                        deviceId,
                        viewModel?.videoModels?.value?.get(position)?.video_id)
                    image.setImageResource(R.mipmap.icon_dz_feed)
                    viewModel!!.videoModels.value!![position].is_like = 0
                    like--
                } else {
                    viewModel?.support(true,
                        deviceId,
                        viewModel?.videoModels?.value?.get(position)?.video_id)
                    val animation = AnimationUtils.loadAnimation(
                        requireActivity(),
                        R.anim.anim_support
                    )
                    image.startAnimation(animation)
                    image.setImageResource(R.mipmap.icon_feed_dz1)
                    viewModel!!.videoModels.value!![position].is_like = 1
                    like++
                }
                // The model object inside the LiveData value is changed in place without emitting,
                // so the list is not rebound and only this TextView shows the new count.
                viewModel!!.videoModels.value!![position].likes = like
                textView.text = NumberUtil.number2String(like)
            }
        })
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Every emission replaces the adapter data, and the flags decide whether the header or the
        // footer is finished. A load-more result also scrolls the list by one pixel, so a
        // settle-then-idle state change follows and the autoplay check runs.
        viewModel!!.videoModels.observe(this, { data ->
            adapter?.updateAdTime()
            adapter!!.setData(data)
            if (isRefresh) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.layoutShimmer.parent.visibility = View.GONE
                binding.refreshLayout.finishRefresh()
                isRefresh = false
            } else if (isLoadMore) {
                binding.refreshLayout.finishLoadMore()
                isLoadMore = false
                binding.recyclerView.smoothScrollBy(1, 1)
            }
        })
        /**
         * 主列表广告数据
         */
        viewModel!!.adConfigLiveData.observe(this, { adModel ->
            adConfigData = adModel
            // The ad config is stored for autoPlayVideo and pushed to the adapter, which gets
            // updateAdTime here and on each video list emission.
            adapter!!.setAdInfo(adModel)
            adapter?.updateAdTime()
        })

        // Turning off change animations makes item-change updates rebind a row in place instead of
        // cross-fading it.
        val itemAnimator = binding.recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
        // Glide requests are paused while the list flings and resumed when it stops; dragging
        // leaves them as they are.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { // 停止滚动
                        Glide.with(requireContext()).resumeRequests() // glide 重新开始加载图片
                        // Example: 10 rows at the last idle and 20 now means a page has just
                        // arrived. This idle only records 20, and the next idle plays.
                        try {
                            //没有新数据进来才进行自动播放
                            if (lastVideoSize == viewModel!!.videoModels.value!!.size) {
                                autoPlayVideo()
                            }
                            lastVideoSize = viewModel!!.videoModels.value!!.size
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> { // 滑动惯性
                        Glide.with(requireContext()).pauseRequests() // glide 暂停加载图片
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // First 3 and last 5 give visibleCount 2, and autoPlayVideo then checks child
                // indices 0 to 2.
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                visibleCount = lastVisibleItem - firstVisibleItem
            }
        })

        /**
         * 加载首页视频
         */
        binding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // While loadFirst is set, any child attach tries to bind the holder at position 0, not
            // the attached view. Until row 0 is laid out the cast fails, the catch keeps loadFirst
            // true, and the next attach retries.
            override fun onChildViewAttachedToWindow(view: View) {
                if (loadFirst) {
                    try {
                        val holder =
                            binding.recyclerView.findViewHolderForLayoutPosition(0) as FeedAdapter.Holder
                        controller
                            .setPlayer(holder.videoView!!)
                            .setCoverImage(holder.coverImage!!)
                            .setBlurImage(holder.blurImage!!)
                            .setVideoData(viewModel!!.videoModels.value!![0], TAG)
                            .setImageUrl(viewModel!!.videoModels.value!![0].video_img)
                            .build()
                        controller.loadUrl(viewModel!!.videoModels.value!![0].video_url)
                        loadFirst = false
                        lastPlayerPosition = 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })

        /**
         * 后退
         */
        binding.back.setOnClickListener {
            // Undoes itemComment. It dismisses any reply popup, returns the same video view to the
            // row at lastPlayerPosition at a 360 default height, restores the list and the tab
            // layout, and scrolls by one pixel so the scroll listener runs.
            if (commentReplyWindow != null) {
                commentReplyWindow?.dismiss()
            }
            val holder =
                binding.recyclerView.findViewHolderForLayoutPosition(lastPlayerPosition) as FeedAdapter.Holder
            binding.refreshLayout.visibility = View.VISIBLE
            // removeAllViews detaches the video view from videoContainer first; adding it to the
            // row while it still had that parent would throw.
            binding.videoContainer.removeAllViews()
            currentVideoView?.setDefaultVideoHeight(360)
            val mediaWidth = viewModel!!.videoModels.value!![lastPlayerPosition].media_width
            val mediaHeight = viewModel!!.videoModels.value!![lastPlayerPosition].media_height
            currentVideoView?.adjustVideoSize(
                currentVideoView?.textureView,
                mediaWidth,
                mediaHeight
            )
            binding.container.visibility = View.GONE
            binding.commentContainer.visibility = View.GONE
	        holder.parent?.addView(currentVideoView)
            //显示TabLayout，上移item
            (activity!! as MainNewActivity).showTabLayout()
            binding.recyclerView.smoothScrollBy(1, 1)
        }
    }

    /**
     * Runs each time comments are opened for a video that has some. Header and footer are created
     * once, refresh is disabled so paging is load-more only, the load-more listener is replaced,
     * and a new CommentAdapter is attached.
     */
    private fun initCommentAdapter() {
        if (binding.commentRefreshLayout.refreshHeader == null) {
            binding.commentRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        }
        if (binding.commentRefreshLayout.refreshFooter == null) {
            binding.commentRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        }
        binding.commentRefreshLayout.setEnableRefresh(false)
        //加载更多
        binding.commentRefreshLayout.setOnLoadMoreListener {
            // The page advances before the request, and onCommentPageFailed steps it back so the
            // next load-more asks for the same page.
            currentCommentPage++
            fetchComments()
        }
        commentAdapter = CommentAdapter(requireContext(), object : CommentAdapter.OnItemClickListener{
            override fun avatarClick(position: Int) {
                // Opens the commenter's profile with the same extras the feed avatar uses; missing
                // user fields are passed as null.
                val userInfo = commentAdapter?.currentList?.get(position)?.userinfo
                val intent = Intent(context, PersonalActivity::class.java)
                intent.putExtra("avatar", userInfo?.headpic)
                intent.putExtra("gender", userInfo?.sex)
                intent.putExtra("nickName", userInfo?.nickname)
                intent.putExtra("authorId", userInfo?.author_id)
                intent.putExtra("masterId", userInfo?.master_id)
                startActivity(intent)
            }

            override fun itemLikes(position: Int, imageView: ImageView, textView: TextView){
               // Flag and count are written into the adapter's row object directly, so 5 likes
               // becomes 6 on like. A row without comment_id skips the server call but still flips
               // locally.
               var likes = commentAdapter?.currentList?.get(position)?.likes
               val bean = commentAdapter?.currentList?.get(position)
                // An is_like of 0 means "like now". Any other value is treated as already liked
                // and is undone.
                if (bean?.is_like == 0) {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                            HttpPost().commentSupport(true, deviceId,
                                it
                            )
                    }
                    imageView.setImageResource(R.mipmap.icon_feed_dz1)
                    commentAdapter?.currentList?.get(position)?.is_like = 1
                    likes = likes?.plus(1)
                }
                else {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(false,deviceId,
                            it)
                    }
                    commentAdapter?.currentList?.get(position)?.is_like = 0
                    imageView.setImageResource(R.mipmap.icon_dz_feed)
                    likes = likes?.minus(1)
                }
                commentAdapter?.currentList?.get(position)?.likes = likes!!
                textView.text = likes.toString()
            }

            override fun itemReply(position: Int) {
                // Copies the tapped comment's fields, using empty strings and 0 for missing ones.
                // It then opens CommentReplyWindow below the moved video view and keeps it so back
                // can dismiss it.
                val headPic = commentAdapter?.currentList?.get(position)?.userinfo?.headpic ?: ""
                val commentId = commentAdapter?.currentList?.get(position)?.comment_id ?: ""
                val replyNum = commentAdapter?.currentList?.get(position)?.reply_num ?: 0
                val nickName = commentAdapter?.currentList?.get(position)?.userinfo?.nickname ?: ""
                val content = commentAdapter?.currentList?.get(position)?.content ?: ""
                val isLike = commentAdapter?.currentList?.get(position)?.is_like ?: 0
                val likes = commentAdapter?.currentList?.get(position)?.likes ?: 0
                commentReplyWindow = CommentReplyWindow(requireContext(), headPic, commentId,replyNum, nickName, content, isLike, likes)
                commentReplyWindow?.showAsDropDown(currentVideoView)
            }

        })
        binding.commentRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.commentRecyclerView.adapter = commentAdapter

    }
    
    /**
     * Requests ad config for one placement directly, without the view model. The token string
     * holds the same parameters as the URL, including the empty action and the same t, but in
     * alphabetical key order. AdConfigCallback receives this fragment, the position and the device
     * id.
     */
    private fun fetchAdConfig(deviceId: String, channel: String, appName: String, position: String) {
        val t = System.currentTimeMillis()
        val url = "${AppConfig.getDomain()}config?device_id=${deviceId}&action=&position=${position}&channel=${channel}&appname=${appName}&t=${t}"
        val oringTokenString = "action=&appname=${appName}&channel=${channel}&device_id=${deviceId}&position=${position}&t=${t}"
        //请求广告调用神策曝光上报
        SensorsDataUtil.trackAdRequest(position)
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(oringTokenString))
            .get()
            .build()
        client.newCall(request).enqueue(AdConfigCallback(this,position,deviceId))
    }

    /**
     * 获取评论列表
     */
    private fun fetchComments() {
        // Requests currentCommentPage for currentVideoId. As in fetchAdConfig, the token string
        // lists the query parameters in alphabetical key order with the shared timestamp.
        val t = System.currentTimeMillis()
        val url = "${AppConfig.getDomain()}comment?video_id=${currentVideoId}&page=${currentCommentPage}&t=${t}&device_id=${deviceId}"
        val oringTokenString = "device_id=${deviceId}&page=${currentCommentPage}&t=${t}&video_id=${currentVideoId}"
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(oringTokenString))
            .get()
            .build()
        // Captures the adapter that is current at request time. Results and failures are applied
        // only if it is still the attached adapter, so a page for a previously opened video is
        // dropped.
        val requestAdapter = commentAdapter
        client.newCall(request).enqueue(object :okhttp3.Callback{
            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog", "onFailure: ")
                onCommentPageFailed(requestAdapter)
            }

            // The body is JSON whose data field is decrypted with RSAUtils and then parsed as the
            // comment list. A failure in reading, decrypting or parsing goes to the same rollback
            // as a network failure.
            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()
                try {
                    val result = response.body!!.string()
                    Log.e("!111111111111111", result)
                    val dataUn = gson.fromJson(result, UnEncodeModel::class.java)
                    val jiemi = RSAUtils.decryptByPublicKey(
                        dataUn.data, RSAUtils.PUBLIC_KEY
                    )
                    //包装为 CommentItem 结构再解析
                    val item = gson.fromJson("{data:${jiemi}}", CommentItem::class.java)
                    // post moves the update to the handler's thread, and dispatchMessage then runs
                    // handleMessage synchronously there.
                    handle.post {
                        if (requestAdapter === commentAdapter) {
                            commentItemDataBean = item.data
                            handle.dispatchMessage(Message.obtain(handle, 291))
                        }
                    }
                }
                catch (e: Exception) {
                        e.printStackTrace()
                        onCommentPageFailed(requestAdapter)
                }
            }
        } )
    }

    /**
     * Runs on the handler's thread and only for the still-current adapter. It stops the footer in
     * its failed state and undoes the page increment, never going below page 1.
     */
    private fun onCommentPageFailed(requestAdapter: CommentAdapter?) {
        handle.post {
            if (requestAdapter === commentAdapter) {
                binding.commentRefreshLayout.finishLoadMore(false)
                if (currentCommentPage > 1) currentCommentPage--
            }
        }
    }


    /**
     * 按返回键的时候触发
     */
    fun onKeyBackDown(){
        // binding is assigned in onCreateView, so a back key before that is ignored; after it, the
        // back button's click handler runs.
        if (this::binding.isInitialized) {
            binding.back?.performClick()
        }
    }

    /**
     * List size seen at the previous scroll-idle, compared there to skip autoplay on the first
     * idle after new rows arrive.
     */
    private var lastVideoSize = 0
    /**
     * 自动播放视频
     */
    fun autoPlayVideo() {
        // Scans attached children 0 to visibleCount by child index, not adapter position. It skips
        // children without a video view or with pangolinContainer shown. The first child whose
        // video area is fully visible is clicked and the scan ends. Otherwise the child with the
        // tallest visible slice is clicked at the end, or child 0 if none was recorded.
        var maxIndex = 0
        var validSize = 0
        for (i in 0..visibleCount) {
            if (layoutManager == null) {
                continue
            }
            if (layoutManager!!.getChildAt(i) == null) {
                continue
            }
            //判断是否包含ListVideoView
            if (layoutManager!!.getChildAt(i)!!.findViewById<View>(R.id.videoView) == null) {
                continue
            }
            //判断是否是广告视频
            val pangolinContainer: RelativeLayout =
                layoutManager!!.getChildAt(i)!!.findViewById(R.id.pangolinContainer)
            if (pangolinContainer.visibility == View.VISIBLE) {
                continue
            }
            val videoView: ListVideoView =
                layoutManager!!.getChildAt(i)!!.findViewById(R.id.videoView)
            val performClick =
                layoutManager!!.getChildAt(i)!!.findViewById<View>(R.id.performClick)
            val coverImage: ImageView =
                layoutManager!!.getChildAt(i)!!.findViewById(R.id.coverImage)
            //视频控件可见时按视频区域判断
            if (videoView.visibility == View.VISIBLE) {
                val videoRect = Rect()
                // getLocalVisibleRect gives the on-screen part in the view's own coordinates, so
                // top 0 and bottom equal to the height means no pixel is clipped.
                videoView.getLocalVisibleRect(videoRect)
                val videoHeight = videoView.height
                //完全可见
                if (videoRect.top == 0 && videoRect.bottom == videoHeight) {
                    performClick.performClick()
                    return
                }
                //不完全可见时记录可见高度最大的一项
                else {
                    // Example: visible slices of 120 and 300 pixels leave maxIndex on the second
                    // of those children.
                    if (validSize < videoRect.bottom - videoRect.top) {
                        validSize = videoRect.bottom - videoRect.top
                        maxIndex = i
                    }
                }
            } else {
                // When the video view is hidden, a fully visible cover image counts as an ad
                // impression. Playback is released, a show is posted with adConfigData's adid, and
                // the scan ends without playing anything. A partially visible cover is passed
                // over.
                val coverImageRect = Rect()
                coverImage.getLocalVisibleRect(coverImageRect)
                val imageHeight = coverImage.height
                //完全可见
                if (coverImageRect.top == 0 && coverImageRect.bottom == imageHeight) {
                    try {
                        controller.releaseVideo()
                        val post = HttpPost()
                        post.feedAdPost("show", deviceId, adConfigData!!.data.app.adid)
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(activity),
                            "adshow",
                            adConfigData!!.data.app.adid,
                            "4",
                            null
                        )
                    } catch (e: Exception) {
                        // If reporting fails, for example before any ad config has arrived,
                        // playback is still released.
                        controller.releaseVideo()
                        e.printStackTrace()
                    }
                    return
                }
            }
        }
        try {
            // Fallback: click the child with the largest partly visible video area.
            if (maxIndex in 0..(visibleCount)) {
                layoutManager!!
                    .getChildAt(maxIndex)!!
                    .findViewById<View>(R.id.performClick)
                    .performClick()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
