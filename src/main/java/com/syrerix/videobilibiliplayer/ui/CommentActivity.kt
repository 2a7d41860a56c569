/*
 * Shows one video with its author's avatar, nickname and title, plays it through VideoController,
 * and lists paged comments below it, plus an optional ad card. onCreate reads the intent extras,
 * builds the refresh layout and adapter, starts playback and fires two asynchronous OkHttp GETs,
 * fetchComments and fetchAdConfig. Both requests put a GenerateToken value for their query string
 * in a "token" header, parse an UnEncodeModel envelope with Gson, decrypt its data with RSAUtils
 * and wrap the plaintext as "{data:...}" before parsing the typed model. Comment pages reach the
 * UI through the handle Handler with message 291, which appends them to the adapter's current
 * list. Ad results are applied inside runOnUiThread, and request or parse failures hide adLayout.
 */
package com.syrerix.videobilibiliplayer.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.privalio.sdk.baseutils.appinfo.AppInfoUtils
import com.privalio.sdk.baseutils.md5.MD5Util
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.adapter.CommentAdapter
import com.syrerix.videobilibiliplayer.config.AppConfig
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.model.CommentDataBean
import com.syrerix.videobilibiliplayer.model.CommentItem
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.dialog.CommentReplyWindow
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView
import com.syrerix.videobilibiliplayer.utils.GenerateToken
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import com.syrerix.videobilibiliplayer.utils.VideoController
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class CommentActivity : AppCompatActivity() {
    private var commentAdapter: CommentAdapter? = null
    /**
     * Holds the last parsed comment page, written on the OkHttp thread just before message 291 is
     * sent and read by handle on the main thread to append it.
     */
    private var commentItemDataBean: List<CommentDataBean>? = null
    private var controller: VideoController? = null
    /**
     * One-based page number sent as "page". Load-more raises it before each fetchComments, and
     * onCommentPageFailed lowers it again, never below 1.
     */
    private var currentCommentPage = 1
    private var currentVideoId = ""
    private var currentVideoUrl = ""
    /**
     * Lowercase MD5 of the OAID, sent as device_id on both requests and passed to every like or
     * unlike call.
     */
    private var deviceId = ""
    private var channel = ""
    private var appName = ""
    /**
     * Replaced by a new window on each reply tap.
     */
    private var commentReplyWindow: CommentReplyWindow? = null
    /**
     * nickname, headpic and videoTitle come from the launching intent and only fill the header
     * views.
     */
    private var nickname = ""

    private var headpic = ""
    private var videoTitle = ""


    /**
     * Order matters here: the adapter must exist before fetchComments so handle has a list to
     * append to, and deviceId, channel and appName must be set first because they go into the
     * request URLs and tokens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        openAndroidLStyle()

        initCommentAdapter()
        // Missing extras become empty strings, so the comment request still goes out, just with an
        // empty video_id.
        currentVideoId = intent.getStringExtra("videoId")?:""
        currentVideoUrl = intent.getStringExtra("videoUrl")?:""
        nickname = intent?.getStringExtra("nickName") ?: ""
        headpic = intent?.getStringExtra("avatar") ?: ""
        videoTitle = intent?.getStringExtra("videoTitle") ?: ""
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(this))
        channel = ManifestValueUtil.getREPL_CHANNEL_NAME(this)
        appName = AppInfoUtils.getAppName(this)

        Glide.with(this).load(Uri.parse(headpic))
            .fitCenter()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(findViewById<ImageView>(R.id.avatar))

        findViewById<TextView>(R.id.nickName).text = nickname
        findViewById<TextView>(R.id.videoContent).text = videoTitle

        findViewById<ListVideoView>(R.id.videoContainer).setDefaultVideoHeight(200)
        // The controller is bound to the player view and given the URL before loadUrl. onResume,
        // which also runs right after onCreate, then starts playback.
        controller = VideoController()
        controller?.setPlayer(findViewById<ListVideoView>(R.id.videoContainer))
            ?.setVideoData(currentVideoUrl, "")
            ?.build()
        controller?.loadUrl(currentVideoUrl)
        fetchComments()
        // The position "5" is the same literal later passed to the adshow and adclick tracking
        // calls, so changing one means changing the others.
        fetchAdConfig(deviceId, channel, appName, "5")
    }

    /**
     * Pausing here and restarting in onResume keeps playback tied to the activity being in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        controller?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        controller?.startVideo()

    }

    override fun onDestroy() {
        super.onDestroy()
        controller?.releaseVideo()

    }

    /**
     * Sets a header and footer only when the layout did not already supply them. Pull-to-refresh
     * is turned off, so load-more is the only thing that drives paging.
     */
    private fun initCommentAdapter() {
//        初始化下拉刷新


        if (findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).refreshHeader == null) {
            findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).setRefreshHeader(ClassicsHeader(this))
        }

        if (findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).refreshFooter == null) {
            findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).setRefreshFooter(ClassicsFooter(this))
        }

        findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Incremented before the fetch because fetchComments reads the field for its
                // "page" parameter.
                currentCommentPage++
                fetchComments()
            }
        })


        commentAdapter = CommentAdapter(this, object : CommentAdapter.OnItemClickListener {
            // Toggles the like state of the item in currentList in place and updates the tapped
            // views directly, without resubmitting the list. Example: likes 12 and is_like 0 sends
            // commentSupport(true), sets is_like to 1 and shows 13. A second tap sends false and
            // shows 12 again.
            override fun itemLikes(position: Int, imageView: ImageView, textView: TextView) {
                var likes: Int? = commentAdapter?.currentList?.get(position)?.likes
                // Only is_like == 0 counts as not liked; any other value takes the unlike branch.
                if (commentAdapter?.currentList?.get(position)?.is_like == 0) {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            true, deviceId, it
                        )
                    }
                    // The icon and count change locally right after the call, and nothing here
                    // reads its outcome.
                    imageView.setImageResource(R.mipmap.icon_feed_dz1)
                    commentAdapter?.currentList?.get(position)?.is_like = 1
                    likes = likes?.plus(1)
                } else {
                    commentAdapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            false, deviceId, it
                        )
                    }
                    commentAdapter?.currentList?.get(position)?.is_like = 0
                    imageView.setImageResource(R.mipmap.icon_dz_feed)
                    likes = likes?.minus(1)
                }
                commentAdapter?.currentList?.get(position)?.likes = likes!!
                textView.text = likes.toString()

            }

            // Copies the tapped comment's fields, defaulting missing ones to "" or 0, into a new
            // CommentReplyWindow anchored below the root container.
            override fun itemReply(position: Int) {
                val headpic: String = commentAdapter?.currentList?.get(position)?.userinfo?.headpic ?: ""
                val commentId: String = commentAdapter?.currentList?.get(position)?.comment_id ?: ""
                val replyNum: Int = commentAdapter?.currentList?.get(position)?.reply_num ?: 0
                val nickname: String = commentAdapter?.currentList?.get(position)?.userinfo?.nickname ?: ""
                val content: String = commentAdapter?.currentList?.get(position)?.content ?: ""
                val isLike: Int = commentAdapter?.currentList?.get(position)?.is_like ?: 0
                val likes: Int = commentAdapter?.currentList?.get(position)?.likes ?: 0
                commentReplyWindow =
                        CommentReplyWindow(
                            this@CommentActivity,
                            headpic,
                            commentId,
                            replyNum,
                            nickname,
                            content,
                            isLike,
                            likes
                        )
                commentReplyWindow?.showAsDropDown(findViewById<RelativeLayout>(R.id.container))
            }

            // Forwards the comment author's profile fields to PersonalActivity. Casting sex to
            // Serializable? picks the putExtra overload that accepts a nullable Serializable.
            override fun avatarClick(position: Int) {
                val userinfo = commentAdapter?.currentList?.get(position)?.userinfo
                val intent = Intent(this@CommentActivity, PersonalActivity::class.java)
                intent.putExtra("avatar", userinfo?.headpic)
                intent.putExtra("gender", userinfo?.sex as Serializable?)
                intent.putExtra("nickName", userinfo?.nickname)
                intent.putExtra("authorId", userinfo?.author_id)
                intent.putExtra("masterId", userinfo?.master_id)
                startActivity(intent)
            }

        })

        val recyclerView = findViewById<RecyclerView>(R.id.commentRecyclerView)

        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commentRecyclerView).adapter = commentAdapter
    }

    /**
     * Last parsed ad config. The click listener reads this field when clicked, not the values
     * copied into the views.
     */
    private var adModel: ADConfigBean? = null

    /**
     * The URL and the token string carry the same parameters and the same t, and the token lists
     * them as name=value pairs in alphabetical key order, with action left empty. Example:
     * position "5" gives "action=&appname=...&device_id=...&position=5&t=...".
     */
    private fun fetchAdConfig(deviceId: String, channel: String, appName: String, position: String) {

        val t = System.currentTimeMillis()
        val url = AppConfig.getDomain() + "config?device_id=" + deviceId + "&action=&position=" + position +
                "&channel=" + channel + "&appname=" + appName + "&t=" + t
        val token =
            "action=&appname=$appName&channel=$channel&device_id=$deviceId&position=$position&t=$t"

        // The request is counted before sending. Success is counted for any HTTP response, because
        // OkHttp calls onResponse whatever the status code, while onFailure covers only transport
        // errors.
        SensorsDataUtil.trackAdRequest(position)

        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(token))
            .get()
            .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            // Runs on an OkHttp thread, so hideAd posts the visibility change to the UI thread.
            override fun onFailure(call: Call, e: IOException) {
                // 在这里处理请求失败的逻辑
                Log.d("CommentDialog", "onFailure: ")
                hideAd()
            }

            override fun onResponse(call: Call, response: Response) {
                SensorsDataUtil.trackAdRequestSuccess(position)
                val gson = Gson()
                // 在这里处理请求成功的逻辑

                try {
                    val body = response.body!!
                    val commentBean = gson.fromJson(body.string(), UnEncodeModel::class.java)
                    // A code of 201 hides the ad card without decrypting anything; any other code
                    // goes on to decryption.
                    if (commentBean.code == 201) {
                        runOnUiThread {
                            findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE
                        }
                    } else {
                        // The data field is decrypted with the embedded public key, and the
                        // plaintext is the JSON for the ad payload.
                        val decryptByPublicKey = RSAUtils.decryptByPublicKey(
                            commentBean.data,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                        )

                        // Wrapping the plaintext under a data key lets Gson map it onto the bean's
                        // data field.
                        val s = "{data:$decryptByPublicKey}"

                        adModel = gson.fromJson(s, ADConfigBean::class.java)

                        // All view updates happen here because views cannot be touched from the
                        // OkHttp callback thread.
                        runOnUiThread {


                            if (adModel != null) {

                                // A config without data hides the card and skips tracking.
                                if (adModel!!.data == null) {
                                    findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE
                                    return@runOnUiThread
                                }

                                val channel1 = ManifestValueUtil.getREPL_CHANNEL_NAME(application)
                                // adshow is tracked once per successful load, before any view is
                                // filled.
                                SensorsDataUtil.trackAppCustom(
                                    channel1,
                                    "adshow",
                                    adModel!!.data.app.adid,
                                    "5",
                                    application
                                )

                                // The {{appname}} placeholder is replaced by the app_name string
                                // resource. Example: "Try {{appname}}" becomes "Try " followed by
                                // that name. An empty title leaves the layout's default text.
                                var contentD = adModel!!.data.app.title
                                if (!TextUtils.isEmpty(contentD)) {
                                    if (contentD.contains("{{appname}}")) {
                                        val appName = getString(R.string.app_name)
                                        val str = contentD.replace("{{appname}}", appName)
                                        contentD = str
                                    }

                                    findViewById<TextView>(R.id.adTitle).text = contentD
                                }

                                // local_icon == 1 uses the bundled drawable; any other value loads
                                // the icon URL through Glide with the application context.
                                if (adModel!!.data.app.local_icon == 1) {
                                    findViewById<ImageView>(R.id.adImage).setImageResource(R.drawable.icon_tiktok)
                                } else {
                                    Glide.with(application)
                                        .load(Uri.parse(adModel!!.data.app.icon))
                                        .fitCenter()
                                        .into(findViewById<ImageView>(R.id.adImage))
                                }

                                // An empty description leaves the layout's default text.
                                if (!TextUtils.isEmpty(adModel!!.data.app.desc)) {
                                    findViewById<TextView>(R.id.adContent).text = adModel!!.data.app.desc
                                }

                                // target_type "1" opens LandingFragment, added by tag only with no
                                // container view. commitAllowingStateLoss keeps the commit from
                                // throwing if state was already saved. Any other type opens the ad
                                // URL with ACTION_VIEW.
                                findViewById<ConstraintLayout>(R.id.adLayout).setOnClickListener {
                                    if (adModel != null) {
                                        try {

                                            if (adModel!!.data.app.target_type == "1") {
                                                val landingFragment = LandingFragment()
                                                val bundle = Bundle()
                                                bundle.putString("appLogoUrl", adModel!!.data.app.icon)
                                                bundle.putString("coverImage", "")
                                                // The placeholder replacement is repeated because
                                                // the title is read again from adModel at click
                                                // time.
                                                var contentD = adModel!!.data.app.title
                                                if (contentD.contains("{{appname}}")) {
                                                    val appName = getString(R.string.app_name)
                                                    contentD = contentD.replace("{{appname}}", appName)
                                                }
                                                bundle.putString("appName", contentD)
                                                bundle.putString("appDescribe", adModel!!.data.app.desc)
                                                bundle.putString("appDownloadUrl", adModel!!.data.app.url)
                                                bundle.putString("appId", adModel!!.data.app.app_id)
                                                bundle.putInt("localIcon", adModel!!.data.app.local_icon)
                                                bundle.putInt("width", 0)
                                                bundle.putInt("height", 0)

                                                landingFragment.arguments = bundle

                                                val fragmentManager = supportFragmentManager
                                                val transaction = fragmentManager.beginTransaction()
                                                transaction.add(landingFragment, "LandingFragment")
                                                transaction.commitAllowingStateLoss()
                                            } else {
                                                val intent = Intent()
                                                intent.action = Intent.ACTION_VIEW
                                                intent.data = Uri.parse(adModel!!.data.app.url)
                                                startActivity(intent)
                                            }

                                            // adclick is tracked only after navigation succeeds.
                                            // If startActivity throws, for example when no app
                                            // handles the URL, the catch skips the tracking.
                                            val channel1 = ManifestValueUtil.getREPL_CHANNEL_NAME(this@CommentActivity)
                                            SensorsDataUtil.trackAppCustom(
                                                channel1,
                                                "adclick",
                                                adModel!!.data.app.adid,
                                                "5",
                                                this@CommentActivity
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }

                                    // Runs on every click, outside the try, even when adModel is
                                    // null.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                }
                            } else {
                                // A null adModel hides the card.
                                findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed parse or decryption hides the ad block.
                    e.printStackTrace()
                    hideAd()
                }


            }
        })
    }

    /**
     * Same request pattern as fetchAdConfig. The token lists device_id, page, t and video_id in
     * alphabetical order, and page is read from currentCommentPage when the call is built.
     */
    private fun fetchComments() {

        val t = System.currentTimeMillis()
        val url =
            AppConfig.getDomain() + "comment?video_id=" + currentVideoId + "&page=" + currentCommentPage + "&t=" + t + "&device_id=" + deviceId
        val token =
            "device_id=$deviceId&page=$currentCommentPage&t=$t&video_id=$currentVideoId"
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(token))
            .get()
            .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            // Transport errors roll the page back through onCommentPageFailed.
            override fun onFailure(call: Call, e: IOException) {
                // 在这里处理请求失败的逻辑
                Log.d("CommentDialog", "onFailure: ")
                onCommentPageFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()
                // 在这里处理请求成功的逻辑
                try {
                    val body = response.body!!
                    // Unlike the ad request, no response code is checked here; the data is
                    // decrypted directly, and a parse or decrypt exception is handled by the catch
                    // below.
                    val commentBean = gson.fromJson(body.string(), UnEncodeModel::class.java)
                    // Handle the response for fetchComments
                    val decryptByPublicKey = RSAUtils.decryptByPublicKey(
                        commentBean.data,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )

                    // The decrypted text is wrapped under a data key so Gson fills
                    // CommentItem.data.
                    val s = "{data:$decryptByPublicKey}"
                    val commentItem = gson.fromJson(s, CommentItem::class.java)
                    commentItemDataBean = commentItem.data
                    // 291 is the message code handle checks. The page itself travels through
                    // commentItemDataBean, not the message.
                    handle.sendEmptyMessage(291)

                } catch (e: Exception) {
                    e.printStackTrace()
                    onCommentPageFailed()
                }

            }
        })
    }

    /**
     * Example: if loading page 3 fails, the counter returns to 2, and the next load-more asks for
     * 3 again. If the first page fails, the counter stays at 1. finishLoadMore(false) ends the
     * footer animation as a failed load.
     */
    private fun onCommentPageFailed() {
        runOnUiThread {
            // The page counter steps back so the next load-more requests the same page again.
            if (currentCommentPage > 1) currentCommentPage--
            findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).finishLoadMore(false)
        }
    }

    /**
     * Posts to the UI thread so it can be called from OkHttp callbacks.
     */
    private fun hideAd() {
        runOnUiThread { findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage can touch views.
     */
    private var handle: Handler = @SuppressLint("HandlerLeak")
    object :
        Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 291) {

                // Stops the footer spinner before the list is changed.
                findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).finishLoadMore()
                // Builds a fresh list of the current items followed by the new page rather than
                // changing currentList. Example: 10 shown plus 10 fetched gives 20 submitted.
                val arrayList = ArrayList<CommentDataBean>()
                if (commentAdapter != null) {
                    arrayList.addAll(commentAdapter?.currentList!!)
                }
                if (commentItemDataBean != null) {
                    arrayList.addAll(commentItemDataBean!!)
                }

                commentAdapter?.submitList(arrayList)
                try {
                    // A page of 10 or more leaves load-more open. A shorter or missing page marks
                    // no more data. Example: a page of 7 disables further loading.
                    if (commentItemDataBean != null && commentItemDataBean!!.size >= 10) {
                        return
                    }
                    findViewById<SmartRefreshLayout>(R.id.commentRefreshLayout).setNoMoreData(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Called after setContentView in onCreate. On API 21 and up, content is laid out behind a
     * transparent status bar that the window draws. On API 19 and 20, the translucent status flag
     * is used instead.
     */
    private fun openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= 21) {
            // 5.0以上
            val window = window
            //设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets steady when system bars change.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 设置状态栏颜色
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            // 4.4 - 5.0
            // 状态栏透明化
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
