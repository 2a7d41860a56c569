/*
 * Shows a vertically scrolling video feed with inline ads, plays one video at a time, and can
 * switch into a full-screen comment panel for the selected video. Pull-to-refresh and fetchData
 * ask the view model for ad config, load-more asks it for more videos, and its videoModels and
 * adConfigLiveData observers push results into FeedAdapter and close the refresh or load-more
 * state. One VideoController is shared by every row and is rebound to a row's views on tap, on
 * first attach, on comment open and by autoPlayVideo, with lastPlayerPosition recording the bound
 * row. Opening comments moves that row's ListVideoView into videoContainer and pages comments
 * through OkHttp, handing each page to the main thread via the handler; the back button moves the
 * view back. onCreateView runs initView, which creates the controller, adapters and observers, so
 * those must exist before any fetch result arrives.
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
import com.syrerix.videobilibiliplayer.databinding.FragmentXqBinding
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
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FeedXq1Fragment : KLazyFragment() {
    /**
     * Set in onCreateView; nearly every method dereferences it with !!, so they may only run once
     * the view has been created.
     */
    var binding:FragmentXqBinding? = null
    var adModel : ADConfigBean? = null
    private var viewModel: VideoListData? = null
    /**
     * While true, each child attach tries to bind the controller to row 0; refresh and fetchData
     * set it again, and a successful bind clears it.
     */
    private var loadFirst = true
    private var adConfigData: ADConfigBean? = null
    private var adapter:FeedAdapter? = null
    private var controller: VideoController? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Adapter position of the row the controller is bound to. performClick uses it to resume
     * instead of reloading, itemComment to decide whether to rebind, and back to find the row that
     * gets the video view back.
     */
    private var lastPlayerPosition = 0
    /**
     * List size seen at the previous idle scroll. Auto play only runs when the size is unchanged.
     * Example: 10 items, load-more makes 20; the first idle compares 10 with 20, skips playing and
     * stores 20; the next idle sees 20 and plays.
     */
    private var lastVideoSize = 0
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    /**
     * Last minus first visible position, so one less than the number of visible rows. Example:
     * rows 3 to 5 visible gives 2, and autoPlayVideo then checks children 0, 1 and 2.
     */
    private var visibleCount = 0
    /**
     * These two flags tell the videoModels observer which refresh-layout state to finish. Refresh
     * is checked first, so it wins when both are set.
     */
    private var isRefresh = true
    private var isLoadMore = false
    /**
     * Latest comment page from fetchComments, held here until the handler appends it to the
     * adapter.
     */
    private var commentItemDataBean : List<CommentDataBean>? = null
    private var commentAdapter : CommentAdapter? = null
    private var deviceId = ""
    private var channel = ""
    private var appName = ""
    private val TAG = "新奇"
    /**
     * One-based comment page number. Opening comments resets it to 1, load-more raises it and a
     * failed request rolls it back.
     */
    private var currentCommentPage = 1
    private var currentVideoId = ""
    /**
     * The row's ListVideoView while it sits in videoContainer during comment mode; back puts it
     * back into the row.
     */
    private var currentVideoView: ListVideoView? = null
    private var commentReplyWindow: CommentReplyWindow? = null
    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * fragment. fetchComments posts its results here so that adapter and view changes run on that
     * thread.
     */
    private var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 291 is the message that the success path of fetchComments dispatches once it has
            // stored a page in commentItemDataBean.
            if (msg.what == 291) {
                binding!!.commentRefreshLayout.finishLoadMore()
                // The current items and the new page are copied into a fresh list, so submitList
                // gets a new instance rather than the adapter's own list.
                val list = arrayListOf<CommentDataBean>()
                commentAdapter?.apply {
                    list.addAll(currentList)
                }
                commentItemDataBean?.let { list.addAll(it) }
                commentAdapter?.submitList(list)
                try {
                    // A page of fewer than 10 items, or no page, ends paging. Example: 7 items
                    // sets no-more-data; exactly 10 keeps load-more on, and a later empty page
                    // then ends it.
                    if (commentItemDataBean != null && commentItemDataBean!!.size >= 10) { } else {
                        binding!!.commentRefreshLayout.setNoMoreData(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_xq,container,false)
        // The factory's create is called directly rather than going through ViewModelProvider.get,
        // so this instance is made for this view and is not kept in a ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(VideoListData::class.java)
        // Every request sends deviceId as device_id; it is the lower-case MD5 of the OAID.
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(activity))
        channel = ManifestValueUtil.getREPL_CHANNEL_NAME(activity)
        appName = AppInfoUtils.getAppName(activity)

        binding?.refreshLayout?.setRefreshHeader(ClassicsHeader(requireContext()))
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireContext()))
        binding?.refreshLayout?.apply {
            // Releases the playing video and sets loadFirst again, so the first row of the
            // reloaded list gets bound. isRefresh makes the videoModels observer finish the
            // refresh.
            setOnRefreshListener {
                controller!!.releaseVideo()
                loadFirst = true
                isRefresh = true
                viewModel?.fetchAdConfig(
                    deviceId,
                    channel,appName,"4",TAG,true
                )
            }
        }
        // isLoadMore tells the videoModels observer to finish load-more and nudge the list when
        // the new data arrives.
        binding!!.refreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            viewModel!!.getVideoListData(TAG,deviceId,false)
        }
        initView()
        return binding!!.root
    }

    /**
     * pause and start only go through the controller with safe calls, so they do nothing before
     * initView has created it.
     */
    fun pause(){
        controller?.pauseVideo()
    }
    fun start(){
        controller?.startVideo()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }


    /**
     * Starts both shimmer placeholders; the videoModels observer hides them when the first refresh
     * result arrives.
     */
    override fun fetchData() {
        binding!!.layoutShimmer.shimmer1.startShimmer()
        binding!!.layoutShimmer.shimmer2.startShimmer()
        loadFirst = true
        isRefresh = true
        viewModel?.fetchAdConfig(
            deviceId,
            channel,appName, "4",TAG,true
        )
    }


    fun initView() {
        controller = VideoController()
        val listener : FeedAdapter.OnItemClickListener = object : FeedAdapter.OnItemClickListener {
            // Reports the click first. Target type "1" opens LandingFragment, added with only a
            // tag and no container; any other type opens the ad URL through ACTION_VIEW. All
            // errors are caught, so a URL with no handling activity is only logged.
            override fun adClick(position: Int, adModel: ADConfigBean) {
                try {
                    HttpPost().feedAdPost(
                        "click",
                        deviceId,
                        adModel.data.app.adid
                    )
                    if (adModel.data.app.target_type == "1") {
                        val landingFragment = LandingFragment()
                        val bundle = Bundle()
                        bundle.putString("appLogoUrl", adModel.data.app.icon)
                        bundle.putString("coverImage", "")
                        bundle.putString(
                            "appName",
                            if (adModel.data.app.title.contains("{{appname}}")) adModel.data.app.title.replace(
                                "{{appname}}",
                                context!!.getString(R.string.app_name)
                            ) else adModel.data.app.title
                        )
                        bundle.putString("appDescribe", adModel.data.app.desc)
                        bundle.putString("appDownloadUrl", adModel.data.app.url)
                        bundle.putString("appId", adModel.data.app.app_id)
                        bundle.putInt("localIcon", adModel.data.app.local_icon)
                        bundle.putInt("width", 0)
                        bundle.putInt("height", 0)
                        landingFragment.arguments = bundle
                        val transaction =
                            requireActivity().supportFragmentManager.beginTransaction()
                        transaction.add(landingFragment, "LandingFragment")
                        transaction.commitAllowingStateLoss()
                    } else {
                        var intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        var url = Uri.parse(adModel.data.app.url)
                        intent.data = url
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

            // Toggles playback: a playing video pauses, a paused one resumes, and in any other
            // state, such as nothing loaded, the tap does nothing.
            override fun pauseClick(position: Int, image: ImageView) {
                if (controller!!.isPlaying()) {
                    controller!!.pauseVideo()
                    return
                }
                if (controller!!.hasPaused()) {
                    controller!!.startVideo()
                    return
                }
            }

            override fun itemClick(position: Int) {

            }

            // A tap on the row already bound only resumes it if paused and never reloads. Any
            // other row releases the old player and binds the controller to that row's views and
            // data. The row must be laid out; if it is not, the !! throws, the error is caught and
            // lastPlayerPosition keeps its old value.
            override fun performClick(position: Int) {
                if (lastPlayerPosition == position) {
                    if (controller!!.hasPaused()) {
                        controller!!.startVideo()
                    }
                    return
                }
                try {
                    controller!!.releaseVideo()
                    val holder =
                        binding!!.recyclerView.findViewHolderForLayoutPosition(position)!! as FeedAdapter.Holder
                    controller!!.setPlayer(holder.videoView!!)
                        .setCoverImage(holder.coverImage!!)
                        .setBlurImage(holder.blurImage!!)
                        .setPlayerState(holder.playState!!)
                        .setVideoData(viewModel!!.videoModels.value!![position], TAG)
                        .setImageUrl(
                            viewModel!!.videoModels.value!![position].video_img
                        ).build()
                    controller!!.loadUrl(viewModel!!.videoModels.value!![position].video_url)
                    lastPlayerPosition = position
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun videoClick(position: Int, videoView: ListVideoView) {
                if (controller!!.isPlaying()) {
                    controller!!.pauseVideo()
                    return
                }
                if (controller!!.hasPaused()) {
                    controller!!.startVideo()
                    return
                }
            }

            // Switches to comment mode: the row's video view moves into the top container, the
            // feed and tab layout are hidden, the author and title are filled in, and the first
            // comment page plus an ad for position "5" are requested.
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
                    // The player is released only when the comment row differs from the playing
                    // row, so a video that is already playing keeps playing into the comment view.
                    if (lastPlayerPosition != position) {
                        controller!!.releaseVideo()
                    }
                    currentCommentPage = 1
                    binding!!.commentRefreshLayout.setNoMoreData(false)
                    currentVideoView = videoView
                    // A view can have only one parent, so it has to be removed from the row before
                    // videoContainer.addView. The height is set to 200 here and back restores it
                    // to 360.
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
                        val holder = binding!!.recyclerView.findViewHolderForLayoutPosition(position)
                                as FeedAdapter.Holder
                        controller!!.setPlayer(holder.videoView!!)
                            .setCoverImage(holder.coverImage!!)
                            .setBlurImage(holder.blurImage!!)
                            .setPlayerState(holder.playState!!)
                            .setVideoData(viewModel!!.videoModels.value!![position], TAG)
                            .setImageUrl(
                                viewModel!!.videoModels.value!![position].video_img
                            ).build()
                        controller!!.loadUrl(viewModel!!.videoModels.value!![position].video_url)
                    }
                    (activity as MainNewActivity).hideTabLayout()
                    binding!!.videoContent.text = viewModel!!.videoModels.value!![position].title
                    Glide.with(requireContext()).load(Uri.parse(viewModel!!.videoModels.value!![position].userinfo.headpic))
                        .fitCenter().apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding!!.avatar)
                    binding!!.nickName.text = viewModel!!.videoModels.value!![position].userinfo.nickname
                    binding!!.date.text = DateUtils.getMonthTime(
                        viewModel!!.videoModels.value!![position].timestamp
                    ).toString()
                    lastPlayerPosition = position
                    //获取评论
                    if (viewModel!!.videoModels.value!![position].comments.toInt() > 0) {
                        binding!!.noMoreData.visibility = View.GONE
                        viewModel!!.videoModels.value!![position].apply {
                            currentVideoId = video_id
                        }
                        // Each opening builds a new CommentAdapter. fetchComments compares adapter
                        // identity, so replies to an earlier comment session are dropped.
                        initCommentAdapter()
                        fetchComments()
                    }else{
                        binding!!.noMoreData.visibility = View.VISIBLE
                        binding!!.commentRecyclerView.visibility = View.INVISIBLE
                    }
                    // Uses the app name from the string resource rather than the appName field
                    // used by the feed's ad requests.
                    fetchAdConfig(deviceId, channel,getString(R.string.app_name), "5")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Only records a tracking event; no share action starts here.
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

            override fun avatarClick(position: Int){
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
                    intent.putExtra("gender",userInfo?.sex)
                    intent.putExtra("nickName",userInfo?.nickname)
                    intent.putExtra("authorId",userInfo?.author_id)
                    intent.putExtra("masterId",userInfo?.master_id)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Updates the UI and the model at once after sending the like request, without waiting
            // for its result. Example: 12 likes and is_like 0 become is_like 1 with 13 likes, and
            // the count is formatted through NumberUtil.
            override fun itemSupport(position: Int,image:ImageView,textView: TextView) {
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

                var likesNum = viewModel!!.videoModels.value!![position].likes
                if (viewModel!!.videoModels.value!![position].is_like == 1) {
                    viewModel?.support(false,deviceId,viewModel!!.videoModels.value?.get(position)?.video_id)
                    image.setImageResource(R.mipmap.icon_dz_feed)
                    viewModel!!.videoModels.value!![position].is_like = 0
                    likesNum -= 1
                } else {
                    viewModel?.support(true,deviceId,viewModel!!.videoModels.value?.get(position)?.video_id)
                    image.startAnimation(AnimationUtils.loadAnimation(requireActivity(),R.anim.anim_support))
                    image.setImageResource(R.mipmap.icon_feed_dz1)
                    viewModel!!.videoModels.value!![position].is_like = 1
                    likesNum += 1
                }
                viewModel!!.videoModels.value!![position].likes = likesNum
                textView.text = NumberUtil.number2String(likesNum!!).toString()
            }
        }
        adapter = FeedAdapter(requireContext(),listener)
        layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter

        // Every emission replaces the adapter's data. On load-more, the 1-pixel smoothScrollBy
        // causes a scroll that ends in the idle state, so the idle handler records the new list
        // size.
        viewModel!!.videoModels.observe(this, Observer {
            adapter?.updateAdTime()
            adapter!!.setData(it)
            if (isRefresh) {
                binding!!.refreshLayout.visibility = View.VISIBLE
                binding!!.layoutShimmer.parent.visibility = View.GONE
                binding!!.refreshLayout.finishRefresh()
                isRefresh = false
            } else if (isLoadMore) {
                binding!!.refreshLayout.finishLoadMore()
                isLoadMore = false
                binding!!.recyclerView.smoothScrollBy(1,1)
            }
        })

        // Keeps the latest ad in adConfigData, which autoPlayVideo uses when it reports ad shows.
        viewModel!!.adConfigLiveData.observe(this, Observer {
            adConfigData = it
            adapter!!.setAdInfo(it)
            adapter?.updateAdTime()
        })

        (binding!!.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Glide requests pause while a fling settles and resume at idle, where auto play is
            // also tried.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(requireContext()).resumeRequests()
                        try {
                            if(lastVideoSize==viewModel!!.videoModels.value!!.size){
                                autoPlayVideo()
                            }
                            lastVideoSize =viewModel!!.videoModels.value!!.size
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {  //拖动
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {  //惯性滑动
                        Glide.with(requireContext()).pauseRequests()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                visibleCount = lastVisibleItem - firstVisibleItem
            }
        })
        // Before row 0 is laid out, findViewHolderForLayoutPosition returns null and the !!
        // throws. The error is caught and loadFirst stays true, so a later attach tries again.
        binding!!.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (loadFirst) {
                    try {
                        val holder =
                            binding!!.recyclerView.findViewHolderForLayoutPosition(0)!! as FeedAdapter.Holder
                        // Unlike the other bind paths, this one sets no player-state view.
                        controller!!.setPlayer(holder.videoView!!)
                            .setCoverImage(holder.coverImage!!)
                            .setBlurImage(holder.blurImage!!)
                            .setVideoData(viewModel!!.videoModels.value!![0], TAG)
                            .setImageUrl(
                                viewModel!!.videoModels.value!![0].video_img
                            ).build()
                        controller!!.loadUrl(viewModel!!.videoModels.value!![0].video_url)
                        lastPlayerPosition = 0
                        loadFirst = false
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })

        // Reverses itemComment: closes any reply window, restores the video height, hides the
        // comment panels and puts the video view back into the parent of the row at
        // lastPlayerPosition. The closing 1-pixel scroll leads to an idle-state auto-play check.
        binding!!.back.setOnClickListener {
            if (commentReplyWindow != null) {
                commentReplyWindow?.let {
                    it.dismiss()
                }
            }
            val holder =
                binding!!.recyclerView.findViewHolderForLayoutPosition(lastPlayerPosition)!! as FeedAdapter.Holder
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
            holder.parent?.addView(currentVideoView)
            (activity as MainNewActivity).showTabLayout()
            binding!!.recyclerView.smoothScrollBy(1,1)
        }
    }

    /**
     * Header and footer are only set the first time, and refresh is turned off so the panel can
     * only page forward. The load-more listener and the adapter are replaced on every call.
     */
    private fun initCommentAdapter(){
        if (binding!!.commentRefreshLayout.refreshHeader == null){
            binding!!.commentRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        }
        if (binding!!.commentRefreshLayout.refreshFooter == null){
            binding!!.commentRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        }
        binding!!.commentRefreshLayout.setEnableRefresh(false)
        binding!!.commentRefreshLayout.setOnLoadMoreListener {
            currentCommentPage += 1
            fetchComments()
        }

        val listener : CommentAdapter.OnItemClickListener = object : CommentAdapter.OnItemClickListener {
            // Toggles the like locally by changing the item object inside currentList and sends
            // commentSupport only when the item has a comment_id. The count is shown as a plain
            // number.
            override fun itemLikes(position: Int,imageView: ImageView,textView: TextView) {
                var likesNum = commentAdapter?.currentList?.get(position)?.likes
                if (commentAdapter?.currentList?.get(position)?.is_like == 0) {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            true, deviceId, it
                        )
                    }
                    commentAdapter?.currentList?.get(position)?.is_like = 1
                    imageView?.setImageResource(R.mipmap.icon_feed_dz1)
                    likesNum = likesNum?.plus(1)
                } else {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            false, deviceId, it
                        )
                    }
                    commentAdapter?.currentList?.get(position)?.is_like = 0
                    imageView?.setImageResource(R.mipmap.icon_dz_feed)
                    likesNum = likesNum?.minus(1)
                }
                commentAdapter?.currentList?.get(position)?.likes = likesNum!!
                textView.text = likesNum.toString()
            }

            // Missing fields fall back to empty strings or 0. The window is kept in a field so the
            // back button can dismiss it, and it is anchored below the moved video view.
            override fun itemReply(position: Int) {
                val headPic = commentAdapter?.currentList?.get(position)?.userinfo?.headpic?: ""
                val commentId = commentAdapter?.currentList?.get(position)?.comment_id?: ""
                val replyNum = commentAdapter?.currentList?.get(position)?.reply_num?: 0
                val nickname = commentAdapter?.currentList?.get(position)?.userinfo?.nickname?: ""
                val content = commentAdapter?.currentList?.get(position)?.content?: ""
                val isLike = commentAdapter?.currentList?.get(position)?.is_like?: 0
                val likes = commentAdapter?.currentList?.get(position)?.likes?: 0
                commentReplyWindow = CommentReplyWindow(requireContext(),headPic,commentId,replyNum,nickname,content,isLike,likes)
                commentReplyWindow?.showAsDropDown(currentVideoView)
            }

            override fun avatarClick(position: Int) {
                val userInfo = commentAdapter?.currentList?.get(position)?.userinfo
                val intent = Intent(context, PersonalActivity::class.java)
                intent.putExtra("avatar", userInfo?.headpic)
                intent.putExtra("gender",userInfo?.sex)
                intent.putExtra("nickName",userInfo?.nickname)
                intent.putExtra("authorId",userInfo?.author_id)
                intent.putExtra("masterId",userInfo?.master_id)
                startActivity(intent)
            }
        }
        commentAdapter = CommentAdapter(requireContext(), listener)
        binding!!.commentRecyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.commentRecyclerView.adapter = commentAdapter
    }

    /**
     * The token string holds the same parameters as the URL, ordered by key (action, appname,
     * channel, device_id, position, t), and GenerateToken signs it for the token header.
     */
    private fun fetchAdConfig(deviceId: String,channel: String,appName: String,position:String){
        val timeStamp = System.currentTimeMillis()
        val url = AppConfig.getDomain() + "config?device_id=" + deviceId + "&action=&position=$position&channel=${channel}&appname=${appName}&t=$timeStamp"
        val token = "action=&appname=${appName}&channel=${channel}&device_id=" + deviceId + "&position=$position&t=$timeStamp"
        SensorsDataUtil.trackAdRequest(position)
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(token))
            .get()
            .build()
        // OkHttp calls back on a background thread, so the LiveData update is moved to the UI
        // thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    adConfigData = Gson().fromJson(response.body!!.string(), ADConfigBean::class.java)
                    // A response with no data or no app returns without reporting a show or
                    // updating the adapter.
                    if (adConfigData!!.data == null || adConfigData!!.data.app == null) return
                    HttpPost().feedAdPost(
                        "show",
                        deviceId,
                        adConfigData!!.data.app.adid
                    )
                    requireActivity().runOnUiThread {
                        viewModel!!.adConfigLiveData.postValue(adConfigData!!)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The adapter and page in use when the request is made are captured, so the reply can be
     * checked against the comment session and page it belongs to.
     */
    private fun fetchComments(){
        val timeStamp = System.currentTimeMillis()
        val url = AppConfig.getDomain() + "comment?video_id=${currentVideoId}&page=${currentCommentPage}&t=$timeStamp&device_id=$deviceId"
        // The query parameters appear again in the token string, sorted by key.
        val token = "device_id=${deviceId}&page=${currentCommentPage}&t=$timeStamp&video_id=${currentVideoId}"
        val requestAdapter = commentAdapter
        val requestPage = currentCommentPage
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(token))
            .get()
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog","onFailure: ")
                handle.post { onCommentsFailed(requestAdapter, requestPage) }
            }

            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()
                try {
                    // The data field is decrypted by RSAUtils with the embedded public key. The
                    // result is wrapped as "{data:...}" so Gson, which reads its input leniently,
                    // maps it onto CommentItem.data.
                    val body = gson.fromJson(response.body!!.string(), UnEncodeModel::class.java)
                    val data = RSAUtils.decryptByPublicKey(body.data,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )
                    val commentItemBean = gson.fromJson("{data:${data}}", CommentItem::class.java)
                    // dispatchMessage calls handleMessage right away on this thread instead of
                    // queueing the message. Results for a replaced adapter are ignored.
                    handle.post {
                        if (commentAdapter === requestAdapter) {
                            commentItemDataBean = commentItemBean.data
                            handle.dispatchMessage(handle.obtainMessage(291))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    handle.post { onCommentsFailed(requestAdapter, requestPage) }
                }
            }
        })
    }

    /**
     * Rolls back the page only for the current session. Example: page 3 fails, the page becomes 2
     * and the next load-more asks for 3 again; a failed first page becomes 0 and the next load
     * asks for 1.
     */
    private fun onCommentsFailed(requestAdapter: CommentAdapter?, requestPage: Int) {
        if (commentAdapter !== requestAdapter) return
        currentCommentPage = requestPage - 1
        binding?.commentRefreshLayout?.finishLoadMore(false)
    }

    /**
     * The back key takes the same path as the on-screen back button.
     */
    fun onKeyBackDown() {
        binding?.back?.performClick()
    }

    /**
     * Scans the attached children by child index, not adapter position, and skips any child with
     * no videoView or with pangolinContainer showing. A fully visible row is played at once.
     * Otherwise the row with the tallest visible video part is played.
     */
    fun autoPlayVideo() {
        var maxIndex = 0 // 同一屏幕内的 item 下标
        var maxValue = 0 // 同一屏幕内的 item height值
        for (index in 0 until visibleCount + 1) {
            if (layoutManager == null) {
                continue
            } else if (layoutManager!!.getChildAt(index) == null) {
                continue
            } else if (layoutManager!!.getChildAt(index)!!.findViewById<View>(R.id.videoView) == null){
                continue
            }else if(layoutManager!!.getChildAt(index)!!.findViewById<RelativeLayout>(R.id.pangolinContainer).visibility == View.VISIBLE){
                continue
            }

            val videoView = layoutManager!!.getChildAt(index)!!.findViewById<ListVideoView>(R.id.videoView)
            val clickIv = layoutManager!!.getChildAt(index)!!.findViewById<View>(R.id.performClick)
            val coverImage = layoutManager!!.getChildAt(index)!!.findViewById<ImageView>(R.id.coverImage)

            // A hidden video view with a fully visible cover releases the player, reports an ad
            // show for adConfigData and stops the scan. If adConfigData is null, the catch
            // releases the player again.
            if (videoView.visibility != View.VISIBLE) {
                val rect = Rect()
                coverImage.getLocalVisibleRect(rect)
                if (rect.top == 0 && rect.bottom == coverImage.height) {
                    try {
                        controller!!.releaseVideo() //这里可能播放的是广告
                        HttpPost().feedAdPost(
                            "show",
                            deviceId,
                            adConfigData!!.data.app.adid
                        )
                        SensorsDataUtil.trackAppCustom(
                            ManifestValueUtil.getREPL_CHANNEL_NAME(activity),
                            "adshow",
                            adConfigData!!.data.app.adid,
                            "4",
                            null
                        )
                    }catch (e:Exception){
                        controller!!.releaseVideo() //这里可能播放的是广告
                        e.printStackTrace()
                    }
                    return
                }
            } else {
                val rect = Rect()
                videoView.getLocalVisibleRect(rect)
                //防止RecyclerView滚动未停稳，item卡在窗口中部，如果此项满足播放条件，目标视频下标便被这一项盖住
                val height = videoView.height
                // A fully visible video wins at once through its performClick view, so an item
                // stuck part-way in the window during a scroll that has not settled cannot take
                // the target's place.
                if (rect.top == 0 && rect.bottom == height) {
                    clickIv.performClick()
                    return
                }
                // Example: child 0 shows 120 pixels and child 1 shows 300, and neither is fully
                // visible, so maxIndex becomes 1.
                if (maxValue < (rect.bottom - rect.top)) {
                    maxValue = rect.bottom - rect.top
                    maxIndex = index
                }
                continue
            }
        }
        try {
        // maxIndex starts at 0, so when no row qualified the first child is clicked. If that child
        // has no performClick view, the call throws and is caught.
        if(maxIndex < 0 || visibleCount < maxIndex) return
        layoutManager!!.getChildAt(maxIndex)!!.findViewById<View>(R.id.performClick).performClick()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
