/*
 * Runs a vertical, one-page-at-a-time video feed in which the page the user settles on plays and
 * the page they leave is released. onCreate builds the pager layout manager and registers this
 * fragment as its listener. onCreateView wires the RecyclerView, the adapter, pull-to-refresh and
 * the VideoListData observers, which feed each emitted list into the adapter. The pager callbacks
 * call playVideo and releaseVideo, and lastPosition records the page last played so that pause,
 * resume and the ad callbacks find its view holder. Once a video starts rendering, an ad request
 * for position 8 runs, falls back to a request for position 1, and fills the ad row of the current
 * page on the UI thread.
 */
package com.syrerix.videobilibiliplayer.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.privalio.sdk.baseutils.appinfo.AppInfoUtils;
import com.privalio.sdk.baseutils.log.Logs;
import com.privalio.sdk.baseutils.md5.MD5Util;
import com.google.gson.Gson;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.adapter.VideoOneAdapter;
import com.syrerix.videobilibiliplayer.callback.OnBlurClickCallback;
import com.syrerix.videobilibiliplayer.config.AppConfig;
import com.syrerix.videobilibiliplayer.constant.ADConstants;
import com.syrerix.videobilibiliplayer.model.ADConfigBean;
import com.syrerix.videobilibiliplayer.model.LookVideoModel;
import com.syrerix.videobilibiliplayer.model.LookVideoModelResults;
import com.syrerix.videobilibiliplayer.model.UnEncodeModel;
import com.syrerix.videobilibiliplayer.model.VideoModel;
import com.syrerix.videobilibiliplayer.network.HttpPost;
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil;
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil;
import com.syrerix.videobilibiliplayer.ui.PersonalActivity;
import com.syrerix.videobilibiliplayer.ui.dialog.CommentDialog;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.ui.pagerlayoutmanager.OnViewPagerListener;
import com.syrerix.videobilibiliplayer.ui.pagerlayoutmanager.ViewPagerLayoutManager;
import com.syrerix.videobilibiliplayer.utils.CountDownUtils;
import com.syrerix.videobilibiliplayer.utils.DensityUtil;
import com.syrerix.videobilibiliplayer.utils.GenerateToken;
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil;
import com.syrerix.videobilibiliplayer.utils.NumberUtil;
import com.syrerix.videobilibiliplayer.utils.RSAUtils;
import com.fh.wifisecretary.utils.SpUtil;
import com.fh.wifisecretary.utils.ToastUtils;
import com.syrerix.videobilibiliplayer.utils.VideoListData;
import com.syrerix.videobilibiliplayer.widget.DcTextViewRunNumber;
import com.syrerix.videobilibiliplayer.widget.VipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频页
 */
public class VideoNewFragment extends KLazyFragment implements OnViewPagerListener {
    float TotalTime = 0f;
    boolean mStart = false;
    /**
     * Built in onCreate, before onCreateView, so that initView can attach it to the RecyclerView;
     * its callbacks (onInitComplete, onPageSelected, onPageRelease) drive all playback in this
     * fragment.
     */
    ViewPagerLayoutManager pagerLayoutManager;
    VideoOneAdapter videoAdapter;
    int mPage = 1;
    private FrameLayout parent;
    private List<VideoModel.DataBean> videoList = new ArrayList<>();
    /**
     * Page number sent with list requests. Pull-to-refresh resets it to 1, and onPageSelected
     * pre-increments it when the last page is reached, so the first bottom load asks for page 2,
     * the next for page 3, and so on.
     */
    private int currentPage = 1;
    private VideoListData videoListData;
    RecyclerView recyclerView;
    private static final String TAG = "";
    String mType;
    /**
     * Countdown for the current position-1 ad card, created in adBannerApi; onPageRelease cancels
     * it and sets it to null, and onDestroy cancels it, so its onFinish does not restyle a page
     * that is no longer shown.
     */
    private CountDownUtils countDownUtils;
    ImageView mSign;
    TextView mSignText;
    RelativeLayout mRlSign;
    int Coin;
    private RefreshLayout refreshLayout;
    private AVLoadingIndicatorView loadingLayout;
    /**
     * isRefresh and isLoadMore tell the videoModels observer which pending UI state to finish;
     * isLoadMore is checked first and each flag is cleared once it has been handled.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    private CommentDialog dialog;
    /**
     * Latest config from adConfigLiveData, null until the first emission; showInterAd reads it,
     * and playVideo swallows any exception from that call, so without a config the interstitial is
     * skipped.
     */
    private ADConfigBean adConfigData;
    /**
     * Position of the page that last got past the view holder check in playVideo; pauseVideo,
     * restartVideo, splayVideo and both ad responses look up their view holder with it.
     */
    private int lastPosition = 0;
    /**
     * Gate for starting playback in playVideo: it starts true, a refresh or a blur dismiss sets it
     * back to true, and any page other than the first launch page forces it to true; playVideo
     * clears it just before it starts a video.
     */
    private boolean needPlay = true;
    DcTextViewRunNumber dcTextViewRunNumber;
    /**
     * One entry is picked at random after each accepted position-8 response and placed into the
     * address of the image loaded into gifBanner.
     */
    private int[] gifIndex = new int[]{3,8,13,17,37,44,48,60,65,66,72,76,79,83,84,94,97,106,108,112};

