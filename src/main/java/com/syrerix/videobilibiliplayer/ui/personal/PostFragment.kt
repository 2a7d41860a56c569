package com.syrerix.videobilibiliplayer.ui.personal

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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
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
import com.syrerix.videobilibiliplayer.adapter.PersonalAdapter
import com.syrerix.videobilibiliplayer.config.AppConfig
import com.syrerix.videobilibiliplayer.databinding.FragmentPersonalSupportBinding
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.CommentDataBean
import com.syrerix.videobilibiliplayer.model.CommentItem
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.model.VideoModel
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.PersonalActivity
import com.syrerix.videobilibiliplayer.ui.dialog.CommentReplyWindow
import com.syrerix.videobilibiliplayer.ui.fragment.KLazyFragment
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.IOException
import java.io.Serializable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The 帖子 tab of a profile: the author's own videos (author/video, tag "post") as cards with the
 * one inline player, built like SupportFragment over the same layout, with the author taken from
 * the profile (PersonalAdapter.setUserInfo) and the comment-panel ad through AdConfigCallback.
 */
class PostFragment : KLazyFragment() {

	var binding: FragmentPersonalSupportBinding? = null
	private var viewModel: VideoListData? = null

	private var isRefresh = true
	private var loadFirst = true
	private var adapter: PersonalAdapter? = null
	private var controller: VideoController? = null
	private var layoutManager: LinearLayoutManager? = null
	private var firstVisibleItem = 0
	private var lastVisibleItem = 0
	private var visibleCount = 0
	private var lastPlayerPosition = 0
	private var adConfigData: ADConfigBean? = null
	var adModel: ADConfigBean? = null
	private var deviceId: String = ""
	private var channel: String = ""
	private var appName: String = ""
	private var commentItemDataBean: List<CommentDataBean>? = null
	private var commentAdapter: CommentAdapter? = null
	private var currentCommentPage = 1
	private var currentVideoId = ""
	private var currentVideoView: ListVideoView? = null
	private var lastVideoSize = 0
	private var nickname = ""
	private var headpic = ""
	private var author_id = ""
	private var masterId = ""
	private var isLoadMore = false
	private var currentPage = 1
	private val TAG: String = "post"
	private var commentReplyWindow: CommentReplyWindow? = null
	/**
	 * This handler is created on the main thread, so the OkHttp callback in fetchComments posts
	 * 291 here to touch views on the UI thread.
	 */
	private var handle: Handler = object : Handler() {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			when (msg.what) {
				291 -> {
					binding!!.commentRefreshLayout.finishLoadMore()
					val oldData: MutableList<CommentDataBean> = ArrayList()
					// Each response appends to what is already shown; a fresh ArrayList is passed
					// so submitList sees a new instance and diffs it against the old one.
					commentAdapter?.let { oldData.addAll(it.currentList) }
					commentItemDataBean?.let { oldData.addAll(it) }

					commentAdapter?.submitList(oldData)
					try {
						// A page holds at most 10 comments, so a short or missing page means the
						// last page has been reached.
						if (commentItemDataBean == null || commentItemDataBean!!.size < 10) {
							binding!!.commentRefreshLayout.setNoMoreData(true)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_support, container, false)
		val activity = requireActivity()
		viewModel = ViewModelProvider.AndroidViewModelFactory(activity.application)
			.create(VideoListData::class.java)
		// The device id is the lowercase MD5 of the OAID.
		deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(activity))
		channel = ManifestValueUtil.getREPL_CHANNEL_NAME(activity)
		appName = AppInfoUtils.getAppName(activity)
		// 昵称
		nickname = arguments?.getString("nickName")?:""
		// 头像
		headpic = arguments?.getString("avatar")?:""
		author_id = arguments?.getString("authorId")?:""
		masterId = arguments?.getString("masterId")?:""
		binding?.refreshLayout?.setRefreshHeader(ClassicsHeader(requireContext()))
		binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireContext()))
		// Only load-more is enabled; the page number advances before each request.
		binding?.refreshLayout?.setEnableRefresh(false)
		binding?.refreshLayout?.setOnLoadMoreListener{
			isLoadMore = true
			currentPage++
			viewModel!!.fetchPersonalVideo(TAG, masterId, currentPage, deviceId)
		}
		initView()
		adapter!!.setUserInfo(VideoModel.DataBean.UserBean().apply {
			this.nickname = this@PostFragment.nickname
			this.headpic = this@PostFragment.headpic
			this.author_id = this@PostFragment.author_id
			this.master_id = this@PostFragment.masterId
		})
		return binding!!.root
	}

