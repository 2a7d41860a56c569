package com.syrerix.videobilibiliplayer.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.sdk.baseutils.md5.MD5Util
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.syrerix.videobilibiliplayer.adapter.FollowAdapter
import com.syrerix.videobilibiliplayer.databinding.ActivityFollowBinding
import com.syrerix.videobilibiliplayer.model.FollowDataBean
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.utils.VideoListData

/**
 * An author's fans (event "粉丝") or the accounts the author follows (event "关注"), page after
 * page, each row with a follow box that follows or unfollows at once; an avatar opens that
 * user's profile.
 */
class FollowActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFollowBinding
    private var viewModel: VideoListData? = null
    private var adapter: FollowAdapter? = null
    private var event: String = ""
    private var masterId: String = ""
    private var deviceId: String = ""
    private var currentPage = 1
    private val follows: MutableList<FollowDataBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event = intent.getStringExtra("event") ?: ""
        masterId = intent.getStringExtra("masterId") ?: ""
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(this))
        viewModel = ViewModelProvider.AndroidViewModelFactory(application).create(VideoListData::class.java)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.spinner.text = event
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel?.fetchFollow(event, masterId, currentPage, deviceId)
        }

        adapter = FollowAdapter(object : FollowAdapter.OnItemClickListener {
            override fun avatarClick(position: Int) {
                val user = adapter?.currentList?.get(position) ?: return
                val intent = Intent(this@FollowActivity, PersonalActivity::class.java)
                intent.putExtra("avatar", user.headpic)
                intent.putExtra("gender", user.sex)
                intent.putExtra("nickName", user.nickname)
                intent.putExtra("authorId", user.author_id)
                intent.putExtra("masterId", user.master_id)
                startActivity(intent)
            }

            override fun followClick(position: Int, checkBox: CheckBox) {
                val user = adapter?.currentList?.get(position) ?: return
                viewModel?.follow(checkBox.isChecked, deviceId, user.master_id)
                user.is_follow = if (checkBox.isChecked) 1 else 0
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel?.followData?.observe(this, Observer { page ->
            binding.loadingLayout.hide()
            binding.refreshLayout.finishLoadMore()
            if (!page.isNullOrEmpty()) {
                follows.addAll(page)
                adapter?.submitList(ArrayList(follows))
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
            binding.noDataLayout.visibility = if (follows.isEmpty()) View.VISIBLE else View.GONE
        })
        binding.loadingLayout.show()
        viewModel?.fetchFollow(event, masterId, currentPage, deviceId)
    }
}