    // 设备唯一码
    String deviceId;
    // app渠道
    String channel;
    // app名称
    String appName;

    /**
     * Cleared whenever a data page is selected, and set in splayVideo once rendering has started
     * on a page that still has a view holder and has not completed.
     */
    boolean IsUnLock;

    /**
     * Reset to true at the start of each ad request and cleared by the first countdown tick that
     * reaches 1000 ms or less, so the button colour fade runs at most once per ad card.
     */
    boolean hasAnimateColor = true;

    /**
     * Only the layout manager is set up here, since views do not exist yet; mType is reset to an
     * empty string on each creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = "";


        // Vertical orientation, so each item fills the screen and a swipe up or down moves by one
        // page.
        pagerLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);

        // Registers this fragment so the page-change callbacks below fire; it must precede
        // setLayoutManager in initView so no callback is missed.
        pagerLayoutManager.setOnViewPagerListener(this);
    }

    /**
     * Requires onCreateView to have run, since it uses loadingLayout and videoListData. isRefresh
     * is set before the request, so the next list emission hides the loading spinner, finishes the
     * refresh and passes true to updateAll.
     */
    @Override
    public void fetchData() {
        isRefresh = true;
        loadingLayout.show();
        videoListData.fetchAdConfig(deviceId, channel, appName, "9", "", true);
    }

