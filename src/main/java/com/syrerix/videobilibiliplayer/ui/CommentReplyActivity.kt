/*
 * Shows one comment with its replies, loaded page by page from the server. onCreate fills the
 * header from Intent extras, sets up the refresh layout and adapter, then starts the first fetch.
 * Each load-more raises currentPage and fetches again. fetchComments runs an OkHttp call whose
 * callback, on a background thread, stores the parsed page in commentItemDataBean and signals
 * handle, which appends that page to the adapter's list on the main thread. A failed request posts
 * a reset of the loading and footer views instead. The header comment's like state lives only in
 * the isLike and likeNum fields.
 */
package com.syrerix.videobilibiliplayer.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.adapter.CommentAdapter
import com.syrerix.videobilibiliplayer.config.AppConfig
import com.syrerix.videobilibiliplayer.model.CommentDataBean
import com.syrerix.videobilibiliplayer.model.CommentItem
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.IOException
import java.io.Serializable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class CommentReplyActivity : AppCompatActivity() {

    /**
     * Latest page parsed by the network callback. It is written on an OkHttp thread and read by
     * handle on the main thread, and it holds only the most recent page, not the accumulated list.
     */
    private var commentItemDataBean: List<CommentDataBean>? = null
    private var adapter: CommentAdapter? = null
    /**
     * Header comment's like state and count, seeded from the extras and flipped by the like
     * button. They are nullable only because the Intent is read through a safe call.
     */
    private var isLike: Boolean? = false
    private var likeNum: Int? = 0
    /**
     * 1-based page number sent to the server. It is raised before each load-more and lowered again
     * if that request fails.
     */
    private var currentPage = 1
    private var commentId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the window secure, so its content is kept out of screenshots and non-secure
        // displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_comment_reply)
        // openAndroidLStyle assigns systemUiVisibility outright, so it must run before
        // setCommonUI, which ORs the light-status-bar flag into that value. In the reverse order
        // the flag would be wiped.
        openAndroidLStyle()
        setCommonUI(true)

        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val currentAvatar = intent?.getStringExtra("currentAvatar")
        Glide.with(this).load(Uri.parse(currentAvatar))
            .fitCenter()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(findViewById(R.id.avatar))
        commentId = intent?.getStringExtra("commentId")
        findViewById<TextView>(R.id.commentReply).text = "${intent?.getIntExtra("replyNum", 0)} 条回复"
        findViewById<TextView>(R.id.tvNickName).text = intent?.getStringExtra("nickName")
        findViewById<TextView>(R.id.commentContent).text = intent?.getStringExtra("commentContent")
        isLike = intent?.getBooleanExtra("isLike", false)
        val id = if (isLike == true) R.mipmap.icon_feed_dz1 else R.mipmap.icon_dz_feed
        findViewById<ImageView>(R.id.like).setImageResource(id)
        likeNum = intent?.getIntExtra("likeNum", 0)
        findViewById<TextView>(R.id.tvLike).text = "${likeNum}"
        // Toggling only swaps the icon and adds or subtracts one locally; for example, isLike true
        // with likeNum 8 becomes false with 7.
        findViewById<ImageView>(R.id.like).setOnClickListener {
            if (isLike == true) {
                findViewById<ImageView>(R.id.like).setImageResource(R.mipmap.icon_dz_feed)
                likeNum = likeNum?.minus(1)
                isLike = false
            } else {
                findViewById<ImageView>(R.id.like).setImageResource(R.mipmap.icon_feed_dz1)
                likeNum = likeNum?.plus(1)
                isLike = true
            }
            findViewById<TextView>(R.id.tvLike).text = "${likeNum}"
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
        // Pull-to-refresh is off, so the layout is used only for its load-more footer.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            currentPage++
            fetchComments()
        }

        // The spinner stays until the first page arrives or the request fails.
        findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        initAdapter()
        fetchComments()
    }

    private fun initAdapter() {
        adapter = CommentAdapter(this, object : CommentAdapter.OnItemClickListener {
            // The choice follows the bean's is_like flag: 0 shows the liked icon and likes plus
            // one, and any other value shows the unliked icon and likes minus one. The bean itself
            // is left unchanged.
            override fun itemLikes(position: Int, imageView: ImageView, textView: TextView) {
                val currentList = adapter?.currentList
                val commentDataBean = currentList?.get(position)
                if (commentDataBean?.is_like == 0) {
                    imageView.setImageResource(R.mipmap.icon_feed_dz1)
                    textView.text = "${commentDataBean.likes?.plus(1)}"
                } else {
                    imageView.setImageResource(R.mipmap.icon_dz_feed)
                    textView.text = "${commentDataBean?.likes?.minus(1)}"
                }
            }

            override fun itemReply(position: Int) {

            }

            override fun avatarClick(position: Int) {
                val currentList = adapter?.currentList
                val commentDataBean = currentList?.get(position)
                val userinfo = commentDataBean?.userinfo
                val intent = Intent(this@CommentReplyActivity, PersonalActivity::class.java)
                intent.putExtra("avatar", userinfo?.headpic)
                // The cast picks the Serializable overload of putExtra for the gender value.
                intent.putExtra("gender", userinfo?.sex as Serializable?)
                intent.putExtra("nickName", userinfo?.nickname)
                intent.putExtra("authorId", userinfo?.author_id)
                intent.putExtra("masterId", userinfo?.master_id)
                startActivity(intent)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * A no-arg Handler binds to the looper of the thread constructing the activity, which is the
     * main thread, so handleMessage and posted blocks may touch views.
     */
    private var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 291 is the code fetchComments sends after storing a page.
            if (msg.what == 291) {
                if (currentPage == 1) {
                    findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                // A fresh list is built from the adapter's current items followed by the new page,
                // then submitted; for example, 10 shown replies and a page of 4 give 14.
                val list: MutableList<CommentDataBean> = ArrayList()
                adapter?.let { list.addAll(it.currentList) }
                commentItemDataBean?.let { list.addAll(it) }
                adapter?.submitList(list)
                try {
                    // A page shorter than 10 is treated as the last one. If commentItemDataBean is
                    // null, the !! throws and the catch also marks no more data.
                    if (commentItemDataBean!!.size < 10) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                    }
                } catch (e: Exception) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                }
            }
        }
    }

    private fun fetchComments() {
        val url = AppConfig.getDomain() + "comment/reply?comment_id=" + commentId + "&page=" + currentPage
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call = okHttpClient.newCall(request)
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread.
        call.enqueue(object : Callback {
            // On failure the loading view and the load-more footer are reset on the main thread,
            // and a raised page counter is restored.
            override fun onFailure(call: Call, e: IOException) {
                Log.d("CommentDialog", "onFailure: ")
                handle.post {
                    findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                    if (currentPage > 1) currentPage--
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val gson = Gson()
                // A parse exception yields null here, and so does a null or empty body.
                val item = try {
                    gson.fromJson(response.body?.string(), CommentItem::class.java)
                } catch (e: Exception) {
                    null
                }
                if (item == null) {
                    // An unreadable reply goes through onFailure, so the page counter and footer
                    // are reset the same way as after a network error.
                    onFailure(call, IOException("Unreadable reply response"))
                    return
                }
                // The field is set before the message is sent, so handleMessage sees this page.
                commentItemDataBean = item.data
                handle.sendEmptyMessage(291)
            }
        })
    }

    private fun openAndroidLStyle() {
        // On API 21 and up, content is laid out under a transparent status bar; API 19–20 fall
        // back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun setCommonUI(isDark: Boolean) {
        if (Build.VERSION.SDK_INT >= 23) {
            val window = window
            var systemUiVisibility = window.decorView.systemUiVisibility
            // isDark true ORs in the light-status-bar flag, which gives dark icons, and false
            // masks it out. The decor view is written only when the value changes.
            systemUiVisibility = if (isDark) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            val decorView = window.decorView
            if (decorView.systemUiVisibility != systemUiVisibility) {
                decorView.systemUiVisibility = systemUiVisibility
            }
        }
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish, so the exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.translate_dialog_out, R.anim.translate_dialog_out)
    }

    override fun onDestroy() {
        // Clears the light-status-bar flag this screen set in onCreate.
        setCommonUI(false)
        super.onDestroy()
    }
}
