/*
 * Shows a popup listing the replies to one comment, loading them page by page from the server and
 * displaying them through CommentAdapter. The constructor builds the view and wires the refresh
 * layout's load-more action to raise currentPage and call fetchComments. When commentNum is above
 * zero, it also creates the adapter and loads the first page. fetchComments runs an OkHttp GET,
 * decrypts and parses the reply, stores the page in commentItemDataBean and signals the handler,
 * which appends the page to the adapter's list. Failures go through showLoadError, which rolls
 * back the page counter; the adapter listener also toggles likes and opens a profile screen.
 */
package com.syrerix.videobilibiliplayer.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * id is the comment whose replies are listed; commentNum only sets the header text and decides
 * whether anything is fetched at all.
 */
class CommentReplyDialog(context: Context, id: String, commentNum: Int) : PopupWindow() {

    private var handle: Handler
    private lateinit var context: Context
    /**
     * Holds only the most recently fetched page, not the whole list; the handler merges it into
     * the adapter's list.
     */
    private var commentItemDataBean: List<CommentDataBean>? =mutableListOf()
    private var id = ""
    private var deviceId = ""
    /**
     * One-based page index sent to the server; it is raised before each load-more and lowered
     * again if that load fails.
     */
    private var currentPage = 1
    private var adapter: CommentAdapter? = null

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_comments, null))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is two thirds of the window, e.g. a 1800 px window gives a 1200 px popup.
        height = 2 * DensityUtil.getWindowHeight(context)/3
        this.context = context
        this.id = id
        // The device id sent with every request and like call is the lower-case MD5 of the OAID.
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(context))
        animationStyle = R.style.dialogAnimation
        isOutsideTouchable = true
        isClippingEnabled = true

        //设置popwindow的背景
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        contentView.findViewById<ConstraintLayout>(R.id.adLayout).visibility = View.GONE

        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(context))
        // 设置刷新足
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is off, so only load-more paging at the bottom is active.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        //加载更多
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                // Incremented before the request so fetchComments asks for the next page;
                // showLoadError decrements it if that request fails.
                currentPage++
                fetchComments()
            }

        contentView.findViewById<TextView>(R.id.commentsNum).text = "$commentNum 条回复"
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        // With zero replies no adapter is created and no request is sent, so the empty-state text
        // stays visible.
        if (commentNum > 0) {
            initAdapter()
            fetchComments()
            contentView.findViewById<TextView>(R.id.noComment).visibility = View.GONE
        } else {
            contentView.findViewById<TextView>(R.id.noComment).visibility = View.VISIBLE
        }

        // Created on the thread that runs the constructor, so handleMessage runs there rather than
        // on the OkHttp callback thread.
        handle = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    291 -> {
                        // The loading layout only covers the first page; later pages show progress
                        // in the refresh footer.
                        if (currentPage == 1) {
                            contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                                View.GONE
                        }
                        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore()
                        // Builds a new list of the items already shown followed by the new page,
                        // e.g. 10 shown plus 10 fetched gives 20. A new list instance is needed
                        // because submitList diffs against the previous one.
                        var itemData1 = mutableListOf<CommentDataBean>()
                        adapter?.currentList?.let { itemData1.addAll(it) }
                        itemData1.let {
                            commentItemDataBean?.let { it1 ->
                                itemData1 = (it+it1) as MutableList<CommentDataBean>

                            }
                        }

                        adapter?.submitList(itemData1)


                        try {
                            // A page with fewer than 10 items is taken as the last one, and
                            // load-more is turned off. A null page throws here and is handled the
                            // same way.
                            if (commentItemDataBean!!.size < 10) {
                                contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                    .setNoMoreData(true)
                            }
                        } catch (e: java.lang.Exception) {
                            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setNoMoreData(true)
                        }

                    }

                    else -> {}
                }
            }
        }
    }

    private fun initAdapter() {
        adapter = CommentAdapter(context, object : CommentAdapter.OnItemClickListener {
            override fun itemLikes(text: Int, imageView: ImageView, textView: TextView) {
                // text is the clicked item's position in the adapter's current list.
                var likedNum = adapter?.currentList?.get(text)?.likes
                likedNum = adapter?.currentList?.get(text)?.let {
                    // is_like 0 means not liked, so the tap sends a like, switches the icon and
                    // adds one to the count. Otherwise it sends an unlike and subtracts one. The
                    // count changes locally without waiting for the server.
                    if (it.is_like == 0 ) {
                        adapter?.currentList?.get(text)?.comment_id?.let { it1 ->
                            HttpPost().commentSupport(true ,deviceId,it1)
                        }
                        imageView.setImageResource(R.mipmap.icon_feed_dz1)
                        it.is_like = 1
                        likedNum?.plus(1)
                    } else {
                        adapter?.currentList?.get(text)?.comment_id?.let { it1 ->
                            HttpPost().commentSupport(false ,deviceId,it1)
                        }
                        imageView.setImageResource(R.mipmap.icon_dz_feed)
                        it.is_like = 0
                        likedNum?.minus(1)
                    }
                }
                // Writes the new count back onto the list item so that rebinding the row shows the
                // same value.
                adapter?.currentList?.get(text)?.likes = likedNum!!
                textView.text = "${NumberUtil.number2String(likedNum ?: 0)}"
            }

            // Taps on reply do nothing in this dialog.
            override fun itemReply(text: Int) {

            }

            override fun avatarClick(text: Int) {
                val userInfo = adapter?.currentList?.get(text)?.userinfo
                // Passes the tapped reply author's profile fields to PersonalActivity as extras;
                // fields missing from userinfo become null extras.
                val intent = Intent(this@CommentReplyDialog.context, PersonalActivity::class.java)
                intent.putExtra(
                    "avatar", userInfo?.headpic
                )
                intent.putExtra(
                    "gender", userInfo?.sex?.toInt()
                )
                intent.putExtra(
                    "nickName", userInfo?.nickname
                )
                val author_id = userInfo?.author_id
                val masterId = userInfo?.master_id
                intent.putExtra(
                    "authorId", author_id
                )
                intent.putExtra(
                    "masterId", masterId
                )
                this@CommentReplyDialog.context.startActivity(intent)
            }
        })
        contentView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun fetchComments() {
        // The same timestamp goes into the URL and into the signed params, so the token matches
        // the query.
        val t = System.currentTimeMillis()
        val url =
            AppConfig.getDomain() + "comment/reply" + "?comment_id=" + id + "&page=" + currentPage + "&t=" + t + "&device_id=" + deviceId
        // This parameter string is given to GenerateToken; its order differs from the order of the
        // URL's query.
        val params = "comment_id=" + id + "&device_id=" + deviceId + "&page=" + currentPage + "&t=" + t
        val client = OkHttpClient()
        val request = Request.Builder().url(url).addHeader("token", GenerateToken.getToken(params))
            .get().build()
        //去链接服务器
        client.newCall(request).enqueue(object : Callback {
            // Runs on an OkHttp worker thread, so any UI work is posted through showLoadError.
            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog", "onFailure: ")
                showLoadError()

            }

            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()
                try {
                    // The body is JSON whose data field is encrypted. It is decrypted with
                    // RSAUtils, and the result is wrapped as {data:...} so Gson can parse it into
                    // CommentItem.
                    val m = gson.fromJson(response.body!!.string(), UnEncodeModel::class.java)
                    val str = RSAUtils.decryptByPublicKey(
                        m.data,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB"
                    )
                    val decodeJson = "{data:$str}"
                    Log.e("1111111111111111","decodeJson = $decodeJson")
                    val commentItem = gson.fromJson(decodeJson, CommentItem::class.java)
                    // Written on the worker thread and read by the handler after the message is
                    // delivered.
                    commentItemDataBean = commentItem.data

                    handle.sendEmptyMessage(291)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any parse or decrypt error is handled the same way as a network failure.
                    showLoadError()
                }
            }
        })
    }

    private fun showLoadError() {
        // The main looper is used because handle is not yet set while the constructor runs.
        Handler(Looper.getMainLooper()).post {
            // On the first page the loading layout is hidden. On later pages the counter goes
            // back, so the next load-more retries the same page.
            if (currentPage == 1) {
                contentView.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
            } else {
                currentPage--
            }
            // finishLoadMore(false) ends the footer's loading state as a failed load.
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        }
    }

}