    /**
     * Reset to false each time playVideo reaches its view holder; restartVideo and splayVideo act
     * only while it is false.
     */
    boolean isCompletion;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_one, null);
        // Calling create on the factory directly builds a new VideoListData each time the view is
        // created, instead of taking one held in a ViewModelStore.
        videoListData = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(VideoListData.class);
        recyclerView = rootView.findViewById(com.fh.wifisecretary.R.id.recyclerView);
        loadingLayout = rootView.findViewById(com.fh.wifisecretary.R.id.loadingLayout);
        parent = rootView.findViewById(R.id.parent);
        mSign = rootView.findViewById(R.id.sign);
        mSignText = rootView.findViewById(R.id.sign_text);
        mRlSign = rootView.findViewById(R.id.rl_sign);

        refreshLayout = rootView.findViewById(com.fh.wifisecretary.R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));

        // The device id is the lower-case MD5 of the OAID and is sent with the list, like and ad
        // requests.
        deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(requireContext()));
        channel = ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext());
        appName = AppInfoUtils.getAppName(requireContext());

        // A pull resets paging to page 1 and marks the request as a refresh, so the observer
        // treats the reply as a fresh list instead of an appended page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                currentPage = 1;
                videoListData.getVideoListData("", deviceId, true, currentPage);
            }
        });
        // The footer's load-more is turned off and its listener only closes the footer; further
        // pages are requested from onPageSelected when the pager reports the bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });

        initView();
        return rootView;
    }

    private void initView(){
        // When the finger lifts during a drag on the first page, whose top child sits exactly at y
        // 0, and the list can still scroll down, stopScroll halts the motion. The listener always
        // returns false, so the RecyclerView still gets the event.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && pagerLayoutManager.findSnapPosition() == 0 && recyclerView.getChildAt(0).getY() == 0f) {
                    if (recyclerView.canScrollVertically(1)) {
                        recyclerView.stopScroll();
                        return false;
                    }
                }
                return false;
            }
        });
        // The adapter takes the RecyclerView as well as the activity, so it must be built after
        // the view lookups in onCreateView.
        videoAdapter = new VideoOneAdapter(getActivity(), recyclerView);
        recyclerView.setLayoutManager(pagerLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning off change animations makes item updates rebind in place instead of running the
        // default cross-fade over the playing page.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Every callback indexes into videoListData.videoModels rather than the adapter, so a
        // position is valid only while both lists keep the same order and length.
        videoAdapter.setOnItemClickListenerl(new VideoOneAdapter.OnItemClickListener() {
            @Override
            public void support(int position, ImageView concernImage, TextView textView) {
                // Analytics is wrapped separately, so a missing userinfo here does not stop the
                // like toggle below.
                try {
                    SensorsDataUtil.trackVideoClick(videoListData.videoModels.getValue().get(position).getId(),videoListData.videoModels.getValue().get(position).getTitle(),
                            ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),videoListData.videoModels.getValue().get(position).getUserinfo().getAuthor_id(),
                            videoListData.videoModels.getValue().get(position).getUserinfo().getNickname(),"likeClick");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Toggles the like optimistically: the request is sent and the local model and
                // views change at once, without waiting for a reply. For example, a liked video
                // with 120 likes becomes unliked, and the stored and shown count becomes 119.
                if (videoListData.videoModels.getValue().get(position).getIs_like() == 1){
                    videoListData.support(false,deviceId,videoListData.videoModels.getValue().get(position).getVideo_id());
                    concernImage.setImageResource(R.mipmap.icon_dz);
                    videoListData.videoModels.getValue().get(position).setIs_like(0);
                    int i = videoListData.videoModels.getValue().get(position).getLikes() - 1;
                    videoListData.videoModels.getValue().get(position).setLikes(i);
                    textView.setText(NumberUtil.number2String(i));
                } else {
                    // Like path: plays the support animation, switches to the filled icon and adds
                    // one, so 119 becomes 120.
                    videoListData.support(true,deviceId,videoListData.videoModels.getValue().get(position).getVideo_id());
                    Animation loadAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_support);
                    concernImage.startAnimation(loadAnimation);
                    concernImage.setImageResource(R.mipmap.icon_dz1);
                    videoListData.videoModels.getValue().get(position).setIs_like(1);
                    int i = videoListData.videoModels.getValue().get(position).getLikes() + 1;
                    videoListData.videoModels.getValue().get(position).setLikes(i);
                    textView.setText(NumberUtil.number2String(i));
                }
            }

            @Override
            public void comment(int position) {
                try {
                    SensorsDataUtil.trackVideoClick(videoListData.videoModels.getValue().get(position).getId(),videoListData.videoModels.getValue().get(position).getTitle(),
                            ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),videoListData.videoModels.getValue().get(position).getUserinfo().getAuthor_id(),
                            videoListData.videoModels.getValue().get(position).getUserinfo().getNickname(),"commentClick");
                    // The dialog gets the video id and the current comment count, and is anchored
                    // to the bottom of the root frame; any failure, such as a bad position, is
                    // only printed.
                    dialog = new CommentDialog(requireActivity(), videoListData.videoModels.getValue().get(position).getVideo_id(), videoListData.videoModels.getValue().get(position).getComments(), parent);
                    dialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void share(int position) {
                try {
                    SensorsDataUtil.trackVideoClick(videoListData.videoModels.getValue().get(position).getId(),videoListData.videoModels.getValue().get(position).getTitle(),
                            ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),videoListData.videoModels.getValue().get(position).getUserinfo().getAuthor_id(),
                            videoListData.videoModels.getValue().get(position).getUserinfo().getNickname(),"shareClick");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void avatar(int position) {
                try {
                    SensorsDataUtil.trackVideoClick(videoListData.videoModels.getValue().get(position).getId(),videoListData.videoModels.getValue().get(position).getTitle(),
                            ManifestValueUtil.getREPL_CHANNEL_NAME(requireContext()),videoListData.videoModels.getValue().get(position).getUserinfo().getAuthor_id(),
                            videoListData.videoModels.getValue().get(position).getUserinfo().getNickname(),"avatarClick");
                    // Opens the author's page with five extras taken from the item's userinfo; a
                    // missing userinfo throws and is caught, so no page opens.
                    VideoModel.DataBean.UserBean personInfo = videoListData.videoModels.getValue().get(position).getUserinfo();
                    Intent intent = new Intent(requireActivity(), PersonalActivity.class);
                    intent.putExtra("avatar", personInfo.getHeadpic());
                    intent.putExtra("gender", personInfo.getSex());
                    intent.putExtra("nickName", personInfo.getNickname());
                    intent.putExtra("authorId", personInfo.getAuthor_id());
                    intent.putExtra("masterId",personInfo.getMaster_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Must run after the adapter exists, because the list observer calls videoAdapter on the
        // first emission.
        initObserver();

    }

    private void initObserver() {
        // Both observers are tied to the fragment itself as LifecycleOwner and receive the current
        // value when they become active.
        videoListData.videoModels.observe(this, new Observer<List<VideoModel.DataBean>>() {
            @Override
            public void onChanged(List<VideoModel.DataBean> dataBeans) {
                //结束刷新
                boolean needNotify = false;
                // Load-more is handled before refresh, so if both flags were set only the
                // load-more state is finished on this emission.
                if (isLoadMore) {
                    refreshLayout.finishLoadMore(true);
                    isLoadMore = false;
                } else if (isRefresh) {
                    // After a refresh the first page must be allowed to start playing again, and
                    // true is passed to updateAll for this emission only.
                    needPlay = true;
                    loadingLayout.hide();
                    refreshLayout.finishRefresh(true);
                    isRefresh = false;
                    needNotify = true;
                }
                // A null or empty list only shows a toast; the spinner and refresh header were
                // already closed above, so they do not stay on screen.
                if (dataBeans == null || dataBeans.size() == 0) {
                    new ToastUtils(requireContext()).show("请检查网络");
                    return;
                }
                // updateAll runs before addData with the flag chosen above: true after a refresh,
                // false for the first load or a load-more.
                videoAdapter.updateAll(needNotify);
                videoAdapter.addData(dataBeans);
                recyclerView.smoothScrollBy(1, 1);
            }
        });
        videoListData.adConfigLiveData.observe(this, new Observer<ADConfigBean>() {
            @Override
            public void onChanged(ADConfigBean adConfigBean) {
                // Stored for showInterAd, which compares its show_num with each page played.
                adConfigData = adConfigBean;
            }
        });
    }


    @Override
    public void onInitComplete() {
        // The pager has laid out its first page, so the first video is played without waiting for
        // a swipe.
        playVideo(0);

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Only entries that are VideoModel.DataBean start playback; other entries the adapter
        // returns still allow the bottom check below.
        Object baseEntity = videoAdapter.getDataByPosition(position);
        if (baseEntity instanceof VideoModel.DataBean) {
            IsUnLock = false;
            playVideo(position);
        }
        if (isBottom) {
            //加载数据
            int page = ++currentPage;
            isLoadMore = true;
            videoListData.getVideoListData("", deviceId, false, page);
        }
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // The player is released first, then the ad countdown is stopped, so its onFinish cannot
        // restyle this page after it has left the screen.
        releaseVideo(position);
        if (countDownUtils != null){
            countDownUtils.cancel();
            countDownUtils = null;
        }
        // Puts the ad card back into its compact look (38 dp icon, white title, white backgrounds)
        // so a reused holder starts from the same state that adBannerApi sets before its
        // countdown. A null holder for a page already off screen throws and is ignored.
        if (position >= 0){
            try {
                VideoOneAdapter.VideoViewHolder viewHolder = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                viewHolder.coverImage.setVisibility(View.VISIBLE);
                viewHolder.tv_down.setVisibility(View.VISIBLE);
                viewHolder.tv_down1.setVisibility(View.GONE);
                viewHolder.ll_ad.setBackgroundResource(R.drawable.dialog_bg_white5);
                viewHolder.tv_adTitle.setTextColor(getResources().getColor(R.color.white));
                viewHolder.tv_down.setBackgroundResource(R.drawable.dialog_bg_white7);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.adImage.getLayoutParams();
                layoutParams.width = DensityUtil.dip2px(requireContext(), 38);
                layoutParams.height = DensityUtil.dip2px(requireContext(), 38);
                viewHolder.adImage.setLayoutParams(layoutParams);

            }catch (Exception e){

            }

        }
    }

    /**
     * Shows the interstitial only on the page whose index equals show_num; for example, with
     * show_num 5 only position 5 triggers it. A null config throws, and playVideo swallows that.
     * The fragment is added to the activity's fragment manager with commitAllowingStateLoss, so it
     * can be committed after state is saved, at the cost of the transaction not being restored.
     */
    private void showInterAd(int position) throws Exception {
        if (adConfigData.data.app.show_num != position){
            return;
        }
        InterFragment interFragment = new InterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("adPosition",adConfigData.data.app.adPosition);
        bundle.putString("bigIcon",adConfigData.data.app.big_icon);
        bundle.putString("appName",adConfigData.data.app.title);
        bundle.putString("appLogoUrl",adConfigData.data.app.icon);
        bundle.putString("adContent",adConfigData.data.app.desc);
        bundle.putString("adLink",adConfigData.data.app.url);
        bundle.putString("adOpenType",adConfigData.data.app.target_type);
        bundle.putString("adId",adConfigData.data.app.adid);
        bundle.putString("appId",adConfigData.data.app.app_id);
        bundle.putInt("localIcon",adConfigData.data.app.local_icon);
        interFragment.setArguments(bundle);
        FragmentManager childFragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(interFragment,"InterFragment");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * 播放
     *
     * @param position
     */
    private void playVideo(int position) {
        // Marks the item as seen and records its URL before the view holder check, so the record
        // is made even when no holder exists yet.
        Logs.e("start playVideo");
        // The isLook flag keeps a URL from being appended twice while the item stays in this list.
        if (!videoListData.videoModels.getValue().get(position).isLook()) {
            videoListData.videoModels.getValue().get(position).setLook(true);
            String local = SpUtil.getInstance().getStringValue(SpUtil.LocalVideo);
            String video_url = videoListData.videoModels.getValue().get(position).getVideo_url();
            LookVideoModel lookVideoModel = new LookVideoModel(video_url);
            Gson gson = new Gson();
            String videoData;
            // With nothing stored yet, a wrapper holding one entry is written; otherwise the
            // stored JSON is parsed, one entry is appended and the whole list is written back. For
            // example, a stored list with URLs a and b becomes a, b, c.
            if (TextUtils.isEmpty(local)) {
                List<LookVideoModel> lookVideoModelList = new ArrayList<>();
                lookVideoModelList.add(lookVideoModel);
                videoData = gson.toJson(new LookVideoModelResults(lookVideoModelList));
            } else {
                LookVideoModelResults lookVideoModelResults = gson.fromJson(local, LookVideoModelResults.class);
                List<LookVideoModel> list = lookVideoModelResults.getList();
                list.add(lookVideoModel);
                lookVideoModelResults.setList(list);
                videoData = gson.toJson(lookVideoModelResults);
            }
            SpUtil.getInstance().setStringValue(SpUtil.LocalVideo, videoData);
        }
        mStart = false;

        VideoOneAdapter.VideoViewHolder item = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        VideoModel.DataBean videoEntity = (VideoModel.DataBean)videoAdapter.getDataByPosition(position);
        // Returning here leaves lastPosition unchanged, so pause and restart still target the
        // previous page.
        if (item == null) return;
        // Only the very first play at position 0, with lastPosition still 0, keeps needPlay as it
        // is. Any later page, or a return to page 0 after moving on, forces playback.
        if (position != 0 || lastPosition > 0) {
            needPlay = true;
        }
        isCompletion= false;
        lastPosition = position;
        if (needPlay) {
            try {
                showInterAd(position);
            }catch (Exception e){

            }
            needPlay = false;

            if (item == null) return;

            // If the player is already running, it is not reset and no listeners are attached
            // again.
            if (item.videoView.isPlaying())
                return;
            showRewardAdView(position);

            // The path and all listeners are set before prepareAsync, so the prepared callback and
            // the render-start info are not missed.
            item.videoView.setVideoPath(videoEntity.getVideo_url());
            SensorsDataUtil.trackVideoPlay("videoPlay",videoEntity.getId(),videoEntity.getTitle(),"",videoEntity.getUserinfo().getAuthor_id(),videoEntity.getUserinfo().getNickname());

            item.videoView.setOnVideoPreparedListener(new ListVideoView.OnVideoPreparedListener() {
                @Override
                public void onPrepared(int width,int height) {
                    // showVipDialog decides whether the page must wait; when it returns true, the
                    // video is paused as soon as it is prepared.
                    boolean isAnimateColor = showVipDialog(position);
                    if (isAnimateColor){
                        pauseVideo();
                    }
                }
            });

            item.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    // Render start triggers splayVideo, which starts the ad requests for the
                    // current page.
                    if (i == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        splayVideo();
                    }
                    return false;
                }
            });
            try {
                item.videoView.setOnVideoCompletionListener(new ListVideoView.OnVideoCompletionListener() {
                    @Override
                    public void onCompletion() {
                        SensorsDataUtil.trackVideoPlay("videoPlayDone",videoEntity.getId(),videoEntity.getTitle(),"",videoEntity.getUserinfo().getAuthor_id(),videoEntity.getUserinfo().getNickname());

                        // Playback loops: each completion is tracked, and then the same video
                        // starts again.
                        item.videoView.restart();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            item.videoView.prepareAsync();

        }
    }

    /**
     * 释放
     *
     * @param position
     */
    private void releaseVideo(int position) {
        // A holder that is no longer laid out returns null and is skipped; otherwise the ad row is
        // hidden and the player is released while the view itself stays visible.
        Logs.e("start releaseVideo");
        VideoOneAdapter.VideoViewHolder itemView = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (itemView != null) {
            itemView.ll_ad.setVisibility(View.INVISIBLE);
            itemView.videoView.release();
            itemView.videoView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns true when playback should be paused. Flag off returns false. Flag on with a VIP
     * stored returns true only if the blur is shown, and the blur's dismiss callback then resumes
     * play. Flag on without VIP adds VipDialog and always returns true.
     */
    private boolean showVipDialog(int position) {
        if (!ADConstants.isShowThirdAdView()){
            return false;
        }
        boolean isAnimateColor = false;
        try {
            // A null holder throws here and is caught, leaving isAnimateColor false.
            VideoOneAdapter.VideoViewHolder videoViewHolder = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (videoViewHolder.blurView.isShowBlur()){
                isAnimateColor = true;
                videoViewHolder.blurView.setOnBlurClickCallback(new OnBlurClickCallback() {
                    @Override
                    public void dismiss() {
                        needPlay = true;
                        restartVideo();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // VIP status is read from the "isVip" preference, which defaults to false.
        if (SpUtil.getInstance().getBooleanValue("isVip", false)) {
            return isAnimateColor;
        }
        VipDialog vipDialog = new VipDialog();
        FragmentManager childFragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(vipDialog, "VipDialog");
        fragmentTransaction.commitAllowingStateLoss();
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page at lastPosition whenever the fragment leaves the foreground.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the third-party ad flag on and "hasVideoBlur" stored as true (its default),
        // resuming does not restart playback. Otherwise playback restarts only while the inherited
        // isUIVisible flag is true.
        if (ADConstants.isShowThirdAdView() && SpUtil.getInstance().getBooleanValue("hasVideoBlur",true)){
           return;
        }
        try {
            if (isUIVisible){
                restartVideo();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Fires when a video starts rendering: it first starts the ad requests, then marks the page
     * unlocked only if its holder still exists and it has not completed.
     */
    private void splayVideo() {
        adNewBannerApi();
        VideoModel.DataBean videoEntity = (VideoModel.DataBean) videoAdapter.getDataByPosition(lastPosition);
        if (lastPosition >= 0 && recyclerView.findViewHolderForLayoutPosition(lastPosition) != null && !isCompletion) {
            IsUnLock = true;
        }

    }


    private void adNewBannerApi(){
        // Allows the button colour fade again for the ad card this request may produce.
        hasAnimateColor= true;
        Logs.d("adApi start");
        String deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(getActivity()));
        String channel = ManifestValueUtil.getREPL_CHANNEL_NAME(getActivity());
        String appName = AppInfoUtils.getAppName(getActivity());
        long timeTedmap = System.currentTimeMillis();
        // The URL and the signed params string carry the same timestamp and the same fields, and
        // both use the appName field rather than the local variable. The params keys are in
        // alphabetical order, and GenerateToken signs that exact string for the token header.
        final String url = AppConfig.getDomain() + "config?device_id=" + deviceId + "&action=&position=" + 8
                + "&channel=" + channel + "&appname=" + this.appName + "&t=" + timeTedmap;
        final String params = "action=&appname=" + this.appName + "&channel=" + channel + "&device_id=" + deviceId
                + "&position=" + 8 + "&t=" + timeTedmap;
        SensorsDataUtil.trackAdRequest( "8");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(params))
                .get()
                .build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on a worker thread, which is why all view changes below are
        // posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SensorsDataUtil.trackAdRequestSuccess("8");
                Gson gson = new Gson();

                try {
                    // A reply with code 0 is decrypted with the embedded public key and wrapped as
                    // {data: ...} so it parses into ADConfigBean. Any other code, or any exception
                    // while parsing, decrypting or posting, falls back to adBannerApi.
                    UnEncodeModel unEncodeModel = gson.fromJson(response.body().string(), UnEncodeModel.class);

                    if (unEncodeModel.getCode() == 0) {
                        String decryptData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                        ADConfigBean data = gson.fromJson("{data:" + decryptData + "}", ADConfigBean.class);
                        data.data.app.adPosition = "8";
                        videoAdapter.setAdInfo(data);
                       // The holder is looked up on the worker thread with the lastPosition of
                       // that moment, and checked for null only once the posted runnable runs.
                       VideoOneAdapter.VideoViewHolder viewHolder = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(lastPosition);

                        // nextInt returns 0 up to length minus 1, so with 20 entries the index is
                        // 0 to 19 and every entry can be picked.
                        int randomInt = new Random().nextInt(gifIndex.length);
                        String s = "https://static.cdn.example/image/banner/"+gifIndex[randomInt]+".gif";
                        Log.e("111111111111111",s);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (viewHolder == null) {
                                    return;
                                }
                                viewHolder.gifText.setText("广告");
                                viewHolder.ll_ad.setVisibility(View.VISIBLE);
                                viewHolder.bannerContent.setVisibility(View.GONE);
                                viewHolder.gifContent.setVisibility(View.VISIBLE);
                                viewHolder.ll_ad.setBackgroundColor(Color.parseColor("#00000000"));
                                Glide.with(getActivity()).load(Uri.parse(s)).fitCenter().into(viewHolder.gifBanner);
                                // Without an ad id the banner is still shown, but no show event is
                                // tracked or posted.
                                if (TextUtils.isEmpty(data.data.app.adid)) {
                                    return;
                                }
                                SensorsDataUtil.trackAppCustom(ManifestValueUtil.getREPL_CHANNEL_NAME(getActivity()), "adshow", data.data.app.adid, "8", requireActivity());
                                new HttpPost().adPost("show", deviceId, data.data.app.adid);
                            }
                        });

                        // Returning here keeps the position-1 fallback for replies that were not
                        // accepted.
                        return;
                    }
                    adBannerApi();

                } catch (Exception e) {
                    adBannerApi();
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 请求底部小banner广告接口
     */
    private void adBannerApi() {

        // Same request as adNewBannerApi except for position 1, and the reply has no code check:
        // any failure while parsing or decrypting lands in the catch block, which clears the
        // adapter's ad info and shows pangolinBannerView instead.
        hasAnimateColor= true;
        Logs.d("adApi start");
        String deviceId = MD5Util.MD5LowerCase(OAIDUtil.getOaid(getActivity()));
        String channel = ManifestValueUtil.getREPL_CHANNEL_NAME(getActivity());
        String appName = AppInfoUtils.getAppName(getActivity());
        long timeTedmap = System.currentTimeMillis();
        final String url = AppConfig.getDomain() + "config?device_id=" + deviceId + "&action=&position=" + 1
                + "&channel=" + channel + "&appname=" + this.appName + "&t=" + timeTedmap;
        final String params = "action=&appname=" + this.appName + "&channel=" + channel + "&device_id=" + deviceId
                + "&position=" + 1 + "&t=" + timeTedmap;
        SensorsDataUtil.trackAdRequest( String.valueOf(1));
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", GenerateToken.getToken(params))
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread; parsing happens after the post, on the
                // UI thread.
                final String body = response.body().string();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SensorsDataUtil.trackAdRequestSuccess("1");
                        Gson gson = new Gson();
                        // A page with no laid-out holder stops here, before parsing, so no ad info
                        // reaches the adapter.
                        VideoOneAdapter.VideoViewHolder viewHolder = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(lastPosition);
                        if (viewHolder == null) {
                            return;
                        }

                        try {
                            UnEncodeModel unEncodeModel = gson.fromJson(body, UnEncodeModel.class);
                            String decryptData = RSAUtils.decryptByPublicKey(unEncodeModel.getData(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyJn4YYj+Ng/xjOPvGrt3MVLZ+xk3yjqBUu5U5tO1xC1Q/Wae8gWpIC3ipS9UVMCNUOKm2GHdQFI1EXaAu0bRQhBb4aE5IdXrT9Xoo4Zeuv/ut9UvKEpjBB7Geiy6OvAoA0ROBRLA9/j9W8jZraWiirXRAxI7ZyqgZSr5lHgJWdwIDAQAB");
                            ADConfigBean data = gson.fromJson("{data:" + decryptData + "}", ADConfigBean.class);
                            data.data.app.adPosition = "1";
                            videoAdapter.setAdInfo(data);

                            SensorsDataUtil.trackAdRequestSuccess("1");
                            // Switches the ad row from the image banner to the text card: the
                            // image parts are hidden and bannerContent is shown.
                            viewHolder.gifContent.setVisibility(View.GONE);
                            viewHolder.pangolinBannerView.setVisibility(View.INVISIBLE);
                            viewHolder.ll_ad.setVisibility(View.VISIBLE);
                            viewHolder.bannerContent.setVisibility(View.VISIBLE);
                            viewHolder.gifBanner.setVisibility(View.GONE);
                            if (lastPosition >= 0){
                                if (viewHolder == null || data == null) {
                                    viewHolder.ll_ad.setVisibility(View.INVISIBLE);
                                } else {
                                    viewHolder.tv_down.setVisibility(View.VISIBLE);
                                    viewHolder.tv_down1.setVisibility(View.GONE);
                                    // The card starts compact with a 38 dp icon, the same look
                                    // onPageRelease restores.
                                    viewHolder.ll_ad.setBackgroundResource(R.drawable.dialog_bg_white5);
                                    viewHolder.tv_adTitle.setTextColor(getResources().getColor(R.color.white));
                                    viewHolder.tv_down.setBackgroundResource(R.drawable.dialog_bg_white7);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.adImage.getLayoutParams();
                                    layoutParams.width = DensityUtil.dip2px(requireContext(), 38);
                                    layoutParams.height = DensityUtil.dip2px(requireContext(), 38);
                                    viewHolder.adImage.setLayoutParams(layoutParams);
                                    String name = data.data.app.title;
                                    String desc = data.data.app.desc;
                                    // local_icon equal to 1 uses the bundled drawable; any other
                                    // value loads the icon URL from the config.
                                    if(data.data.app.local_icon ==1){
                                        viewHolder.adImage.setImageResource(R.drawable.icon_tiktok);
                                    }else {
                                        Glide.with(requireContext()).load(Uri.parse(data.data.app.icon)).centerCrop().into(viewHolder.adImage);
                                    }
                                    String replace;
                                    // A {{appname}} placeholder in the title is replaced with the
                                    // app_name string resource, so "Open {{appname}}" becomes
                                    // "Open " followed by that name.
                                    if (name.contains("{{appname}}")) {
                                        replace = name.replace("{{appname}}", getString(R.string.app_name));
                                    } else {

                                        replace = name;
                                    }
                                    Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.ad_anim);
                                    viewHolder.ll_ad.startAnimation(animation);
                                    viewHolder.ll_ad.setVisibility(View.VISIBLE);
                                    viewHolder.tv_adTitle.setText(replace);
                                    viewHolder.tv_adContent.setText(desc);
                                    // The countdown has a 2000 ms total and a 1000 ms interval.
                                    // The first tick with 1000 ms or less left, while
                                    // hasAnimateColor is still true, fades the button from grey to
                                    // blue over 300 ms and then swaps in the blue drawable. On
                                    // finish the card expands to a 60 dp icon with the second
                                    // button.
                                    countDownUtils = new CountDownUtils(2000, 1000, new CountDownUtils.TickListener() {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (millisUntilFinished <= 1000 && hasAnimateColor){
                                                hasAnimateColor = false;
                                                final ValueAnimator colorAnim = ObjectAnimator.ofInt(viewHolder.tv_down, "backgroundColor",
                                                        new int[]{Color.parseColor("#66C4C4C4"), Color.parseColor("#489CFF")});
                                                colorAnim.setDuration(300);
                                                colorAnim.setEvaluator(new ArgbEvaluator());
                                                colorAnim.setRepeatCount(0);
                                                colorAnim.setRepeatMode(ValueAnimator.RESTART);
                                                colorAnim.start();
                                                // The end listener is attached right after start,
                                                // before any animation frame runs, so the final swap
                                                // to the blue drawable is not missed.
                                                colorAnim.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        viewHolder.tv_down.setBackgroundResource(R.drawable.dialog_bg_blue);
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            viewHolder.tv_down.setVisibility(View.GONE);
                                            viewHolder.tv_adTitle.setTextColor(getResources().getColor(R.color.black3));
                                            viewHolder.ll_ad.setBackgroundResource(R.drawable.dialog_bg_white6);
                                            viewHolder.tv_down1.setVisibility(View.VISIBLE);
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.adImage.getLayoutParams();
                                            layoutParams.width = DensityUtil.dip2px(requireContext(), 60);
                                            layoutParams.height = DensityUtil.dip2px(requireContext(), 60);
                                            viewHolder.adImage.setLayoutParams(layoutParams);
                                        }
                                    });
                                    countDownUtils.start();
                                }
                            }
                            // A card without an ad id is shown but not reported.
                            if (TextUtils.isEmpty(data.data.app.adid)) {
                                return;
                            }
                            SensorsDataUtil.trackAppCustom(ManifestValueUtil.getREPL_CHANNEL_NAME(getActivity()), "adshow", data.data.app.adid, "1", requireActivity());
                            new HttpPost().adPost("show", deviceId, data.data.app.adid);
                        } catch (Exception e) {
                            // Clearing the adapter's ad info and showing pangolinBannerView
                            // replaces the text card whenever this response cannot be used.
                            videoAdapter.setAdInfo(null);
                               viewHolder.pangolinBannerView.setVisibility(View.VISIBLE);
                               viewHolder.ll_ad.setVisibility(View.INVISIBLE);
                               Log.e("!11111111111111",String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                });


            }
        });

    }


    /**
     * Pauses the page at lastPosition; a page whose holder is gone is left alone, and any
     * exception is only printed.
     */
    public void pauseVideo() {
        Logs.e("start pauseVideo");
        try {
            if (lastPosition >= 0) {
                VideoOneAdapter.VideoViewHolder item = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(lastPosition);
                if (item != null) {
                    item.videoView.pause();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void restartVideo() {
        Logs.e("start restartVideo");
        // Calls that arrive before the view exists return here. The video restarts only while its
        // holder is laid out and isCompletion is false.
        if (recyclerView == null) return;
        if (lastPosition >= 0) {
            VideoOneAdapter.VideoViewHolder videoViewHolder = (VideoOneAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(lastPosition);
            if (videoViewHolder != null && !isCompletion) {
                videoViewHolder.videoView.start();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from touching the ad card's views after the fragment
        // is destroyed.
        if (countDownUtils != null){
            countDownUtils.cancel();
        }

        recyclerView.clearOnChildAttachStateChangeListeners();

    }

    private void showRewardAdView(int position){


    }

}
