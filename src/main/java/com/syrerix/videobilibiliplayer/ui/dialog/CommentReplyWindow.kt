/*
 * Shows a popup listing the replies to one comment, with that comment's avatar, nickname, text,
 * reply count and like state at the top, and loads the replies from the server page by page.
 * Construction sets up the views, the like toggle and load-more, then fetches page 1.
 * fetchComments runs an OkHttp request off the main thread. On success the callback decrypts and
 * parses the page into commentItemDataBean and messages handle, which appends the page to the
 * adapter on the main thread. Failures go to onFetchFailed on the main looper. currentPage is
 * shared by the load-more listener, the request builder and both result paths.
 */
package com.syrerix.videobilibiliplayer.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.privalio.sdk.baseutils.md5.MD5Util
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.adapter.CommentAdapter
import com.syrerix.videobilibiliplayer.config.AppConfig
import com.syrerix.videobilibiliplayer.model.CommentDataBean
import com.syrerix.videobilibiliplayer.model.CommentItem
import com.syrerix.videobilibiliplayer.model.UnEncodeModel
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.ui.PersonalActivity
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.GenerateToken
import com.syrerix.videobilibiliplayer.utils.NumberUtil
import com.syrerix.videobilibiliplayer.utils.RSAUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The constructor values are copied into the mutable fields below, so later clicks change the
 * fields and not the parameters.
 */
