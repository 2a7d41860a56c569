package com.syrerix.videobilibiliplayer.ui.fragment

import android.content.Context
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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
import com.syrerix.videobilibiliplayer.databinding.FragmentYs1Binding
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The 影视 tab: the same card feed as its sibling tabs (built like FeedGx1Fragment), over fragment_ys1,
 * with its comment-panel ad through AdConfigCallback.
 */
class FeedYs1Fragment : KLazyFragment() {
    var binding: FragmentYs1Binding? = null
    var adModel: ADConfigBean? = null
    private var adConfigData: ADConfigBean? = null
    private var viewModel: VideoListData? = null
    private var adapter: FeedAdapter? = null
    private var isRefresh = true
    private var loadFirst = true
    private var deviceId = ""
    private var channel = ""
    private var appName = ""
    private val TAG: String = "影视"

    private var layoutManager: LinearLayoutManager? = null
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private var visibleCount = 0
    private var lastVideoSize = 0
    private var isLoadMore = false
    /**
     * Adapter position of the row bound to the player. It starts at 0 because item 0 is
     * auto-loaded.
     */
    private var lastPlayerPosition = 0

    private var currentVideoView: ListVideoView? = null
    private var controller: VideoController? = null
    private var commentItemDataBean: List<CommentDataBean>? = null
    private var commentReplyWindow: CommentReplyWindow? = null
    private var commentAdapter: CommentAdapter? = null
    /**
     * Comment pages are numbered from 1.
     */
    private var currentCommentPage = 1
    private var currentVideoId = ""
    /**
     * Created with no looper argument, so it runs on the thread that builds the fragment. Message
     * 291 means a comment page is stored in commentItemDataBean and is ready to append.
     */
    private var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 291) {
                binding!!.commentRefreshLayout.finishLoadMore()
                // A fresh list of the old rows plus the new page is submitted. Submitting the
                // adapter's own currentList instance again would not be diffed.
                val list: MutableList<CommentDataBean> = ArrayList()
                if (commentAdapter != null)
                    list.addAll(commentAdapter!!.currentList)
                commentItemDataBean?.let {
                    list.addAll(it)
                }
                commentAdapter?.submitList(list)
                try {
                    // A page with fewer than 10 entries, or a null page, is taken as the last one.
                    // For example, 7 rows turns off further load-more.
                    if (commentItemDataBean == null || commentItemDataBean!!.size < 10) {
                        binding!!.commentRefreshLayout.setNoMoreData(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ys1, container, false)
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(VideoListData::class.java)
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(activity as Context?))
        channel = ManifestValueUtil.getREPL_CHANNEL_NAME(activity as Context?)
        appName = AppInfoUtils.getAppName(activity as Context?)
        binding?.refreshLayout?.setRefreshHeader(ClassicsHeader(requireContext()))
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireContext()))
        // Releases the current player before the list reloads, and sets loadFirst so item 0 is
        // bound again once rows attach.
        binding?.refreshLayout?.setOnRefreshListener { it: RefreshLayout? ->
            controller!!.releaseVideo()
            loadFirst = true
            isRefresh = true
            viewModel?.fetchAdConfig(
                deviceId,
                channel,
                appName,
                "4",
                TAG,
                true
            )
        }
        // isLoadMore tells the list observer to finish the footer instead of the header.
        binding!!.refreshLayout.setOnLoadMoreListener { it: RefreshLayout? ->
            isLoadMore = true
            viewModel!!.getVideoListData(TAG, deviceId, false)
        }
        initView()
        return binding!!.root
    }

    fun pause() {
        if (controller != null)
            controller!!.pauseVideo()
    }

    fun start() {
        if (controller != null)
            controller!!.startVideo()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    /**
     * Entry point for the first data load. Shimmer placeholders run until the observer's refresh
     * branch hides them.
     */
    override fun fetchData() {
        binding!!.layoutShimmer.shimmer1.startShimmer()
        binding!!.layoutShimmer.shimmer2.startShimmer()
        loadFirst = true
        isRefresh = true
        viewModel?.fetchAdConfig(deviceId, channel, appName, "4", TAG, true)
    }

    fun initView() {
        controller = VideoController()
        adapter = FeedAdapter(
            requireContext(),
            object : FeedAdapter.OnItemClickListener {
                override fun pauseClick(position: Int, image: ImageView) {
                    if (controller!!.isPlaying()) {
                        controller!!.pauseVideo()
                    } else if (controller!!.hasPaused()) {
                        controller!!.startVideo()
                    }
                }

                override fun performClick(position: Int) {
                    // Tapping the row that already owns the player only resumes it if paused, so
                    // the video is not reloaded.
                    if (lastPlayerPosition == position) {
                        if (controller!!.hasPaused()) {
                            controller!!.startVideo()
                        }
                        return
                    }
                    try {
                        // Released before binding the new holder so only one row owns the player.
                        controller!!.releaseVideo()
                        val feedHolder =
                            binding!!.recyclerView.findViewHolderForLayoutPosition(position) as FeedAdapter.Holder?

                        controller!!
                            .setPlayer(feedHolder!!.videoView!!)
                            .setCoverImage(feedHolder.coverImage!!)
                            .setBlurImage(feedHolder.blurImage!!)
                            .setPlayerState(feedHolder.playState!!)
                            .setVideoData(viewModel!!.videoModels.value!![position], TAG)
                            .setImageUrl(viewModel!!.videoModels.value!![position].video_img)
                            .build()

                        controller!!.loadUrl(viewModel!!.videoModels.value!![position].video_url)
                        // Set only after the load call succeeds. If anything throws, the previous
                        // position stays current.
                        lastPlayerPosition = position
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun videoClick(position: Int, videoView: ListVideoView) {
                    if (controller!!.isPlaying()) {
                        controller!!.pauseVideo()
                    } else if (controller!!.hasPaused()) {
                        controller!!.startVideo()
                    }
                }

                // Moves the row's video view into the comment screen's videoContainer. It must
                // leave its list parent first, because a view can have only one parent.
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
                        // Opening comments on a row other than the playing one releases the old
                        // player and binds this row. On the same row, playback continues.
                        if (lastPlayerPosition != position)
                            controller!!.releaseVideo()
                        // Each comment screen starts at page 1 with load-more re-enabled.
                        currentCommentPage = 1
                        binding!!.commentRefreshLayout.setNoMoreData(false)
                        currentVideoView = videoView
                        videoParent.removeView(videoView)
                        videoView.setDefaultVideoHeight(200)
                        videoView.adjustVideoSize(
                            videoView.textureView,
                            viewModel!!.videoModels.value!![position].media_width,
                            viewModel!!.videoModels.value!![position].media_height
                        )
                        binding!!.refreshLayout.visibility = View.GONE
                        binding!!.commentRecyclerView.visibility = View.VISIBLE
                        binding!!.container.visibility = View.VISIBLE
                        binding!!.commentContainer.visibility = View.VISIBLE
                        binding!!.videoContainer.addView(videoView)
                        if (lastPlayerPosition != position) {
                            val feedHolder =
                                binding!!.recyclerView.findViewHolderForLayoutPosition(position) as FeedAdapter.Holder?
                            controller!!
                                .setPlayer(feedHolder!!.videoView!!)
                                .setCoverImage(feedHolder.coverImage!!)
                                .setBlurImage(feedHolder.blurImage!!)
                                .setPlayerState(feedHolder.playState!!)
                                .setVideoData(viewModel!!.videoModels.value!![position], TAG)
                                .setImageUrl(viewModel!!.videoModels.value!![position].video_img)
                                .build()

                            controller!!.loadUrl(viewModel!!.videoModels.value!![position].video_url)
                        }
                        (activity as MainNewActivity?)!!.hideTabLayout()
                        binding!!.videoContent.text = viewModel!!.videoModels.value!![position].title
                        Glide.with(requireContext())
                            .load(Uri.parse(viewModel!!.videoModels.value!![position].userinfo.headpic))
                            .fitCenter()
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding!!.avatar)
                        binding!!.nickName.text =
                            viewModel!!.videoModels.value!![position].userinfo.nickname
                        binding!!.date.text = DateUtils.getMonthTime(
                            viewModel!!.videoModels.value!![position]
                                .timestamp.toLong()
                        ).toString()
                        lastPlayerPosition = position
                        // Comments are fetched only when the count is above zero. Otherwise the
                        // empty notice shows and the list is hidden.
                        if (viewModel!!.videoModels.value!![position].comments.toInt() > 0) {
                            binding!!.noMoreData.visibility = View.GONE
                            currentVideoId = viewModel!!.videoModels.value!![position].video_id
                            initCommentAdapter()
                            fetchComments()
                        } else {
                            binding!!.noMoreData.visibility = View.VISIBLE
                            binding!!.commentRecyclerView.visibility = View.INVISIBLE
                        }
                        // The ad config here uses the app_name string resource and position "5",
                        // unlike the feed requests.
                        fetchAdConfig(deviceId, channel, getString(R.string.app_name), "5")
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
                        val userinfo = viewModel?.videoModels?.value?.get(position)?.userinfo
                        val intent = Intent(requireActivity(), PersonalActivity::class.java)
                        intent.putExtra("avatar", userinfo?.headpic)
                        intent.putExtra("gender", userinfo?.sex)
                        intent.putExtra("nickName", userinfo?.nickname)
                        intent.putExtra("authorId", userinfo?.author_id)
                        intent.putExtra("masterId", userinfo?.master_id)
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
                    // Like state is updated locally at once, whatever the request result. For
                    // example, likes 12 with is_like 0 becomes 13 with is_like 1.
                    var currentDz: Int = viewModel!!.videoModels.value!![position].likes!!
                    if (viewModel!!.videoModels.value!![position].is_like == 1) {
                        viewModel?.support(
                            false,
                            deviceId,
                            if (viewModel != null && viewModel!!.videoModels.value != null) viewModel!!.videoModels.value!![position].video_id else null
                        )
                        image.setImageResource(R.mipmap.icon_dz_feed)
                        viewModel!!.videoModels.value!![position].is_like = 0
                        currentDz--
                    } else {
                        viewModel?.support(
                            true,
                            deviceId,
                            if (viewModel != null && viewModel!!.videoModels.value != null) viewModel!!.videoModels.value!![position].video_id else null
                        )
                        val loadAnimation = AnimationUtils.loadAnimation(
                            requireActivity(), R.anim.anim_support
                        )
                        image.startAnimation(loadAnimation)
                        image.setImageResource(R.mipmap.icon_feed_dz1)
                        viewModel!!.videoModels.value!![position].is_like = 1
                        currentDz++
                    }
                    viewModel!!.videoModels.value!![position].likes = currentDz
                    textView.text = NumberUtil.number2String(currentDz).toString()
                }

                override fun itemClick(position: Int) {

                }

                // The click is reported before navigating. target_type "1" opens the in-app
                // landing fragment. Any other value opens the URL with a VIEW intent.
                override fun adClick(position: Int, adModel: ADConfigBean) {
                    try {
                        HttpPost().feedAdPost("click", deviceId, adModel.data.app.adid);
                        if (adModel.data.app.target_type == "1") {
                            val landingFragment = LandingFragment()
                            val args = Bundle()
                            args.putString("appLogoUrl", adModel.data.app.icon)
                            args.putString("coverImage", "")
                            args.putString(
                                "appName",
                                if (adModel.data.app.title.contains("{{appname}}")) {
                                    adModel.data.app.title.replace(
                                        "{{appname}}",
                                        context!!.getString(R.string.app_name)
                                    )
                                } else {
                                    adModel.data.app.title
                                }
                            )
                            args.putString("appDescribe", adModel.data.app.desc)
                            args.putString("appDownloadUrl", adModel.data.app.url)
                            args.putString("appId", adModel.data.app.app_id)
                            args.putInt("localIcon", adModel.data.app.local_icon)
                            args.putInt("width", 0)
                            args.putInt("height", 0)
                            landingFragment.arguments = args
                            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                            transaction.add(landingFragment, "LandingFragment")
                            // Allowing state loss lets the landing fragment be added even after
                            // the activity state is saved.
                            transaction.commitAllowingStateLoss()
                        } else {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.data = Uri.parse(adModel.data.app.url)
                            startActivity(intent)
                        }
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(context),
                            "adclick", adModel.data.app.adid, "4",
                            requireContext()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter
        // Ad timing is updated before the new list is set. Only one of the refresh or load-more
        // branches runs per update.
        viewModel!!.videoModels.observe(this, Observer { list ->
            adapter?.updateAdTime()
            adapter!!.setData(list)
            if (isRefresh) {
                binding!!.refreshLayout.visibility = View.VISIBLE
                binding!!.layoutShimmer.parent.visibility = View.GONE
                binding!!.refreshLayout.finishRefresh()
                isRefresh = false
            } else if (isLoadMore) {
                binding!!.refreshLayout.finishLoadMore()
                isLoadMore = false
                // A 1px scroll makes the scroll listener run again and reach idle, so visible
                // positions are recomputed against the grown list.
                binding!!.recyclerView.smoothScrollBy(1, 1)
            }
        })
        // Stored ad config is reused by autoPlayVideo to report ad shows.
        viewModel!!.adConfigLiveData.observe(this, Observer {
            adConfigData = it
            adapter!!.setAdInfo(it)
            adapter?.updateAdTime()
        })
        (binding!!.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // visibleCount is last minus first, so the number of visible rows is visibleCount
                // + 1. For example, positions 3..5 give 2.
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                visibleCount = lastVisibleItem - firstVisibleItem
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Image loads pause while the list flings and resume once it is idle.
                    RecyclerView.SCROLL_STATE_SETTLING ->
                        Glide.with(requireContext()).pauseRequests()
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(requireContext()).resumeRequests()
                        try {
                            // Autoplay runs only when the list size has not changed since the
                            // previous idle. After a load-more from 20 to 30 items, the first idle
                            // only records 30, and the next idle at 30 autoplays.
                            if (lastVideoSize == viewModel!!.videoModels.value!!.size) {
                                autoPlayVideo()
                            }
                            lastVideoSize = viewModel!!.videoModels.value!!.size
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
        binding!!.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // After a refresh, the first attached child triggers loading item 0. loadFirst is
            // cleared only on success, so a missing holder at position 0 makes the next attach
            // retry.
            override fun onChildViewAttachedToWindow(view: View) {
                //加载首个视频
                if (loadFirst) {
                    try {
                        val feedHolder =
                            binding!!.recyclerView.findViewHolderForLayoutPosition(0) as FeedAdapter.Holder?
                        controller!!
                            .setPlayer(feedHolder!!.videoView!!)
                            .setCoverImage(feedHolder.coverImage!!)
                            .setBlurImage(feedHolder.blurImage!!)
                            .setVideoData(viewModel!!.videoModels.value!![0], TAG)
                            .setImageUrl(viewModel!!.videoModels.value!![0].video_img)
                            .build()
                        controller!!.loadUrl(viewModel!!.videoModels.value!![0].video_url)
                        loadFirst = false
                        lastPlayerPosition = 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // Reverses itemComment. The video view goes back into the row at lastPlayerPosition with
        // height 360, and the tab layout returns.
        binding!!.back.setOnClickListener { v: View? ->
            if (commentReplyWindow != null) {
                commentReplyWindow?.dismiss()
            }
            val feedHolder =
                binding!!.recyclerView.findViewHolderForLayoutPosition(lastPlayerPosition) as FeedAdapter.Holder
            binding!!.refreshLayout.visibility = View.VISIBLE
            binding!!.videoContainer.removeAllViews()
            currentVideoView?.setDefaultVideoHeight(360)
            val mediaWidth = viewModel!!.videoModels.value!![lastPlayerPosition].media_width
            val mediaHeight = viewModel!!.videoModels.value!![lastPlayerPosition].media_height
            currentVideoView?.adjustVideoSize(
                currentVideoView?.textureView,
                mediaWidth,
                mediaHeight
            )

            binding!!.container.visibility = View.GONE
            binding!!.commentContainer.visibility = View.GONE
            feedHolder.parent?.addView(currentVideoView)
            (activity as MainNewActivity?)!!.showTabLayout()
            // A 1px scroll makes the list settle again, so autoplay re-checks what is visible.
            binding!!.recyclerView.smoothScrollBy(1, 1)
        }

    }

    private fun initCommentAdapter() {
        // Header and footer are attached only once. The load-more listener and adapter are rebuilt
        // each time comments open, so earlier rows are dropped.
        if (binding!!.commentRefreshLayout.refreshHeader == null) {
            binding!!.commentRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        }
        if (binding!!.commentRefreshLayout.refreshFooter == null) {
            binding!!.commentRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        }
        binding!!.commentRefreshLayout.setEnableRefresh(false)
        // Each load-more asks for the next page. Rows are appended by the handler.
        binding!!.commentRefreshLayout.setOnLoadMoreListener { it: RefreshLayout? ->
            currentCommentPage++
            fetchComments()
        }
        commentAdapter = CommentAdapter(requireContext(), object : CommentAdapter.OnItemClickListener {

            // Toggles the comment's like in place on the adapter's current rows. For example,
            // likes 4 with is_like 0 shows 5.
            override fun itemLikes(position: Int, imageView: ImageView, textView: TextView) {
                var currentNumber: Int? = null
                val isLike = commentAdapter?.currentList?.get(position)?.likes
                if (commentAdapter?.currentList?.get(position)?.is_like == 0) {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(true, deviceId, it)
                    }
                    imageView.setImageResource(R.mipmap.icon_feed_dz1)
                    commentAdapter?.currentList?.get(position)?.is_like = 1
                    currentNumber = isLike?.plus(1)
                } else {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(false, deviceId, it)
                    }
                    commentAdapter?.currentList?.get(position)?.is_like = 0
                    imageView.setImageResource(R.mipmap.icon_dz_feed)
                    currentNumber = isLike?.minus(1)
                }
                commentAdapter?.currentList?.get(position)?.likes = currentNumber!!
                textView.text = currentNumber.toString()
            }

            override fun itemReply(position: Int) {
                val headpic = commentAdapter?.currentList?.get(position)?.userinfo?.headpic ?: ""
                val commentId = commentAdapter?.currentList?.get(position)?.comment_id ?: ""
                val replyNum = commentAdapter?.currentList?.get(position)?.reply_num ?: 0
                val nickName = commentAdapter?.currentList?.get(position)?.userinfo?.nickname ?: ""
                val content = commentAdapter?.currentList?.get(position)?.content ?: ""
                val isLikes = commentAdapter?.currentList?.get(position)?.is_like ?: 0
                val likes = commentAdapter?.currentList?.get(position)?.likes ?: 0
                commentReplyWindow =
                    CommentReplyWindow(
                        requireContext(),
                        headpic,
                        commentId,
                        replyNum,
                        nickName,
                        content,
                        isLikes,
                        likes
                    )
                // The reply window is anchored below the video view moved into the comment screen.
                commentReplyWindow?.showAsDropDown(currentVideoView)
            }

            override fun avatarClick(position: Int) {
                val userinfo = commentAdapter?.currentList?.get(position)?.userinfo
                val intent = Intent(context, PersonalActivity::class.java)
                intent.putExtra("avatar", userinfo?.headpic)
                intent.putExtra("gender", userinfo?.sex)
                intent.putExtra("nickName", userinfo?.nickname)
                intent.putExtra("authorId", userinfo?.author_id)
                intent.putExtra("masterId", userinfo?.master_id)
                startActivity(intent)
            }
        })
        binding!!.commentRecyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.commentRecyclerView.adapter = commentAdapter
    }

    private fun fetchAdConfig(
        deviceId: String,
        channel: String,
        appName: String,
        position: String
    ) {
        val t = System.currentTimeMillis()
        val url =
            AppConfig.getDomain() + "config" + "?device_id=" + deviceId + "&action=&position=" + position + "&channel=" + channel + "&appname=" + appName + "&t=" + t
        val token =
            "action=&appname=$appName&channel=$channel&device_id=$deviceId&position=$position&t=$t"
        SensorsDataUtil.trackAdRequest(position)
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().url(url).addHeader("token", GenerateToken.getToken(token))
                .get().build()

        val call = client.newCall(request)
        call.enqueue(AdConfigCallback(this, position, deviceId))
    }

    private fun fetchComments() {
        val t = System.currentTimeMillis()
        val url =
            AppConfig.getDomain() + "comment" + "?video_id=" + currentVideoId + "&page=" + currentCommentPage + "&t=" + t + "&device_id=" + deviceId
        // Same rule as the ad config request: these keys are the query parameters in alphabetical
        // order, with the same t and page values as the URL.
        val token =
            "device_id=$deviceId&page=$currentCommentPage&t=$t&video_id=$currentVideoId"
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().url(url).addHeader("token", GenerateToken.getToken(token))
                .get().build()

        val call = client.newCall(request)
        val requestAdapter = commentAdapter
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog", "onFailure: ")
                onCommentPageFailed(requestAdapter)
            }

            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()
                try {
                    val bean =
                        gson.fromJson(
                            response.body!!.string(), UnEncodeModel::class.java
                        )
                    // The response's data field is decrypted with the embedded public key. The
                    // result is JSON for the comment list only.
                    val jsonPost = RSAUtils.decryptByPublicKey(
                        bean.data,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )
                    // The decrypted list is wrapped as {data:...} so it parses into CommentItem.
                    // The unquoted key is accepted because Gson parses leniently.
                    val commentBean = gson.fromJson("{data:$jsonPost}", CommentItem::class.java)
                    // OkHttp runs this callback on a worker thread, so the new page goes to the
                    // handler instead of touching views here. On any parse or decrypt error, the
                    // page request is rolled back instead.
                    handle.post {
                        if (requestAdapter === commentAdapter) {
                            commentItemDataBean = commentBean.data
                            handle.dispatchMessage(Message.obtain(handle, 291))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onCommentPageFailed(requestAdapter)
                }
            }
        })
    }

    private fun onCommentPageFailed(requestAdapter: CommentAdapter?) {
        handle.post {
            if (requestAdapter === commentAdapter) {
                binding?.commentRefreshLayout?.finishLoadMore(false)
                if (currentCommentPage > 1) currentCommentPage--
            }
        }
    }

    /**
     * Back-key handling reuses the back button's restore logic.
     */
    fun onKeyBackDown() {
        binding?.back?.performClick()
    }

    /**
     * Picks a row to play among the attached children. Rows without a video view, or showing the
     * ad container, are skipped. The first fully visible video plays at once. Otherwise the child
     * with the tallest visible part plays.
     */
    fun autoPlayVideo() {
        val visibleItemCount = visibleCount + 1
        var maxVisibleHeight = 0
        var maxIndex = 0
        for (i in 0 until visibleItemCount) {
            if (layoutManager == null) continue
            if (layoutManager!!.getChildAt(i) == null) continue
            if (null == layoutManager!!.getChildAt(i)!!.findViewById<ListVideoView>(R.id.videoView))
                continue
            //判断当前是广告则不播放
            if (layoutManager!!.getChildAt(i)!!.findViewById<RelativeLayout>(R.id.pangolinContainer).visibility == View.VISIBLE) {
                continue
            }
            val videoView = layoutManager!!.getChildAt(i)
                ?.findViewById<ListVideoView>(R.id.videoView)
            val progress = layoutManager!!.getChildAt(i)!!.findViewById<View>(R.id.performClick)
            val coverImage = layoutManager!!.getChildAt(i)!!.findViewById<ImageView>(R.id.coverImage)
            if (videoView!!.visibility == View.VISIBLE)
            {
                val rect = Rect()
                videoView.let {
                    videoView.getLocalVisibleRect(rect)
                    val videoHeight = videoView.height
                    // The row counts as fully visible only when its local visible rect spans from
                    // 0 to its full height.
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        progress.performClick()
                        return
                    }
                    // For example, visible parts of 300px and 500px choose the second child.
                    // maxIndex is a child index, not an adapter position.
                    if (maxVisibleHeight < rect.bottom - rect.top) {
                        maxVisibleHeight = rect.bottom - rect.top
                        maxIndex = i
                    }
                }
            }
            else
            {
                // A visible cover instead of a video view is treated as an ad row. When it is
                // fully on screen, playback is released and an ad show is reported instead of
                // playing.
                val rect = Rect()
                coverImage.let {
                    coverImage.getLocalVisibleRect(rect)
                    val imageHeight = coverImage.height
                    if (rect.top == 0 && rect.bottom == imageHeight) {
                        try {
                            controller!!.releaseVideo()
                            HttpPost().feedAdPost(
                                "show",
                                deviceId, adConfigData!!.data.app.adid
                            );
                            SensorsDataUtil.trackAppCustom(
                                ManifestValueUtil.getREPL_CHANNEL_NAME(activity as Context?),
                                "adshow", adConfigData!!.data.app.adid,
                                "4", null
                            )
                        }catch (exception: Exception){
                            controller!!.releaseVideo()
                            exception.printStackTrace()
                        }
                        return
                    }
                }
            }
        }
        try {
            // If no row qualified, maxIndex stays 0 and the first attached child's play target is
            // clicked.
            if (maxIndex in 0..visibleCount) layoutManager!!.getChildAt(maxIndex)!!
                .findViewById<View>(R.id.performClick).performClick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
