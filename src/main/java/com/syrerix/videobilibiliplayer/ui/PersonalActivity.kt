/*
 * Shows an author's profile page: a collapsing header with avatar, name, gender and counts, a
 * follow toggle, an optional ad strip, and a three-tab pager of post, comment and liked fragments.
 * onCreate wires the pieces in order: initTab reads the intent extras and builds the pager,
 * initToolbar binds the buttons, and initPersonalAd derives deviceId and starts the ad requests;
 * only then is the user info fetched, since it needs both deviceId and masterId. LiveData
 * observers on VideoListData fill the counts, the follow state and the ad views as results arrive.
 * currentPage and the two comment flags decide which fragment gets start, pause and back-key
 * calls.
 */
package com.syrerix.videobilibiliplayer.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.privalio.sdk.baseutils.appinfo.AppInfoUtils
import com.privalio.sdk.baseutils.md5.MD5Util
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.syrerix.videobilibiliplayer.R
import com.syrerix.videobilibiliplayer.constant.FragmentAdapter
import com.syrerix.videobilibiliplayer.model.ADConfigBean
import com.syrerix.videobilibiliplayer.network.HttpPost
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment
import com.syrerix.videobilibiliplayer.ui.personal.CommentFragment
import com.syrerix.videobilibiliplayer.ui.personal.PostFragment
import com.syrerix.videobilibiliplayer.ui.personal.SupportFragment
import com.syrerix.videobilibiliplayer.utils.DensityUtil
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil
import com.syrerix.videobilibiliplayer.utils.NumberUtil
import com.syrerix.videobilibiliplayer.utils.VideoListData
import com.syrerix.videobilibiliplayer.widget.PangolinBannerAdView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.abs

/**
 * Serves as the AppBarLayout offset listener and as the click listener for the ad strip, the only
 * view that registers the activity itself.
 */
class PersonalActivity : AppCompatActivity(), OnOffsetChangedListener, View.OnClickListener {
    /**
     * Position of the selected tab, set in onTabSelected and used as an index into fragments by
     * onResume, onPause, onBackPressed and the unselect callback.
     */
    private var currentPage = 0

    /**
     * Created in onCreate before any other setup; every fetch and observer in this class goes
     * through it.
     */
    private var viewModel: VideoListData? = null
    /**
     * Ad config kept from the config observer so that onClick can report and open it; while it is
     * null a strip click only records the view click.
     */
    private var adModel: ADConfigBean? = null
    private var changeStatusColor = false

    private var postFragment: PostFragment? = null
    private var commentFragment: CommentFragment? = null
    private var supportFragment: SupportFragment? = null
    /**
     * Set and cleared by showComment and hideComment; while one is true, back goes to that page's
     * fragment instead of closing the activity.
     */
    private var firstPageHasComment = false
    private var thirdPageHasComment = false


    /**
     * Tab titles when another author's page is shown; selfTitles below lists the same three in the
     * order the own-profile pager uses, so each title stays aligned with its fragment.
     */
    val titles = arrayOf("帖子", "评论", "赞过")
    private val selfTitles = arrayOf("赞过", "帖子", "评论")
    /**
     * Filled once in initTab in the same order as the titles passed to the adapter; positions from
     * TabLayout index straight into it.
     */
    private val fragments: java.util.ArrayList<Fragment> = java.util.ArrayList()
    private var fragmentAdapter: FragmentAdapter? = null