	override fun onPause() {
		super.onPause()
		pause()
	}

	fun pause() {
		controller?.pauseVideo()
	}

	fun start() {
		controller?.startVideo()
	}

	/**
	 * Lazy-load hook: shows the loading layout and requests the current page; the observer hides
	 * it.
	 */
	override fun fetchData() {
		requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
		viewModel!!.fetchPersonalVideo(TAG, masterId, currentPage, deviceId)
	}


	fun initView() {
		controller = VideoController()
		adapter = PersonalAdapter(
			requireContext(), object : PersonalAdapter.OnItemClickListener {
			override fun itemClick(position: Int) {

			}

			override fun adClick(position: Int, adModel: ADConfigBean?) {
				if (adModel == null) return
				try {
					val post = HttpPost()
					post.adPost("click", deviceId, adModel.data.app.adid)
					if (adModel.data.app.target_type == "1") {
						val fragment = LandingFragment()
						val bundle = Bundle()
						bundle.putString("appLogoUrl", adModel.data.app.icon)
						bundle.putString("coverImage", "")
						// The "{{appname}}" placeholder in the ad title is replaced with this
						// app's name.
						val title = if (adModel.data.app.title.contains("{{appname}}")) {
							adModel.data.app.title.replace("{{appname}}", context!!.getString(R.string.app_name))
						} else {
							adModel.data.app.title
						}
						bundle.putString("appName", title)
						bundle.putString("appDescribe", adModel.data.app.desc)
						bundle.putString("appDownloadUrl", adModel.data.app.url)
						bundle.putString("appId", adModel.data.app.app_id)
						bundle.putInt("localIcon", adModel.data.app.local_icon)
						bundle.putInt("width", 0)
						bundle.putInt("height", 0)
						fragment.arguments = bundle
						val transaction = requireActivity().supportFragmentManager.beginTransaction()
						transaction.add(fragment, "LandingFragment")
						// Allowing state loss keeps a click after state is saved from throwing.
						transaction.commitAllowingStateLoss()
					} else {
						val intent = Intent()
						intent.action = Intent.ACTION_VIEW
						intent.data = Uri.parse(adModel.data.app.url)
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

			override fun pauseClick(position: Int, image: ImageView) {
				if (controller!!.isPlaying()) {
					controller!!.pauseVideo()
				} else if (controller!!.hasPaused()) {
					controller!!.startVideo()
				}
			}

			// Tapping the playing row resumes it if paused; another row releases the current
			// player and binds the controller to that row's holder.
			override fun performClick(position: Int) {
				if (lastPlayerPosition == position) {
					if (controller!!.hasPaused()) {
						controller!!.startVideo()
					}
				} else {
					controller!!.releaseVideo()
					val holder = binding!!.recyclerView.findViewHolderForLayoutPosition(position) as PersonalAdapter.Holder?
					controller?.setPlayer(holder!!.videoView!!)
						?.setCoverImage(holder.coverImage!!)
						?.setBlurImage(holder.blurImage!!)
						?.setPlayerState(holder.playState!!)
						?.setVideoData(viewModel!!.videoModels.value!![position],  TAG)
						?.setImageUrl(viewModel!!.videoModels.value!![position].video_img)
						?.build()
					controller!!.loadUrl(viewModel!!.videoModels.value!![position].video_url)
					// lastPlayerPosition names the row whose views the controller holds; the back
					// handler returns the video view to that row.
					lastPlayerPosition = position
				}
			}

			override fun videoClick(position: Int, videoView: ListVideoView) {
				if (controller!!.isPlaying()) {
					controller!!.pauseVideo()
				} else if (controller!!.hasPaused()) {
					controller!!.startVideo()
				}
			}

			override fun itemComment(
				position: Int,
				videoView: ListVideoView,
				videoParent: RelativeLayout
			) {
				try {
					val videoViewModels = viewModel!!.videoModels.value!![position]
					val id = videoViewModels.id
					SensorsDataUtil.trackVideoClick(
						id, videoViewModels.title,
						ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
						author_id, nickname,
						"commentClick"
					)
					// Releasing before the move only when the row changes keeps the current
					// playback running for the same row.
					if (lastPlayerPosition != position) {
						controller!!.releaseVideo()
					}
					// Comment paging restarts at page 1 for each opened video and no-more-data is
					// cleared from the previous one.
					currentCommentPage = 1
					binding!!.commentRefreshLayout.setNoMoreData(false)
					currentVideoView = videoView
					// A view can have only one parent, so it must leave its row before being added
					// to videoContainer.
					videoParent.removeView(videoView)
					// The comment view uses a 200 height; the back handler restores 360.
					videoView.setDefaultVideoHeight(200)
					val width = videoViewModels.media_width
					val height = videoViewModels.media_height
					videoView.adjustVideoSize(videoView.textureView, width, height)
					binding!!.refreshLayout.visibility = View.GONE
					binding!!.container.visibility = View.VISIBLE
					binding!!.videoContainer.addView(videoView)
					binding!!.commentRecyclerView.visibility = View.VISIBLE
					binding!!.commentContainer.visibility = View.VISIBLE
					// The controller is rebound after the view has moved so it plays in the
					// comment container.
					if (lastPlayerPosition != position) {
						val holder = binding!!.recyclerView.findViewHolderForLayoutPosition(position) as PersonalAdapter.Holder?
						controller?.setPlayer(holder!!.videoView!!)
							?.setCoverImage(holder.coverImage!!)
							?.setBlurImage(holder.blurImage!!)
							?.setPlayerState(holder.playState!!)
							?.setVideoData(videoViewModels,  TAG)
							?.setImageUrl(videoViewModels.video_img)
							?.build()
						controller!!.loadUrl(videoViewModels.video_url)
					}
					(activity as PersonalActivity).showComment(0)
					binding!!.videoContent.text = videoViewModels.title
					val mRequestBuilder = Glide.with(requireContext())
						.load(Uri.parse(headpic))
						.fitCenter()
						.apply(RequestOptions.bitmapTransform(CircleCrop()))
					mRequestBuilder.into(binding!!.avatar)
					binding!!.nickName.text = nickname
					binding!!.date.text = DateUtils.getMonthTime(videoViewModels.timestamp).toString()
					lastPlayerPosition = position
					// Comments are requested only when the count is positive; otherwise the empty
					// view is shown.
					if (videoViewModels.comments!! > 0) {
						binding!!.noMoreData.visibility = View.GONE
						currentVideoId = videoViewModels.video_id
						// A new adapter per opened video starts with an empty currentList, so the
						// 291 handler does not append to the previous video's comments.
						initCommentAdapter()
						fetchComments()
					} else {
						binding!!.noMoreData.visibility = View.VISIBLE
						binding!!.commentRecyclerView.visibility = View.INVISIBLE
					}

					fetchAdConfig(deviceId, channel, getString(R.string.app_name), "5")
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			override fun itemShare(position: Int) {
				try {
					val videoViewModels = viewModel!!.videoModels.value!![position]
					val id = videoViewModels.id
					SensorsDataUtil.trackVideoClick(
						id, videoViewModels.title,
						ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
						author_id, nickname,
						"shareClick"
					)
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			override fun avatarClick(position: Int) {
				try {
					val videoViewModels = viewModel!!.videoModels.value!![position]
					val id = videoViewModels.id
					SensorsDataUtil.trackVideoClick(
						id, videoViewModels.title,
						ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
						author_id, nickname,
						"avatarClick"
					)
					val user = viewModel?.videoModels?.value?.get(position)?.userinfo
					val intent = Intent(
						requireActivity(),
						PersonalActivity::class.java
					)
					// These extra keys match what onCreateView reads from arguments, so the opened
					// profile gets the same fields.
					intent.putExtra("avatar", user?.headpic)
					intent.putExtra("gender", user?.sex as Serializable?)
					intent.putExtra("nickName", user?.nickname)
					intent.putExtra("authorId", user?.author_id)
					intent.putExtra("masterId", user?.master_id)
					startActivity(intent)
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			override fun itemSupport(position: Int, image: ImageView, textView: TextView) {
				try {
					val videoViewModels = viewModel!!.videoModels.value!![position]
					val id = videoViewModels.id
					SensorsDataUtil.trackVideoClick(
						id, videoViewModels.title,
						ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),
						author_id, nickname,
						"likeClick"
					)
				} catch (e: Exception) {
					e.printStackTrace()
				}
				var likes = viewModel!!.videoModels.value!![position].likes!!
				val isLike =
					viewModel!!.videoModels.value!![position].is_like
				// The like state and count change locally along with the request; for likes 12 and
				// is_like 1 this sends an unlike and shows 11.
				if (isLike == 1) {
					viewModel?.support(false, deviceId, viewModel?.videoModels?.value?.get(position)?.video_id)
					image.setImageResource(R.mipmap.icon_dz_feed)
					viewModel!!.videoModels.value!![position].is_like = 0
					likes--
				} else {
					viewModel?.support(true, deviceId, viewModel?.videoModels?.value?.get(position)?.video_id)
					image.startAnimation(
						AnimationUtils.loadAnimation(
							requireActivity(),
							R.anim.anim_support
						)
					)
					image.setImageResource(R.mipmap.icon_feed_dz1)
					viewModel!!.videoModels.value!![position].is_like = 1
					likes++
				}
				viewModel!!.videoModels.value!![position].likes = likes
				textView.text = NumberUtil.number2String(likes).toString()
			}
		})
		layoutManager = LinearLayoutManager(requireContext())
		binding!!.recyclerView.layoutManager = layoutManager
		binding!!.recyclerView.adapter = adapter
		viewModel!!.videoModels.observe(this) { dataBeans ->
			requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
			// An empty first page shows the empty layout; an empty later page still goes to the
			// adapter.
			if (dataBeans?.size == 0 && currentPage == 1) {
				requireView().findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
			} else {
				adapter!!.setData(dataBeans)
				// Pages hold 10 videos, so a shorter result ends load-more.
				if (dataBeans.size < 10) {
					requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
				}
				// isRefresh starts true and refresh is disabled, so only the first delivery takes
				// this branch.
				if (isRefresh) {
					binding!!.refreshLayout.finishRefresh()
					isRefresh = false
				} else if(isLoadMore) {
					binding!!.refreshLayout.finishLoadMore()
					isLoadMore = false
					// A 1px scroll forces a later idle state so the scroll listener can pick a
					// video to autoplay.
					binding!!.recyclerView.smoothScrollBy(1, 1)
				}
			}
		}
		viewModel!!.adConfigLiveData.observe(this) { data: ADConfigBean? ->
			adConfigData = data
		}
		val itemAnimator = binding!!.recyclerView.itemAnimator
		if (itemAnimator is SimpleItemAnimator) {
			// Item changes rebind the existing holder in place instead of running a cross-fade
			// change animation.
			itemAnimator.supportsChangeAnimations = false
		}
		binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			/**
			 * @param recyclerView
			 * @param newState     滚动状态 0：停止 1：拖动 2：松开惯性滚动
			 */
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					try {
						// After a page append the size changes, so the first idle only records the
						// new size and the next idle autoplays.
						if (lastVideoSize == viewModel!!.videoModels.value!!.size) {
							autoPlayVideo()
						}
						lastVideoSize = viewModel!!.videoModels.value!!.size
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
				lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
				// This is one less than the number of visible rows; for rows 3 to 5 it is 2, and
				// autoPlayVideo scans children 0 to 2.
				visibleCount = lastVisibleItem - firstVisibleItem
			}
		})
		binding!!.recyclerView.addOnChildAttachStateChangeListener(object :
			RecyclerView.OnChildAttachStateChangeListener {
			override fun onChildViewAttachedToWindow(view: View) {
				// The first attached row binds position 0 once; if the list is not loaded yet the
				// call throws, loadFirst stays true and the next attach retries.
				if (loadFirst) {
					try {
						val holderv = binding!!.recyclerView.findViewHolderForLayoutPosition(0) as PersonalAdapter.Holder?
						controller?.setPlayer(holderv!!.videoView!!)
							?.setCoverImage(holderv.coverImage!!)
							?.setBlurImage(holderv.blurImage!!)
							?.setVideoData(viewModel!!.videoModels.value!![0], TAG)
							?.setImageUrl(viewModel!!.videoModels.value!![0].video_img)
							?.build()
						controller!!.loadUrl(viewModel!!.videoModels.value!![0].video_url)
						loadFirst = false
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}

			override fun onChildViewDetachedFromWindow(view: View) {}
		})
		binding!!.back.setOnClickListener {
			commentReplyWindow?.dismiss()
			val holder = binding!!.recyclerView.findViewHolderForLayoutPosition(lastPlayerPosition) as PersonalAdapter.Holder
			binding!!.refreshLayout.visibility = View.VISIBLE
			// The video view must be removed from videoContainer before it is added back to its
			// row's parent.
			binding!!.videoContainer.removeAllViews()
			currentVideoView?.setDefaultVideoHeight(360)
			val width = viewModel!!.videoModels.value!![lastPlayerPosition].media_width
			val height = viewModel!!.videoModels.value!![lastPlayerPosition].media_height
			currentVideoView?.adjustVideoSize(currentVideoView?.textureView, width, height)
			binding!!.container.visibility = View.GONE
			binding!!.commentContainer.visibility = View.GONE
			holder.parent?.addView(currentVideoView)
			(activity as PersonalActivity).hideComment(0)
			binding!!.recyclerView.smoothScrollBy(1, 1)
		}
	}


	private fun initCommentAdapter() {
		// Header and footer are set only on the first opening; later calls keep them.
		if (binding!!.commentRefreshLayout.refreshHeader == null) {
			binding!!.commentRefreshLayout.setRefreshHeader(ClassicsHeader(context))
		}

		if (binding!!.commentRefreshLayout.refreshFooter == null) {
			binding!!.commentRefreshLayout.setRefreshFooter(ClassicsFooter(context))
		}
		binding!!.commentRefreshLayout.setEnableRefresh(false)
		// The page is advanced before the request, so fetchComments reads the new page number.
		binding!!.commentRefreshLayout.setOnLoadMoreListener {
			currentCommentPage++
			fetchComments()
		}
		commentAdapter = CommentAdapter(
			requireContext(),
			object : CommentAdapter.OnItemClickListener {
				override fun itemLikes(position: Int, imageView: ImageView, textView: TextView) {
					var likes = commentAdapter?.currentList?.get(position)?.likes
					val is_like = commentAdapter?.currentList?.get(position)?.is_like
					// Only 0 means not liked; any other value sends an unlike and subtracts one.
					if (is_like == 0) {
						val commentId = commentAdapter?.currentList?.get(position)?.comment_id
						if (commentId != null) {
							HttpPost().commentSupport(true, deviceId, commentId)
						}
						imageView.setImageResource(R.mipmap.icon_feed_dz1)
						commentAdapter?.currentList?.get(position)?.is_like = 1
						likes = likes?.plus(1)
					} else {
						val commentId = commentAdapter?.currentList?.get(position)?.comment_id
						if (commentId != null) {
							HttpPost().commentSupport(false, deviceId, commentId)
						}
						commentAdapter?.currentList?.get(position)?.is_like = 0
						imageView.setImageResource(R.mipmap.icon_dz_feed)
						likes = likes?.minus(1)
					}
					commentAdapter?.currentList?.get(position)?.likes = likes!!
					textView.text = likes.toString()
				}

				override fun itemReply(position: Int) {
					// Missing fields default to an empty string or 0 so the reply window always
					// gets values.
					val avatar = commentAdapter?.currentList?.get(position)?.userinfo?.headpic as String?
						?:""
					val commentId = commentAdapter?.currentList?.get(position)?.comment_id as String?
						?:""
					val replyNum = commentAdapter?.currentList?.get(position)?.reply_num as Int?
						?:0
					val nickName = commentAdapter?.currentList?.get(position)?.userinfo?.nickname as String?
						?:""
					val content = commentAdapter?.currentList?.get(position)?.content?:""
					val isLike = commentAdapter?.currentList?.get(position)?.is_like?:0
					val likes = commentAdapter?.currentList?.get(position)?.likes?:0
					commentReplyWindow = CommentReplyWindow(
						requireContext(),
						avatar,
						commentId,
						replyNum,
						nickName,
						content,
						isLike,
						likes
					)
					// The reply window opens below the video moved into the comment view.
					commentReplyWindow?.showAsDropDown(currentVideoView)
				}

				override fun avatarClick(position: Int) {
					val user = commentAdapter?.currentList?.get(position)?.userinfo
					val intent = Intent(
						context,
						PersonalActivity::class.java
					)
					intent.putExtra("avatar", user?.headpic)
					intent.putExtra("gender", user?.sex as Serializable?)
					intent.putExtra("nickName", user?.nickname)
					intent.putExtra("authorId", user?.author_id)
					intent.putExtra("masterId", user?.master_id)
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
		val timeMillis = System.currentTimeMillis()
		val url: String = (AppConfig.getDomain() + "config" +
				"?device_id=" + deviceId +
				"&action=" +
				"&position=" + position +
				"&channel=" + channel +
				"&appname=" + appName +
				"&t=" + timeMillis)
		// Same rule as the comment token: pairs sorted by key (action, appname, channel,
		// device_id, position, t), with action sent empty in both strings.
		val src = ("action=" +
				"&appname=" + appName +
				"&channel=" + channel +
				"&device_id=" + deviceId +
				"&position=" + position +
				"&t=" + timeMillis)
		SensorsDataUtil.trackAdRequest(position)
		val okHttpClient = OkHttpClient()
		val request = Request.Builder()
			.url(url).addHeader("token", GenerateToken.getToken(src))
			.get()
			.build()
		okHttpClient.newCall(request).enqueue(AdConfigCallback(this, position))
	}

	private fun fetchComments() {
		val timeMillis = System.currentTimeMillis()
		val url = (AppConfig.getDomain() + "comment" +
				"?video_id=" + currentVideoId +
				"&page=" + currentCommentPage +
				"&t=" + timeMillis +
				"&device_id=" + deviceId)
		// The token is computed over the query pairs in alphabetical key order, not URL order;
		// both strings must use the same timeMillis and values.
		val src = ("device_id=" + deviceId +
				"&page=" + currentCommentPage +
				"&t=" + timeMillis +
				"&video_id=" + currentVideoId)
		val okHttpClient = OkHttpClient()
		val request = Request.Builder().url(url)
			.addHeader("token", GenerateToken.getToken(src))
			.get()
			.build()
		val requestAdapter = commentAdapter
		okHttpClient.newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				Log.d("CommentDialog", "onFailure: ")
				onCommentsFailed(requestAdapter)
			}

			override fun onResponse(call: Call, response: Response) {
				val gson = Gson()
				try {
					val responseString = response.body!!.string()
					val dataBean = gson.fromJson(responseString, UnEncodeModel::class.java)
					val jsonString = RSAUtils.decryptByPublicKey(dataBean.data,
						"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB")
					// The decrypted payload is wrapped as the value of `data` so Gson can map it
					// onto CommentItem.data.
					val commentItem: CommentItem = gson.fromJson("{data:$jsonString}", CommentItem::class.java)
					// Written on the main thread and read by the 291 handler right after this
					// assignment, only while the requesting adapter is still shown.
					handle.post {
						if (requestAdapter === commentAdapter) {
							commentItemDataBean = commentItem.data
							handle.dispatchMessage(Message.obtain(handle, 291))
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
					onCommentsFailed(requestAdapter)
				}
			}
		})
	}

	private fun onCommentsFailed(requestAdapter: CommentAdapter?) {
		handle.post {
			if (requestAdapter === commentAdapter) {
				binding?.commentRefreshLayout?.finishLoadMore(false)
				if (currentCommentPage > 1) currentCommentPage--
			}
		}
	}

	fun onKeyBackDown() {
		// The back key runs the same restore steps as the back button.
		binding!!.back.performClick()
	}

	/**
	 * Child indexes here are attached views, not adapter positions. A fully visible video is
	 * started at once; otherwise the child showing the most pixels is clicked.
	 */
	fun autoPlayVideo() {
		val footerPosition = visibleCount + 1
		var maxPerecnt = 0
		var maxIndex = 0
		for (i in 0 until footerPosition) {
			if (layoutManager != null && layoutManager!!.getChildAt(i) != null) {
				var videoView: ListVideoView? = null
				var playState: View? = null
				var image: ImageView? = null
				if (layoutManager!!.getChildAt(i)!!.findViewById<View?>(R.id.videoView) != null) {
					videoView =
						layoutManager!!.getChildAt(i)!!.findViewById(R.id.videoView)
					playState =
						layoutManager!!.getChildAt(i)!!.findViewById<View>(R.id.performClick)!!
					image =
						layoutManager!!.getChildAt(i)!!.findViewById<ImageView>(R.id.coverImage)!!
					if (videoView!!.visibility == View.VISIBLE) {
						val itemVideoView = videoView
						val tempRect = Rect()
						itemVideoView.getLocalVisibleRect(tempRect)
						// Fully visible means the visible rect starts at 0 and reaches the view's
						// full height.
						if (tempRect.top == 0 && tempRect.bottom == itemVideoView.height) {
							playState!!.performClick()
							return
						} else if (maxPerecnt < tempRect.bottom - tempRect.top) {
							maxPerecnt = tempRect.bottom - tempRect.top
							maxIndex = i
						}
					} else {
						// A row whose video view is hidden is treated as an ad; when its cover is
						// fully visible a show event is sent and playback stops.
						val itemImage = image!!
						val tempRect = Rect()
						itemImage.getLocalVisibleRect(tempRect)
						if (tempRect.top == 0 && tempRect.bottom == itemImage.height) {
							try {
								val post = HttpPost()
								post.adPost("show", deviceId, adConfigData!!.data.app.adid)
								val channel = ManifestValueUtil.getREPL_CHANNEL_NAME(activity)
								SensorsDataUtil.trackAppCustom(
									channel,
									"adshow",
									adConfigData!!.data.app.adid,
									"4",
									null
								)
								controller!!.releaseVideo()
							} catch (e: Exception) {
								controller!!.releaseVideo()
								e.printStackTrace()
							}
							return
						}
					}
				}
			}
		}
		try {
			// With no partly visible video, maxIndex stays 0 and the first child is clicked.
			if (maxIndex >= 0 && visibleCount >= maxIndex) {
				layoutManager!!.getChildAt(maxIndex)!!
					.findViewById<View>(R.id.performClick).performClick()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * The player is released when the fragment is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		controller?.releaseVideo()
	}
}