class CommentReplyWindow(
    context: Context,
    currentAvatar: String,
    commentId: String,
    replyNum: Int,
    nickName: String,
    commentContent: String,
    isLike: Int,
    likeNum: Int
) : PopupWindow() {
    private var currentAvatar = ""
    private var commentId = ""
    private var replyNum = 0
    private var nickName = ""
    private var commentContent = ""
    private var isLike = 0
    private var likeNum = 0
    /**
     * Pages start at 1. The load-more listener raises this number, and onFetchFailed lowers it
     * again after a failed later page.
     */
    private var currentPage = 1
    private var adapter: CommentAdapter? = null
    private var context: Context? = null
    /**
     * The lower-case MD5 of the OAID. It is sent with every like request and is part of both the
     * reply URL and the token string.
     */
    private var deviceId = ""
    /**
     * Holds only the most recent page parsed by the callback. The handler appends it to the
     * adapter and checks its size.
     */
    private var commentItemDataBean: List<CommentDataBean>? = null

    init {
        this.context = context
        this.currentAvatar = currentAvatar
        this.commentId = commentId
        this.replyNum = replyNum
        this.nickName = nickName
        this.likeNum = likeNum
        this.isLike = isLike
        this.commentContent = commentContent
        setContentView(LayoutInflater.from(context).inflate(R.layout.activity_comment_reply, null))
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        // The popup is as tall as the window height from DensityUtil minus DensityUtil.dip2px for
        // 200 dp.
        height = DensityUtil.getWindowHeight(context) - DensityUtil.dip2px(context, 200f)
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(context))
        animationStyle = R.style.dialogAnimation
        isOutsideTouchable = true
        isClippingEnabled = true
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        Glide.with(context).load(Uri.parse(currentAvatar)).fitCenter()
            .apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            ).into(contentView.findViewById<ImageView>(R.id.avatar))
        contentView.findViewById<TextView>(R.id.commentReply).text = "${replyNum} 条回复"
        contentView.findViewById<TextView>(R.id.tvNickName).text = nickName
        contentView.findViewById<TextView>(R.id.commentContent).text = commentContent
        // Only an isLike value of 1 shows the filled icon. Any other value shows the empty one.
        var imgLike = R.mipmap.icon_dz_feed
        if (isLike == 1) {
            imgLike = R.mipmap.icon_feed_dz1
        }
        contentView.findViewById<ImageView>(R.id.like).setImageResource(imgLike)
        contentView.findViewById<TextView>(R.id.tvLike).text = likeNum.toString()
        contentView.findViewById<ImageView>(R.id.like).setOnClickListener {
            // Reads the field, not the constructor parameter, so each tap sees the state left by
            // the previous tap. For example, with likeNum 5 and isLike 0, one tap sends
            // commentSupport(true), shows 6 and sets isLike to 1, and a second tap goes back to 5.
            // The count is changed locally without waiting for the request.
            if (this.isLike == 1) {
                HttpPost().commentSupport(false, deviceId, commentId)
                contentView.findViewById<ImageView>(R.id.like)
                    .setImageResource(R.mipmap.icon_dz_feed)
                this.likeNum -= 1
                this.isLike = 0
            } else {
                HttpPost().commentSupport(true, deviceId, commentId)
                contentView.findViewById<ImageView>(R.id.like)
                    .setImageResource(R.mipmap.icon_feed_dz1)
                this.likeNum += 1
                this.isLike = 1
            }
            contentView.findViewById<TextView>(R.id.tvLike).text =
                NumberUtil.number2String(this.likeNum)
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(context))
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is turned off, so the footer's load-more is the only way to request
        // further pages.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    // The page number is raised before the request is made. If the request fails,
                    // onFetchFailed rolls it back, so the next load-more asks for the same page
                    // again.
                    currentPage++
                    fetchComments()
                }

            })

        // The loading layout is shown only for the first page. The handler or onFetchFailed hides
        // it when currentPage is still 1.
        contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE

        // The adapter must exist before fetchComments, because the success handler appends to
        // adapter.currentList.
        initAdapter()
        fetchComments()
    }

    private fun initAdapter() {
        adapter = CommentAdapter(context!!, object : CommentAdapter.OnItemClickListener {
            // Tapping reply on a reply does nothing in this window.
            override fun itemReply(position: Int) {
            }

            // Opens PersonalActivity with the tapped reply author's fields. Any field that is
            // missing goes into the intent as null.
            override fun avatarClick(position: Int) {
                val userinfo = adapter?.currentList?.get(position)?.userinfo
                val intent = Intent(context, PersonalActivity::class.java)
                intent.putExtra("avatar", userinfo?.headpic)
                intent.putExtra("gender", userinfo?.sex)
                intent.putExtra("nickName", userinfo?.nickname)
                intent.putExtra("authorId", userinfo?.author_id)
                intent.putExtra("masterId", userinfo?.master_id)
                context!!.startActivity(intent)
            }

            // The like toggle for a single reply. An is_like of 0 sends a like, and every other
            // state takes the unlike branch. For example, likes 3 with is_like 0 becomes 4 with
            // is_like 1. The count and the flag are written back into the list item, so a rebind
            // shows the same state.
            override fun itemLikes(position: Int, imageView: ImageView, textView: TextView) {
                var likes = adapter?.currentList?.get(position)?.likes
                val commentDataBean = adapter?.currentList?.get(position)
                if (commentDataBean != null && commentDataBean.is_like == 0) {
                    adapter?.currentList?.get(position)?.comment_id?.let {
                        HttpPost().commentSupport(
                            true,
                            deviceId,
                            it
                        )
                    }
                    imageView.setImageResource(R.mipmap.icon_feed_dz1)
                    adapter?.currentList?.get(position)?.is_like = 1
                    if (likes != null) {
                        likes++
                    }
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
                    if (likes != null) {
                        likes--
                    }
                }
                adapter?.currentList?.get(position)?.likes = likes!!
                textView.text = likes.toString()
            }

        })
        contentView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }


    /**
     * A no-argument Handler posts to the looper of the thread that builds this window. The OkHttp
     * callback runs on a worker thread, so the views are only touched through this handler.
     */
    private var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 291 is the message fetchComments sends after storing a parsed page in
            // commentItemDataBean.
            if (msg.what == 291) {
                if (currentPage == 1) {
                    contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
                }
                contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                // Builds a new list instead of changing currentList in place: the existing replies
                // come first and the new page is appended after them.
                val list: MutableList<CommentDataBean> = ArrayList()
                adapter?.let { it ->
                    val currentList: MutableList<CommentDataBean> = ArrayList()
                    currentList.addAll(it.currentList)
                    list.addAll(currentList)
                }
                commentItemDataBean?.let { it -> list.addAll(it) }
                adapter?.submitList(list)
                try {
                    // A page with fewer than 10 replies marks the end. For example, 7 items stop
                    // load-more, while exactly 10 keep it on. If commentItemDataBean is null, the
                    // thrown exception is caught and also sets no-more-data.
                    commentItemDataBean!!.size.let {
                        if (it < 10) {
                            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setNoMoreData(true)
                        }
                    }
                } catch (e: Exception) {
                    contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setNoMoreData(true)
                }

            }
        }
    }

    /**
     * Must run on the main thread, because it touches views. Both failure paths in fetchComments
     * post it to the main looper.
     */
    private fun onFetchFailed() {
        if (currentPage > 1) {
            currentPage--
        } else {
            contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
        }
        // Ends the footer's loading state as unsuccessful, so the user can pull again to retry.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
    }

    /**
     * Requests currentPage for commentId. Each call creates its own OkHttpClient, and the
     * callbacks run on OkHttp's worker threads.
     */
    private fun fetchComments() {
        val currentTimeMillis = System.currentTimeMillis()
        val fetchUrl =
            AppConfig.getDomain() + "comment/reply?comment_id=${commentId}&page=${currentPage}&t=$currentTimeMillis&device_id=$deviceId"
        // Holds the same values as the URL query, but in alphabetical key order. It is signed by
        // GenerateToken and sent as the token header. Both strings use one timestamp, so they
        // agree.
        val tokenUrl =
            "comment_id=${commentId}&device_id=${deviceId}&page=${currentPage}&t=$currentTimeMillis"
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .url(fetchUrl)
            .addHeader("token", GenerateToken.getToken(tokenUrl))
            .get()
            .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog", "onFailure: ")
                // The failure callback runs on a worker thread, so the rollback is posted to the
                // main looper.
                Handler(Looper.getMainLooper()).post { onFetchFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                //使用GSON模式解析
                val gson = Gson()
                // A failure to read, parse or decrypt is printed and handled like a network
                // failure, so the list stays as it was.
                try {
                    val responseBody: ResponseBody = response.body!!
                    val value: String = responseBody.string()
                    val model: UnEncodeModel =
                        gson.fromJson(value, UnEncodeModel::class.java)
                    // The response's data field is decrypted with the embedded public key through
                    // RSAUtils.
                    val strDawm = RSAUtils.decryptByPublicKey(
                        model.data,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )
                    // The decrypted text is wrapped as the value of a data key, so Gson can read
                    // it into CommentItem.
                    val commentItem = gson.fromJson(
                        """{data:$strDawm}""",
                        CommentItem::class.java
                    )
                    // Assigned before the message is sent, so the handler reads this page and not
                    // the previous one.
                    commentItemDataBean = commentItem.data
                    handle.sendEmptyMessage(291)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post { onFetchFailed() }
                }
            }

        })
    }
}