    private var nickname: String = ""
    private var headpic: String = ""
    private var author_id: String = ""
    private var authorGender: Int = 0
    private var masterId = ""
    /**
     * Lower-case MD5 of the OAID, set in initPersonalAd and sent with the user info, follow and ad
     * requests.
     */
    private var deviceId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //禁止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_layout_personal)
        // The view model is built directly from the factory, so it is not looked up through a
        // ViewModelStore and is not kept across recreation.
        viewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            VideoListData::class.java
        )
        openAndroidLStyle()

        // Removed again in onDestroy; the offset callbacks drive the header fade and the status
        // bar icon color.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)
        initTab()
        initToolbar()
        initPersonalAd()
        // Must run after initTab and initPersonalAd, which set masterId and deviceId; before them
        // both would still be empty strings.
        viewModel?.fetchUserInfo(deviceId, masterId)
        // A null value leaves the views as they are; otherwise is_follow equal to 1 checks both
        // follow boxes and any other value unchecks both.
        viewModel?.userInfoData?.observe(this, Observer { userInfoData ->
            userInfoData?.let { user ->
                findViewById<TextView>(R.id.likes).text = NumberUtil.number2String(user.like)
                findViewById<TextView>(R.id.fanNum).text = NumberUtil.number2String(user.fan)
                findViewById<TextView>(R.id.focusNum).text = NumberUtil.number2String(user.follow)
                if (user.is_follow == 1) {
                    findViewById<CheckBox>(R.id.follow).isChecked = true
                    findViewById<CheckBox>(R.id.smallFollow).isChecked = true
                } else {
                    findViewById<CheckBox>(R.id.follow).isChecked = false
                    findViewById<CheckBox>(R.id.smallFollow).isChecked = false
                }
            }
        })
    }

    /**
     * Two independent sources feed the ad area: personalAdConfig decides whether the ad layout is
     * shown and what a click does, and personalAdData supplies the images for the strip.
     */
    private fun initPersonalAd() {
        findViewById<ConstraintLayout>(R.id.adImageLayout).setOnClickListener(this)
        // deviceId is assigned here, so it is only valid once this method has run.
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(this))
        val channelName = ManifestValueUtil.getREPL_CHANNEL_NAME(this)
        val appName = AppInfoUtils.getAppName(this)
        viewModel?.fetchAd(deviceId, channelName, appName, "6")

        // With config data present the banner view is hidden, the taller ad header is shown, the
        // config is kept for clicks and one show report is sent plus an adshow tracking event.
        viewModel?.personalAdConfig?.observe(this, Observer { adConfigBean ->
            if (adConfigBean?.data != null) {
                findViewById<PangolinBannerAdView>(R.id.pangolinBannerView).visibility = View.GONE
                showAdLayout()
                adModel = adConfigBean
                HttpPost().adPost(
                    "show", deviceId, adConfigBean.data.app.adid
                )
                //神策广告曝光事件上传
                SensorsDataUtil.trackAppCustom(
                    ManifestValueUtil.getREPL_CHANNEL_NAME(this),
                    "adshow", adConfigBean.data.app.adid, "6", this
                )
            }
        })
        viewModel?.fetchPersonalAd()
        viewModel?.personalAdData?.observe(this, Observer { item ->
            // The strip shows five images, so fewer are treated like none.
            if ((item.imgs?.size ?: 0) >= 5) {
                Glide.with(baseContext).load(Uri.parse(item.imgs[0])).centerCrop()
                    .into(findViewById<ImageView>(R.id.image1))
                Glide.with(baseContext).load(Uri.parse(item.imgs[1])).centerCrop()
                    .into(findViewById<ImageView>(R.id.image2))
                Glide.with(baseContext).load(Uri.parse(item.imgs[2])).centerCrop()
                    .into(findViewById<ImageView>(R.id.image3))
                // The last two images are blurred through Glide's bitmap transform, while the
                // first three are only center-cropped.
                Glide.with(baseContext).load(Uri.parse(item.imgs[3])).centerCrop()
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(12, 1)
                        )
                    )
                    .into(findViewById<ImageView>(R.id.image4))
                Glide.with(baseContext).load(Uri.parse(item.imgs[4])).centerCrop()
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(12, 1)
                        )
                    )
                    .into(findViewById<ImageView>(R.id.image5))

            } else {
                // The config and image observers can fire in either order, so whichever of
                // showAdLayout or hideAdLayout runs last sets the final layout.
                hideAdLayout()
            }
        })

    }



    /**
     * Shrinks the header to 288dp and moves the guideline to half height, hiding the divider and
     * ad strip; showAdLayout is its exact counterpart with 368dp and 0.4.
     */
    private fun hideAdLayout() {
        findViewById<Guideline>(R.id.guideline3).setGuidelinePercent(0.5f)
        val coordinatorLayout = findViewById<ConstraintLayout>(R.id.coordinator)
        val layoutParams =
            coordinatorLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.height = DensityUtil.dip2px(this, 288f)
        findViewById<ConstraintLayout>(R.id.coordinator).layoutParams = layoutParams
        findViewById<View>(R.id.divider3).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.adImageLayout).visibility = View.GONE
    }

    /**
     * Gives the header 80dp more than the hidden state (368 versus 288) to hold the ad strip, and
     * raises the guideline to 40% of the height.
     */
    private fun showAdLayout() {
        findViewById<Guideline>(R.id.guideline3).setGuidelinePercent(0.4f)
        val coordinatorLayout = findViewById<ConstraintLayout>(R.id.coordinator)
        val layoutParams =
            coordinatorLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.height = DensityUtil.dip2px(this, 368f)
        findViewById<ConstraintLayout>(R.id.coordinator).layoutParams = layoutParams
        findViewById<View>(R.id.divider3).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.adImageLayout).visibility = View.VISIBLE
    }

    /**
     * Binds the close, follow, fans, following and likes views; on the user's own page the two
     * follow boxes are made invisible so they cannot be tapped.
     */
    private fun initToolbar() {
        // 区分自己
        if (intent.getBooleanExtra("isSelf", false)) {
            findViewById<CheckBox>(R.id.smallFollow).visibility = View.INVISIBLE
            findViewById<CheckBox>(R.id.follow).visibility = View.INVISIBLE
        } else {
            findViewById<CheckBox>(R.id.smallFollow).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.follow).visibility = View.VISIBLE
        }

        //关闭图标
        findViewById<ImageView>(R.id.smallCloseImage).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //关闭图标
        findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //关注
        findViewById<CheckBox>(R.id.follow).setOnClickListener {
            // A CheckBox toggles itself before the click listener runs, so checked here means the
            // user has just followed; an uncheck goes through the confirm dialog instead of
            // unfollowing at once.
            val follow = findViewById<CheckBox>(R.id.follow).isChecked
            if (follow) {
                updateCheckBox(true)
            } else if (!follow) {
                showAlertDialog(it.id)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //小 关注
        findViewById<CheckBox>(R.id.smallFollow).setOnClickListener {
            val followSmall = findViewById<CheckBox>(R.id.smallFollow).isChecked
            if (followSmall) {
                updateCheckBox(true)
            } else if (!followSmall) {
                showAlertDialog(it.id)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //赞过
        findViewById<LinearLayout>(R.id.likeLayout).setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //粉丝
        findViewById<LinearLayout>(R.id.fanLayout).setOnClickListener {
            // The fans and following entries open the same FollowActivity and differ only in the
            // "event" extra.
            val intent = Intent(this@PersonalActivity, FollowActivity::class.java)
            intent.putExtra("event", "粉丝")
            intent.putExtra("masterId", masterId)
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //关注
        findViewById<LinearLayout>(R.id.followLayout).setOnClickListener {
            val intent = Intent(this@PersonalActivity, FollowActivity::class.java)
            intent.putExtra("event", "关注")
            intent.putExtra("masterId", masterId)
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Sends the follow request and keeps both checkboxes and their labels in step, then adjusts
     * the fan count shown locally without waiting for the server.
     */
    private fun updateCheckBox(followState: Boolean) {
        viewModel?.follow(followState, deviceId, masterId)
        findViewById<CheckBox>(R.id.smallFollow).isChecked = followState
        findViewById<CheckBox>(R.id.follow).isChecked = followState

        // For example, 999 fans become 1000 on follow and 998 on unfollow. Before the user info
        // has loaded there is no count to adjust; the one it brings is shown when it arrives.
        val user = viewModel!!.userInfoData.value
        var fans = user?.fan ?: 0
        if (followState) {
            findViewById<CheckBox>(R.id.smallFollow).text = "已关注"
            findViewById<CheckBox>(R.id.follow).text = "已关注"
            fans++
        } else if (!followState) {
            fans--
            findViewById<CheckBox>(R.id.smallFollow).text = "关注"
            findViewById<CheckBox>(R.id.follow).text = "关注"
        }
        // The labels above are updated even when no user info has loaded yet; only the count
        // change is skipped.
        user ?: return
        user.fan = fans
        findViewById<TextView>(R.id.fanNum).text = NumberUtil.number2String(fans)
    }

    /**
     * 初始化 Tab
     */
    private fun initTab() {
        //获取传递的参数
        nickname = intent?.getStringExtra("nickName") ?: ""
        headpic = intent?.getStringExtra("avatar") ?: ""
        author_id = intent?.getStringExtra("authorId") ?: ""
        masterId = intent?.getStringExtra("masterId") ?: ""
        authorGender = intent?.getIntExtra("gender", 0) ?: 0

        // Each header image is loaded twice, once for the collapsed toolbar avatar and once for
        // the expanded one, both cropped to a circle.
        if (!TextUtils.isEmpty(headpic)) {
            Glide.with(this).load(Uri.parse(headpic)).fitCenter()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.smallAvatar))
            Glide.with(this).load(Uri.parse(headpic)).fitCenter()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.avatar))
        }
        if (!TextUtils.isEmpty(nickname)) {
            findViewById<TextView>(R.id.nickName).text = nickname
            findViewById<TextView>(R.id.smallNickName).text = nickname
        }
        // Only 0 picks the men icon; any other gender value, including an unknown one, shows the
        // woman icon.
        val genderImg: Int = if (authorGender == 0) R.mipmap.icon_men else R.mipmap.icon_woman
        findViewById<ImageView>(R.id.gender).setImageResource(genderImg)

        // The same Bundle instance is given as arguments to all three fragments.
        val bundle = Bundle()
        bundle.putString("nickName", nickname)
        bundle.putString("avatar", headpic)
        bundle.putString("authorId", author_id)
        bundle.putString("masterId", masterId)

        //Post Fragment
        postFragment = PostFragment()
        postFragment!!.arguments = bundle

        //Comment Fragment
        commentFragment = CommentFragment()
        commentFragment!!.arguments = bundle

        //SupportFragment
        supportFragment = SupportFragment()
        supportFragment!!.arguments = bundle

        //区分自己
        fragments.apply {
            // On the user's own page the liked fragment comes first, so the page at position 0
            // differs from another author's page, where posts come first.
            if (intent.getBooleanExtra("isSelf", false)) {
                this.add(supportFragment!!)
                this.add(postFragment!!)
                this.add(commentFragment!!)
                fragmentAdapter = FragmentAdapter(supportFragmentManager, this, selfTitles)
                findViewById<ViewPager>(R.id.viewPager).adapter = fragmentAdapter
            } else {
                this.add(postFragment!!)
                this.add(commentFragment!!)
                this.add(supportFragment!!)
                fragmentAdapter = FragmentAdapter(supportFragmentManager, this, titles)
                findViewById<ViewPager>(R.id.viewPager).adapter = fragmentAdapter
            }
        }
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        // A limit of 2 keeps all three pages attached, so switching tabs does not recreate any
        // fragment.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size - 1
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // start and pause go to the post or liked fragment at that position, whichever
                // order the page uses; the comment page gets neither call.
                currentPage = tab.position
                if (fragments[currentPage] == postFragment) {
                    postFragment?.start()
                } else if (fragments[currentPage] == supportFragment) {
                    supportFragment?.start()
                }
                //神策Tab 点击事件
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            // TabLayout reports the unselect before the new selection, so currentPage still holds
            // the page being left and that fragment is the one paused.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (fragments[currentPage] == postFragment) {
                    postFragment?.pause()
                } else if (fragments[currentPage] == supportFragment) {
                    supportFragment?.pause()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Mirrors the tab listener so that the post or liked page, when showing, follows the
        // activity's resume and pause.
        if (fragments[currentPage] == postFragment) {
            postFragment?.start()
        } else if (fragments[currentPage] == supportFragment) {
            supportFragment?.start()
        }
    }

    /**
     * Pauses the same fragment that onResume starts; the comment page gets neither call.
     */
    override fun onPause() {
        super.onPause()
        if (fragments[currentPage] == postFragment) {
            postFragment?.pause()
        } else if (fragments[currentPage] == supportFragment) {
            supportFragment?.pause()
        }
    }


    /**
     * Unregisters the listener added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<AppBarLayout>(R.id.appBarLayout).removeOnOffsetChangedListener(this)
    }

    /**
     * 防止在有评论的情况下点击返回键时会直接退出页面
     * @param page 评论区所在的页面: 0 for the post page and 2 for the liked page, as they stand on
     * another author's profile
     */
    fun showComment(page: Int) {
        // Any page value other than 0 or 2 is ignored.
        if (page == 0) {
            this.firstPageHasComment = true
        } else if (page == 2) {
            this.thirdPageHasComment = true
        }
    }

    /**
     * 防止在有评论的情况下点击返回键时会直接退出页面
     * @param page 评论区所在的页面
     */
    fun hideComment(page: Int) {
        if (page == 0) {
            this.firstPageHasComment = false
        } else if (page == 2) {
            this.thirdPageHasComment = false
        }
    }

    /**
     * Back is handed to a fragment only when its flag is set and that fragment is the page
     * showing; for example, with firstPageHasComment true but the comment tab selected, the
     * activity closes normally.
     */
    override fun onBackPressed() {
        if (firstPageHasComment && fragments[currentPage] == postFragment) {
            postFragment?.onKeyBackDown()
            return
        }
        if (thirdPageHasComment && fragments[currentPage] == supportFragment) {
            supportFragment?.onKeyBackDown()
            return
        }
        super.onBackPressed()
    }

    /**
     * Reports the click, then either shows an in-app landing fragment or opens the ad URL; any
     * exception aborts the rest of the steps, but the view click is still tracked at the end.
     */
    override fun onClick(v: View) {
        if (adModel != null) {
            try {
                if (adModel?.data?.app?.adid != null) {
                    HttpPost().feedAdPost(
                        "click", deviceId, adModel!!.data.app.adid
                    )
                }
                // Only target_type "1" uses the landing fragment; any other value, null included,
                // goes to the external VIEW intent.
                if (adModel?.data?.app?.target_type == "1") {
                    val landingFragment = LandingFragment()
                    val bundle = Bundle()
                    bundle.putString("appLogoUrl", adModel!!.data.app.icon)
                    bundle.putString("coverImage", "")
                    var appName = adModel!!.data.app.title
                    // Replaces the literal {{appname}} placeholder in the ad title with this app's
                    // own name before it is shown.
                    if (appName != null && appName.contains("{{appname}}")) {
                        appName = appName.replace("{{appname}}", getString(R.string.app_name))
                    }
                    bundle.putString("appName", appName)
                    bundle.putString("appDescribe", adModel!!.data.app.desc)
                    bundle.putString("appDownloadUrl", adModel!!.data.app.url)
                    bundle.putString("appId", adModel!!.data.app.app_id)
                    bundle.putInt("localIcon", adModel!!.data.app.local_icon)
                    bundle.putInt("width", 0)
                    bundle.putInt("height", 0)
                    landingFragment.arguments = bundle
                    val activityFragmentManager = supportFragmentManager
                    val fragmentTransaction = activityFragmentManager.beginTransaction()
                    // The fragment is added with a tag and no container, so it shows no view in
                    // the layout unless it displays itself, for example as a dialog.
                    fragmentTransaction.add(landingFragment, "LandingFragment")
                    fragmentTransaction.commitAllowingStateLoss()
                } else {
                    // Lets the system pick an app to handle the ad URL; if none can, startActivity
                    // throws and the catch below skips the adclick tracking.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url = Uri.parse(adModel!!.data.app.url)
                    intent.data = content_url
                    startActivity(intent)
                }
                val channelName = ManifestValueUtil.getREPL_CHANNEL_NAME(this)
                SensorsDataUtil.trackAppCustom(
                    channelName,
                    "adclick", adModel!!.data.app.adid, "6", this
                )
            } catch (e: java.lang.Exception) {
                // The error is only printed, so a failed ad click leaves the page unchanged.
                e.printStackTrace()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 适配android版本 5.0 以上的手机 可以设置状态栏颜色
     */
    private fun openAndroidLStyle() {
        // From Lollipop the layout draws under a transparent status bar; on KitKat only the
        // translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     *
     * @param appBarLayout AppBarLayout
     * @param verticalOffset 偏移量
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is zero when fully expanded and grows negative as the header collapses,
        // so its absolute value is the distance collapsed.
        val offset = abs(verticalOffset)
        val scrollRange = appBarLayout.totalScrollRange
        val half = (scrollRange / 2).toFloat()
        if (offset == (scrollRange / 2)) {
            changeStatusColor = true
        }

        // With a scroll range of 400 and an offset of 250, alpha is 0.625, so the large follow box
        // is hidden and the toolbar fully shown; at 150 it is 0.375 and the reverse holds.
        val alpha = offset / scrollRange.toFloat()
        if (alpha > 0.5) {
            findViewById<CheckBox>(R.id.follow).alpha = (0).toFloat()
            findViewById<Toolbar>(R.id.toolbar).alpha = 1f
        } else {
            findViewById<CheckBox>(R.id.follow).alpha = 1f
            findViewById<Toolbar>(R.id.toolbar).alpha = (0).toFloat()
            findViewById<ConstraintLayout>(R.id.contentLayout).alpha = 1f
        }

        // With range 400 the half is 200: offset 170 gives 0.85, above 0.8, so light icons are
        // set; offset 100 gives 0.5 and no change; offset 250 gives (400-250)/200 = 0.75, so dark
        // icons; offset 380 gives 0.1, so no call.
        if (offset < half) {
            if (offset / half > 0.8) {
                setCommonUI(false)
            }
        } else {
            if ((scrollRange - offset).toFloat() / half > 0.2) {
                setCommonUI(true)
            }
        }
    }

    /**
     * 设置设置状态栏背景色为黑色时的字色 兼容手机
     * @param isDark 是否为暗色
     */
    private fun setCommonUI(isDark: Boolean) {
        // The light-status-bar flag exists only from Android M, so older versions keep their
        // default icon color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            val ui = decor.systemUiVisibility
            var flag: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (isDark) {
                // The flag is written only when it would change, so the many offset callbacks
                // during a scroll do not reset the visibility each frame.
                if (decor.systemUiVisibility != ui or flag) decor.systemUiVisibility =
                    (ui or flag)
            } else {
                if (decor.systemUiVisibility != ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                ) decor.systemUiVisibility =
                    (ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        }
    }

    /**
     * The click has already unchecked the tapped box; re-checking it keeps the page showing
     * followed until the user confirms, and cancel leaves it that way.
     */
    private fun showAlertDialog(viewID: Int) {
        if (viewID == findViewById<CheckBox>(R.id.follow).id) {
            findViewById<CheckBox>(R.id.follow).isChecked = true
        } else if (viewID == findViewById<CheckBox>(R.id.smallFollow).id) {
            findViewById<CheckBox>(R.id.smallFollow).isChecked = true
        }

        val alertDialog = AlertDialog.Builder(this)
            .setMessage("是否取消关注该用户？")
            .setPositiveButton(getString(R.string.confirm)) { dialogInterface, which ->
                updateCheckBox(false)
                dialogInterface.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
            }//设置点击确定按钮后的响应事件
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, which ->
                dialogInterface.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which)
            }//设置点击取消按钮后的响应事件
            .create()
        // The dialog buttons are styled after show because AlertDialog creates them only once it
        // is shown.
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.pink))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.black3))
    }
}
