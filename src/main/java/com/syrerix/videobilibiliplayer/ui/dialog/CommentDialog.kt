/*
 * Shows a video's comments in a bottom popup that pages through results and carries one ad slot
 * above the list. The constructor sets up the window and starts two independent network requests:
 * one for the first comment page and one for the ad config. Comment results come back on an OkHttp
 * background thread, are stored in commentItemDataBean, and are handed to the main thread through
 * the Handler. That Handler appends each page to the adapter. Ad results are applied directly on
 * the UI thread through runOnUiThread. Both requests sign their query with GenerateToken, and both
 * decrypt the response's data field with the same embedded public key before parsing it with Gson.
 */
package com.syrerix.videobilibiliplayer.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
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
import com.syrerix.videobilibiliplayer.ui.PersonalActivity
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.GenerateToken
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.NumberUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * context must be a FragmentActivity because the ad click adds a fragment through its
 * supportFragmentManager, and every background result returns through its runOnUiThread. parent is
 * only used as the anchor when opening a reply dialog.
 */
public class CommentDialog(
    var context: FragmentActivity,
    id: String,
    commentNum: Int,
    parent: FrameLayout
) :
    PopupWindow() {
    /**
     * Assigned at the end of init, after the first fetchComments has been enqueued; it only
     * receives message 291, which fetchComments posts once a page is parsed.
     */
    private lateinit var handle: Handler
    /**
     * One-based page number sent with each comment request; load-more raises it before fetching
     * and onCommentsFailed lowers it again.
     */
    private var currentPage = 1
    /**
     * Holds only the most recently fetched page, not the whole list; the Handler merges it into
     * the adapter's list.
     */
    private var commentItemDataBean: List<CommentDataBean>? = null
    private var videoId = ""
    private var adapter: CommentAdapter? = null
    private var dialog: CommentReplyDialog? = null
    private var deviceId: String = ""
    /**
     * Stays null until the ad config is parsed; while it is null, tapping the ad area does
     * nothing.
     */
    var adModel: ADConfigBean? = null
    private var parent: FrameLayout? = null

    init {
        this.videoId = id
        this.parent = parent
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_comments, null)
        setContentView(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT  // 宽度占满
        // For example, a 1920 px tall window gives a 1280 px popup.
        height = DensityUtil.getWindowHeight(context) * 2 / 3   // 高度为屏幕的2/3
        // Lowercase MD5 of the OAID; it is sent as device_id with comment requests and with
        // like/unlike calls.
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(context))
        animationStyle = R.style.dialogAnimation  //设置动画
        isOutsideTouchable = true       // 点击外部消失
        isClippingEnabled = true
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        // The loading view stays visible until the first page arrives or the request fails.
        contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE

        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(context))
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is switched off, so the list only grows through load-more paging.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableRefresh(false)
        // The page is advanced before fetching; if the request fails, onCommentsFailed steps it
        // back so the next load-more retries the same page.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            currentPage++
            fetchComments()
        }

        //广告
        val nimei_device_id =
            MD5Util.MD5LowerCase(OAIDUtil.getOaid(context))
        val nimei_app_channel = ManifestValueUtil.getREPL_CHANNEL_NAME(context)
        val nimei_app_name = AppInfoUtils.getAppName(context)
        val nimei_positionID = "5"
        // The ad request runs even when there are no comments; fetchAdConfig fills or hides
        // adLayout on its own.
        fetchAdConfig(nimei_device_id, nimei_app_channel, nimei_app_name, nimei_positionID)

        contentView.findViewById<TextView>(R.id.commentsNum).text = commentNum.toString() + " 条评论"
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        // A click reports the ad first, then opens its target, then sends the analytics event, all
        // inside one try.
        contentView.findViewById<ConstraintLayout>(R.id.adLayout).setOnClickListener {
            if (adModel != null) {
                try {
                    val httpPost = HttpPost()
                    httpPost.adPost("click", nimei_device_id, adModel!!.data.app.adid)
                    // A target_type of "1" opens a LandingFragment built from the ad's fields; any
                    // other value hands the ad URL to whatever app handles a VIEW intent.
                    if (adModel!!.data.app.target_type == "1") {
                        val bundle = Bundle()
                        bundle.putString("appLogoUrl", adModel!!.data.app.icon)
                        bundle.putString("coverImage", "")
                        bundle.putString(
                            "appName",
                            if (adModel!!.data.app.title.contains("{{appname}}")) adModel!!.data.app.title.replace(
                                "{{appname}}",
                                context.getString(R.string.app_name)
                            )
                            else adModel!!.data.app.title
                        )
                        bundle.putString("appDescribe", adModel!!.data.app.desc)
                        bundle.putString("appDownloadUrl", adModel!!.data.app.url)
                        bundle.putString("appId", adModel!!.data.app.app_id)
                        bundle.putInt("localIcon", adModel!!.data.app.local_icon!!)
                        bundle.putInt("width", 0)
                        bundle.putInt("height", 0)

                        val landingFragment = LandingFragment()
                        landingFragment.arguments = bundle

                        val fragmentTransaction =
                            context.supportFragmentManager.beginTransaction()
                        // The fragment is added by tag with no container id.
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity has saved its state.
                        fragmentTransaction.add(landingFragment, "LandingFragment")
                        fragmentTransaction.commitAllowingStateLoss()
                    } else {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val content_url =
                            Uri.parse(adModel!!.data.app.url)
                        intent.data = content_url
                        context.startActivity(intent)
                    }

                    val app_channel =
                        ManifestValueUtil.getREPL_CHANNEL_NAME(context)
                    // Position "5" matches the position id used when requesting the ad config.
                    SensorsDataUtil.trackAppCustom(
                        app_channel,
                        "adclick",
                        adModel!!.data.app.adid,
                        "5", context
                    )
                } catch (e: Exception) {
                    // Any exception while building the bundle, navigating or tracking is only
                    // printed, so a failed click leaves the popup unchanged.
                    e.printStackTrace()
                }
            }
        }

        // With no comments, the adapter is never created and no comment request is made; only the
        // empty-state text is shown.
        if (commentNum > 0) {
            initAdapter()
            fetchComments()
            contentView.findViewById<TextView>(R.id.noComment).visibility = View.GONE
        } else {
            contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE

            contentView.findViewById<TextView>(R.id.noComment).visibility = View.VISIBLE
        }

        // The no-argument Handler binds to the looper of the thread running the constructor.
        // fetchComments still wraps the send in runOnUiThread.
        handle = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                // 291 is the only message code sent, and it comes only from a successful
                // fetchComments.
                if (msg.what == 291) {
                    // Only the first page replaces the loading view; later pages are signalled by
                    // finishLoadMore on the refresh layout.
                    if (currentPage == 1) {
                        contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                    }

                    contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()

                    // A new list is built from the rows already shown plus the new page, so pages
                    // append. For example, 10 shown rows and a 10-row page give a submitted list
                    // of 20.
                    val commentList: MutableList<CommentDataBean> = ArrayList()
                    if (adapter != null) {
                        commentList.addAll(adapter!!.currentList)
                    }
                    if (commentItemDataBean != null) {
                        commentList.addAll(commentItemDataBean!!)
                    }
                    adapter?.submitList(commentList)

                    try {
                        // A page shorter than 10 rows is taken as the last page. If
                        // commentItemDataBean is null, the size check throws and the catch also
                        // ends paging.
                        if (commentItemDataBean!!.size < 10) {
                            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setNoMoreData(true)
                        }
                    } catch (e: java.lang.Exception) {
                        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setNoMoreData(true)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        adapter = CommentAdapter(context, object : CommentAdapter.OnItemClickListener {
            override fun itemLikes(position: Int, imageView: ImageView, textView: TextView) {
                // Toggles like state locally and tells the server in the background without
                // waiting for a reply. For example, with likes 5 and is_like 0, it sends
                // support=true, sets is_like to 1, shows the filled icon and displays 6.
                var likes = adapter?.currentList?.get(position)?.likes
                val isLike = adapter?.currentList?.get(position)?.is_like == 0
                if (isLike) {
                    adapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            true,
                            deviceId,
                            it
                        )
                    }
                    adapter?.currentList?.get(position)?.is_like = 1
                    imageView.setImageResource(R.mipmap.icon_feed_dz1)
                    likes = likes?.plus(1)
                } else {
                    adapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            false,
                            deviceId,
                            it
                        )
                    }
                    adapter?.currentList?.get(position)?.is_like = 0
                    imageView.setImageResource(R.mipmap.icon_dz_feed)
                    likes = likes?.minus(1)
                }

                // The count is formatted through NumberUtil before display; a missing value is
                // shown as 0.
                textView.text = NumberUtil.number2String(likes ?: 0).toString()
                adapter?.currentList?.get(position)?.likes = likes!!
            }

            override fun itemReply(position: Int) {
                // Comments with no replies do nothing when tapped, so no empty reply dialog is
                // opened.
                if (adapter!!.currentList[position].reply_num == 0) {
                    return
                }
                // A new CommentReplyDialog replaces the previous one in dialog each time and is
                // shown at the bottom of the parent frame passed to the constructor.
                dialog = CommentReplyDialog(
                    context,
                    adapter!!.currentList[position].comment_id,
                    adapter!!.currentList[position].reply_num
                )
                dialog?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            }

            override fun avatarClick(position: Int) {
                // The author's fields are passed to PersonalActivity as extras; if userinfo is
                // missing, every extra is null.
                val userInfo = adapter?.currentList?.get(position)?.userinfo
                val intent = Intent(context, PersonalActivity::class.java)
                intent.putExtra("avatar", userInfo?.headpic)
                intent.putExtra("gender", userInfo?.sex)
                intent.putExtra("nickName", userInfo?.nickname)
                intent.putExtra("authorId", userInfo?.author_id)
                intent.putExtra("masterId", userInfo?.master_id)
                context.startActivity(intent)
            }
        })
        contentView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun fetchComments() {
        val timeStamp = System.currentTimeMillis()
        // The query carries video_id, page, timestamp and device_id. The timestamp also makes each
        // request URL different.
        val url: String =
            (AppConfig.getDomain() + "comment?video_id=" + videoId + "&page=" + currentPage + "&t=" + timeStamp + "&device_id=" + deviceId)
        // The same four values as the query, with keys in alphabetical order;
        // GenerateToken.getToken turns this string into the token header.
        val parameters: String =
            ("device_id=" + deviceId + "&page=" + currentPage + "&t=" + timeStamp + "&video_id=" + videoId)
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(parameters))
            .get()
            .build()
        val call = okHttpClient.newCall(request)
        // OkHttp runs these callbacks on a background thread, so every UI change goes through
        // runOnUiThread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure takes the same path as a parse failure: the loader is hidden
                // and the page is rolled back.
                Log.d("CommentDialog", "onFailure: ")
                onCommentsFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()

                try {
                    // The envelope is parsed into UnEncodeModel, and only its data field is
                    // decrypted. Any failure from a missing body through decryption or parsing
                    // ends in onCommentsFailed.
                    val responseData: String = response.body!!.string()

                    val responseDataModel = gson.fromJson(
                        responseData,
                        UnEncodeModel::class.java
                    )
                    //解码
                    val decryptData = RSAUtils.decryptByPublicKey(
                        responseDataModel.getData(),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )

                    // The decrypted text is wrapped as {data:...} so Gson reads it as the data
                    // field of CommentItem.
                    val item =
                        gson.fromJson("{data:$decryptData}", CommentItem::class.java)
                    commentItemDataBean = item.data
                    // The page is stored in the field first, then the Handler is signalled to
                    // merge it.
                    context.runOnUiThread { handle.sendEmptyMessage(291) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onCommentsFailed()
                }
            }
        })
    }

    /**
     * Runs on the UI thread. finishLoadMore(false) marks the load as failed. Stepping the page
     * back means a failed page 3 returns currentPage to 2, so the next load-more asks for page 3
     * again.
     */
    private fun onCommentsFailed() {
        context.runOnUiThread {
            contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
            currentPage--
        }
    }

    /**
     * Fetches the ad for position posid and either fills adLayout or hides it. Only adModel is
     * shared with the click listener set up in init.
     */
    private fun fetchAdConfig(
        deviceId: String,
        channel: String,
        app: String,
        posid: String
    ) {
        val timeStamp = System.currentTimeMillis()
        // action is sent empty in both the query and the signed string, so the token covers the
        // same values the server receives.
        val url: String =
            (AppConfig.getDomain() + "config?device_id=" + deviceId + "&action=&position=" + posid + "&channel=" + channel + "&appname=" + app + "&t=" + timeStamp)
        val parameters: String =
            ("action=&appname=" + app + "&channel=" + channel + "&device_id=" + deviceId + "&position=" + posid + "&t=" + timeStamp)
        // Analytics records the request before it is sent; success is recorded on any HTTP
        // response, before the body is checked.
        SensorsDataUtil.trackAdRequest(posid)
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .addHeader("token", GenerateToken.getToken(parameters))
            .get()
            .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog", "onFailure: ")
                hideAd()
            }

            override fun onResponse(call: Call, response: Response) {
                SensorsDataUtil.trackAdRequestSuccess(posid)

                val gson = Gson()
                val responseData: String = response.body!!.string()

                try {
                    val responseDataModel = gson.fromJson(
                        responseData,
                        UnEncodeModel::class.java
                    )

                    // A response code of 201 hides the ad area without decrypting anything.
                    if (responseDataModel.getCode() == 201) {
                        context.runOnUiThread {
                            contentView.findViewById<ConstraintLayout>(R.id.adLayout).visibility =
                                View.GONE
                        }
                        return
                    }

                    //解码
                    val decryptData = RSAUtils.decryptByPublicKey(
                        responseDataModel.getData(),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )

                    // adModel is written on the background thread and then read on the UI thread
                    // inside runOnUiThread.
                    adModel =
                        gson.fromJson("{data:$decryptData}", ADConfigBean::class.java)
                    context.runOnUiThread {
                        // A result with no data or no app hides the ad instead of showing empty
                        // fields.
                        if (adModel?.data == null || adModel?.data?.app == null) {
                            contentView.findViewById<ConstraintLayout>(R.id.adLayout).visibility =
                                View.GONE
                            return@runOnUiThread
                        }
                        val httpPost = HttpPost()
                        // The show event is reported, both to the ad server and to analytics, only
                        // once an app entry is present.
                        httpPost.adPost("show", deviceId, adModel!!.data.app.adid)
                        val app_channel =
                            ManifestValueUtil.getREPL_CHANNEL_NAME(context)
                        SensorsDataUtil.trackAppCustom(
                            app_channel,
                            "adshow",
                            adModel!!.data.app.adid,
                            "5", context
                        )
                        // An empty title leaves the layout's existing text; otherwise {{appname}}
                        // is replaced with this app's name.
                        var description = adModel!!.data.app.title
                        if (!TextUtils.isEmpty(description)) {
                            if (description.contains("{{appname}}")) {
                                description =
                                    description.replace("{{appname}}", context.getString(R.string.app_name))
                            }
                            contentView.findViewById<TextView>(R.id.adTitle).setText(description)
                        }
                        // A local_icon of 1 uses a bundled drawable; any other value loads the
                        // icon URL through Glide.
                        if (adModel!!.data.app.local_icon == 1){
                            contentView.findViewById<ImageView>(R.id.adImage).setImageResource(R.drawable.icon_tiktok)
                        }else{
                            Glide.with(context)
                                .load(Uri.parse(adModel!!.data.app.icon))
                                .fitCenter()
                                .into(contentView.findViewById<ImageView>(R.id.adImage))
                        }

                        // An empty description likewise leaves the layout's existing text.
                        if (!TextUtils.isEmpty(adModel!!.data.app.desc)) {
                            contentView.findViewById<TextView>(R.id.adContent)
                                .setText(adModel!!.data.app.desc)
                        }

                    }
                } catch (e: Exception) {
                    // Any exception while parsing or decrypting hides the ad area.
                    e.printStackTrace()
                    hideAd()
                }
            }
        })
    }

    /**
     * Safe to call from the OkHttp thread because the visibility change is posted to the UI
     * thread.
     */
    private fun hideAd() {
        context.runOnUiThread {
            contentView.findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE
        }
    }
}
