/*
 * Shows a paged list of comments on a person's videos, with tapping an item opening that video's
 * comments. onCreateView builds the view model and reads the profile arguments. onViewCreated then
 * sets up a refresh layout that only loads more, and initView attaches the adapter and observes
 * personalComments. fetchData requests the page in currentPage, and each load-more raises
 * currentPage and requests again. Every page the observer receives is appended after the items
 * already shown.
 */
package com.syrerix.videobilibiliplayer.ui.personal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privalio.sdk.baseutils.appinfo.AppInfoUtils
import com.privalio.sdk.baseutils.md5.MD5Util
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.adapter.PersonCommentAdapter
import com.syrerix.videobilibiliplayer.model.PersonCommentDataBean
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.ui.CommentActivity
import com.syrerix.videobilibiliplayer.ui.fragment.KLazyFragment
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.VideoListData
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CommentFragment: KLazyFragment() {

    private var viewModel: VideoListData? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter:PersonCommentAdapter? = null
    private var isLoadMore = false
    private var nickname = ""
    private var headpic = ""
    private var author_id = ""
    private var masterId = ""
    /**
     * Starts at 1 and only grows; the observer checks it against 1 to tell an empty first page
     * from an empty later one.
     */
    private var currentPage = 1//当前页

    private var deviceId = ""
    private var channel = ""
    private var appName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The factory's create builds a new VideoListData each time the view is created, and its
        // personalComments is what initView observes.
        viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(VideoListData::class.java)
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(activity))
        channel = ManifestValueUtil.getREPL_CHANNEL_NAME(activity)
        appName = AppInfoUtils.getAppName(activity)
        // A missing argument becomes an empty string; masterId is what the fetches use, while
        // nickname and headpic go to the adapter and to CommentActivity.
        nickname = arguments?.getString("nickName") ?: ""
        headpic = arguments?.getString("avatar") ?: ""
        author_id = arguments?.getString("authorId") ?: ""
        masterId = arguments?.getString("masterId") ?: ""
        return inflater.inflate(R.layout.fragment_personal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays visible until the first emission reaches the observer, which hides it whatever the
        // result.
        this.requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(requireContext()))
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableRefresh(false)
        this.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                // The page number rises before the request, so the first load-more after page 1
                // asks for page 2.
                currentPage += 1
                isLoadMore = true
                viewModel!!.fetchPersonalVideoComment(masterId, currentPage)
            }

        initView()
    }

    private fun initView() {
        adapter = PersonCommentAdapter(headpic, nickname,requireContext(),  object: PersonCommentAdapter.OnItemClickListener {
            override fun videoClick(position: Int) {
                try {
                    // Items are read from the adapter's currentList at the tapped position; any
                    // exception here, such as a position outside the list, is caught and printed
                    // instead of starting the activity.
                    val intent = Intent(requireActivity(), CommentActivity::class.java)
                    intent.putExtra(
                        "videoId",
                        adapter?.currentList?.get(position)?.videoinfo?.video_id
                    )
                    intent.putExtra(
                        "videoUrl",
                        adapter?.currentList?.get(position)?.videoinfo?.video_url
                    )
                    intent.putExtra("nickName", nickname)
                    intent.putExtra("avatar", headpic)
                    intent.putExtra(
                        "videoTitle",
                        adapter?.currentList?.get(position)?.videoinfo?.title
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = adapter

        viewModel?.personalComments?.observe(this, object : Observer<List<PersonCommentDataBean>?> {
            override fun onChanged(videos: List<PersonCommentDataBean>?) {
                requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
                // An empty result shows the no-data layout only on page 1; an empty later page
                // takes the else branch, which ends the load and marks no more data, since 0 is
                // under 10.
                if (videos!!.isEmpty() && currentPage == 1) {
                    //第一页没有数据
                    requireView().findViewById<LinearLayout>(R.id.noDataLayout).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()
                    // A page shorter than 10 is taken as the last one: for example, 7 items turn
                    // load-more off, while 10 items keep it on.
                    if (videos.size < 10) {
                        //当页面不足10条数据时，就不允许继续加载
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setNoMoreData(true)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setNoMoreData(false)
                    }
                    // The new list holds the items already shown followed by the new page, so
                    // pages build up; for example, 10 shown plus 4 new gives 14.
                    val list: MutableList<PersonCommentDataBean> = java.util.ArrayList()
                    adapter?.let {
                        list.addAll(adapter!!.currentList)
                    }
                    list.addAll(videos)
                    adapter?.submitList(list)
                }
            }
        })

    }

    /**
     * Requests whatever page currentPage holds, which is 1 until a load-more has raised it.
     */
    override fun fetchData() {
        viewModel?.fetchPersonalVideoComment(masterId, currentPage)
    }
}
