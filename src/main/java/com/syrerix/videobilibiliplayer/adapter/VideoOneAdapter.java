/*
 * Binds a list of feed items to full-screen video rows in a RecyclerView. Each item is either a
 * VideoModel.DataBean or a View. A DataBean row gets its title, counts, avatar, cover, blur
 * overlay, live badge and click handlers. A View row only has its player hidden. setAdInfo copies
 * fields from an ad config into adapter fields, and each row's ad-bar click reads them later.
 * addData replaces the list, and the flag set by updateAll decides whether it sends a full refresh
 * or range notifications.
 */
package com.syrerix.videobilibiliplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privalio.sdk.baseutils.log.Logs;
import com.privalio.sdk.baseutils.md5.MD5Util;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.model.ADConfigBean;
import com.syrerix.videobilibiliplayer.model.VideoModel;
import com.syrerix.videobilibiliplayer.model.VipModel;
import com.syrerix.videobilibiliplayer.network.HttpPost;
import com.syrerix.videobilibiliplayer.preload.PreloadManager;
import com.syrerix.videobilibiliplayer.tongji.OAIDUtil;
import com.syrerix.videobilibiliplayer.tongji.SensorsDataUtil;
import com.syrerix.videobilibiliplayer.ui.fragment.LandingFragment;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.ui.listvideo.VideoUtils;
import com.syrerix.videobilibiliplayer.utils.ManifestValueUtil;
import com.syrerix.videobilibiliplayer.utils.NumberUtil;
import com.fh.wifisecretary.utils.SpUtil;
import com.syrerix.videobilibiliplayer.widget.BlurView;
import com.syrerix.videobilibiliplayer.widget.LiveAdView;
import com.syrerix.videobilibiliplayer.widget.PangolinBannerAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoOneAdapter extends RecyclerView.Adapter<VideoOneAdapter.VideoViewHolder> {
    /**
     * Used for inflating, strings, preloading and analytics. The ad click casts it to
     * AppCompatActivity to add the landing fragment, so it must be one when that path runs.
     */
    private Context mContext;
    /**
     * Typed as Object because a row can be a VideoModel.DataBean or a View; onBindViewHolder
     * branches on the runtime type.
     */
    private List<Object> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListenerl;
    /**
     * Last config passed to setAdInfo. It stays null until then, which is why the click tracking
     * checks it.
     */
    private ADConfigBean adConfigData;
    /**
     * These start empty and keep the last values setAdInfo reached. Ad clicks read them when the
     * click happens, not when the row is bound.
     */
    private String adTitle = "", adContent = "", adLink = "", adIcon = "", adOpenType = "", adId = "", bigIcon = "";
    private String appId = "";
    private int showNum = 0;
    private int localIcon = 0;
    /**
     * Set only by updateAll and read by addData. It persists across calls until updateAll is
     * called again.
     */
    private boolean needUpdateAllList = false;

    public VideoOneAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListenerl(OnItemClickListener onItemClickListenerl) {
        this.onItemClickListenerl = onItemClickListenerl;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_video
                , parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        // Set once per holder at creation, so recycled holders keep full-screen mode without doing
        // it again on bind.
        holder.videoView.setFullScreen(true);
        return holder;

    }

    /**
     * If adInfo, data or app is null, or the title is null, the resulting exception is caught.
     * Fields assigned before the failure keep their new values and later ones keep their old ones.
     * For example, a null app leaves adConfigData updated but every text field unchanged.
     */
    public void setAdInfo(ADConfigBean adInfo) {
        try {
            this.adConfigData = adInfo;
            adTitle = adInfo.data.app.title;
            // Replaces every occurrence of the placeholder with the app_name string resource, so a
            // configured title can name the app without hardcoding it.
            if (adTitle.contains("{{appname}}")) {
                adTitle = adTitle.replace("{{appname}}", mContext.getString(R.string.app_name));
            }
            adContent = adInfo.data.app.desc;
            adLink = adInfo.data.app.url;
            adIcon = adInfo.data.app.icon;
            adOpenType = adInfo.data.app.target_type;
            adId = adInfo.data.app.adid;
            bigIcon = adInfo.data.app.big_icon;
            bigIcon = adInfo.data.app.big_icon;
            showNum = adInfo.data.app.show_num;
            appId = adInfo.data.app.app_id;
            localIcon = adInfo.data.app.local_icon;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(final VideoViewHolder viewHolder, final int position) {
        Logs.d("start onBindViewHolder start");
        if (dataList.get(position) instanceof VideoModel.DataBean) {
            final VideoModel.DataBean videoEntity = (VideoModel.DataBean) dataList.get(position);

            viewHolder.videoView.setVisibility(View.VISIBLE);
            // The overlay is shown only when the BlurView reports it should blur, and it uses the
            // video cover as its image. Otherwise it is hidden, so a recycled row never keeps an
            // old overlay.
            if (viewHolder.blurView.isShowBlur()) {
                viewHolder.blurView.setVisibility(View.VISIBLE);
                viewHolder.blurView.setImageUrl(videoEntity.getVideo_img());
                if (position == 0) {
                    //判读是不是vip如果是则自己点击  不是则屏蔽事件
                    if (!SpUtil.getInstance().getBooleanValue("isVip", false)) {
                        VipModel.Companion.getInstance().add(viewHolder.blurView);
                    } else {
                        viewHolder.blurView.performClick();
                    }
                }

            } else {
                viewHolder.blurView.setVisibility(View.GONE);
            }
            //提前缓存文件
            if (position != 0)
                PreloadManager.getInstance(mContext).addPreloadTask(videoEntity.getVideo_url(), position);

            // nextInt(4) + 1 gives 1 to 4, so a row other than 0 shows the live badge on about one
            // bind in four. The draw repeats on every bind, so the same row can differ after
            // rebinding. Row 0 always takes the badge branch.
            int showLiveView = new Random().nextInt(4) + 1;
            if (showLiveView == 1 || position == 0) {
                viewHolder.liveImageView.isBannerView(true);
            } else {
                viewHolder.liveImageView.setVisibility(View.GONE);
            }

            viewHolder.mTitle.setText(videoEntity.getTitle());
            viewHolder.tvSupport.setText(NumberUtil.number2String(videoEntity.getLikes().intValue()));
            // A count of exactly 0 shows a text label instead of a formatted "0".
            viewHolder.tvComment.setText(videoEntity.getComments().intValue() == 0 ? "评论" : NumberUtil.number2String(videoEntity.getComments().intValue()));
            viewHolder.tvZf.setText(NumberUtil.number2String(videoEntity.getWatchs().intValue()));
            // Glide.with(itemView) ties the request to the row's view, so the load is cancelled
            // with it. This keeps a recycled row from showing a stale avatar.
            Glide.with(viewHolder.itemView)
                    .load(Uri.parse(videoEntity.getUserinfo().getHeadpic()))
                    .centerCrop()
                    .into(viewHolder.avatar);
            Glide.with(viewHolder.itemView.getContext()).load(Uri.parse(videoEntity.getVideo_img()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure normally.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The cover is resized only when both media dimensions are nonzero. It
                            // takes the size VideoUtils.getFitSize derives from the cover's
                            // measured size and the media size, and it is centred in its parent.
                            // With a zero dimension, the layout params are left as they are.
                            int media_width = videoEntity.getMedia_width();
                            int media_height = videoEntity.getMedia_height();
                            if (media_width != 0 && media_height != 0) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.coverImage.getLayoutParams();
                                Pair<Integer, Integer> fitSize = VideoUtils.getFitSize(new Pair<>(viewHolder.coverImage.getMeasuredWidth(), viewHolder.coverImage.getMeasuredHeight()), new Pair<>(media_width, media_height));
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                layoutParams.width = fitSize.first;
                                layoutParams.height = fitSize.second;
                                viewHolder.coverImage.setLayoutParams(layoutParams);
                                viewHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            // Returning false lets Glide still set the drawable on coverImage
                            // after the resize.
                            return false;
                        }
                    })
                    .centerCrop()
                    .into(viewHolder.coverImage);
            //设置是否点赞
            if (videoEntity.getIs_like() == 1) {
                viewHolder.support.setImageResource(R.mipmap.icon_dz1);
            } else {
                viewHolder.support.setImageResource(R.mipmap.icon_dz);
            }

            //点赞
            viewHolder.support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the icon and count views so it can update them itself. The
                    // position is the one captured when this row was bound.
                    onItemClickListenerl.support(position, viewHolder.support, viewHolder.tvSupport);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //评论
            viewHolder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenerl.comment(position);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //分享
            viewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenerl.share(position);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //动图文字
            viewHolder.gifText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping replaces the label with a fixed text and adds no other behaviour.
                    viewHolder.gifText.setText("Google广告");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The title is copied at bind time, so the landing page shows the title current when
            // the row was bound. The other ad fields are read when the click happens.
            final String finalAdTitle = adTitle;
            viewHolder.ll_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("ll", "onClick adLink= " + adLink);
                    // The click is reported to the server before anything opens. The report
                    // carries the lowercase MD5 of the device OAID and the ad id.
                    new HttpPost().adPost("click", MD5Util.MD5LowerCase(OAIDUtil.getOaid(mContext)), adId);
                    MobclickAgent.onEvent(mContext, "guanggao");
                    // Target type "1" opens the in-app landing fragment. Any other value,
                    // including the empty default before setAdInfo, opens adLink with ACTION_VIEW.
                    if (adOpenType.equals("1")) {
                        LandingFragment landingFragment = new LandingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("appLogoUrl", adIcon);
                        bundle.putString("coverImage", videoEntity.getVideo_img());
                        bundle.putString("appName", finalAdTitle);
                        bundle.putString("appDescribe", adContent);
                        bundle.putString("appDownloadUrl", adLink);
                        bundle.putString("appId", appId);
                        bundle.putInt("localIcon", localIcon);
                        bundle.putInt("width", videoEntity.getMedia_width());
                        bundle.putInt("height", videoEntity.getMedia_height());
                        landingFragment.setArguments(bundle);
                        // The fragment is added by tag with no container view.
                        // commitAllowingStateLoss keeps a click after the activity saved its state
                        // from throwing IllegalStateException.
                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(landingFragment, "LandingFragment");
                        fragmentTransaction.commitAllowingStateLoss();
                    } else {
                        // Any exception, such as having no app that handles the link, is
                        // swallowed. The click then only does the tracking below.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(adLink));
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    // The click is tracked only when the config that setAdInfo got has an app
                    // entry; before it has loaded, or without one, there is no ad position.
                    if (adConfigData != null && adConfigData.data != null && adConfigData.data.app != null) {
                        SensorsDataUtil.trackAppCustom(ManifestValueUtil.getREPL_CHANNEL_NAME(mContext), "adclick", adId, adConfigData.data.app.adPosition, mContext);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, an avatar tap is only tracked.
                    if (onItemClickListenerl != null) {
                        onItemClickListenerl.avatar(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (dataList.get(position) instanceof View) {
            // Only the player is hidden for a View item. No other part of the row is rebound here.
            viewHolder.videoView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void updateAll(boolean isNeedUpdateAll) {
        needUpdateAllList = isNeedUpdateAll;
    }

    /**
     * Replaces the whole list. Without a full update, the rows shown before are reported changed
     * and the rest inserted after them; for example, 10 rows replaced by 20 give
     * notifyItemRangeChanged(0, 10) and notifyItemRangeInserted(10, 10). A shorter list is always
     * a full update.
     */
    public void addData(List<VideoModel.DataBean> DataList) {
        // Read before clearing, because the range notifications need the old count.
        int oldSize = dataList.size();
        if (dataList != null) {
            dataList.clear();
        }
        dataList.addAll(DataList);
        if (needUpdateAllList || dataList.size() < oldSize) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, oldSize);
            notifyItemRangeInserted(oldSize, dataList.size() - oldSize);
        }
    }

    /**
     * Appends obj at the end of the list without notifying, so the RecyclerView learns of it only
     * on a later notify call.
     */
    public void add(int index, Object obj) {
        dataList.add(dataList.size(), obj);
    }

    /**
     * Returns the raw item, which is a DataBean or a View, so callers must check its type. A
     * position outside the list throws IndexOutOfBoundsException.
     */
    public Object getDataByPosition(int position) {
        return dataList.get(position);
    }

    /**
     * All child views are looked up once here, so binding does no findViewById calls.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public PangolinBannerAdView pangolinBannerView;
        public RelativeLayout bannerContent;
        public ImageView gifBanner;
        public TextView gifText;
        public RelativeLayout gifContent;
        public TextView tv_down1;
        public ListVideoView videoView;
        public ImageView support, comment, share, avatar, coverImage, adImage;
        public TextView mTitle, tvSupport, tvComment, tvZf, tv_adTitle, tv_adContent, tv_down;
        public LinearLayout ll_ad;
        public LiveAdView liveImageView;
        public BlurView blurView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            gifText = itemView.findViewById(R.id.gifText);
            blurView = itemView.findViewById(R.id.blurView);
            gifContent = (RelativeLayout) itemView.findViewById(R.id.gifContent);
            gifBanner = (ImageView) itemView.findViewById(R.id.gifBanner);
            bannerContent = (RelativeLayout) itemView.findViewById(R.id.bannerContent);
            // These ids come from the com.fh.wifisecretary R class rather than this package's R,
            // so the inflated layout must contain those ids.
            pangolinBannerView = itemView.findViewById(com.fh.wifisecretary.R.id.pangolinBannerView);
            liveImageView = itemView.findViewById(R.id.liveLayout);
            videoView = itemView.findViewById(R.id.videoView);
            // Hardware decoding is switched on once per player when the holder is created.
            videoView.setHardDecode(true);
            support = itemView.findViewById(R.id.support);
            comment = itemView.findViewById(R.id.comment);
            share = itemView.findViewById(R.id.share);
            coverImage = itemView.findViewById(R.id.coverImage);
            adImage = itemView.findViewById(com.fh.wifisecretary.R.id.adImage);
            tv_adTitle = itemView.findViewById(R.id.tv_adTitle);
            tv_adContent = itemView.findViewById(R.id.tv_adContent);
            tv_down = itemView.findViewById(R.id.tv_down);
            tv_down1 = itemView.findViewById(R.id.tv_down1);
            mTitle = itemView.findViewById(R.id.mTitle);
            ll_ad = itemView.findViewById(R.id.ll_ad);
            tvSupport = itemView.findViewById(R.id.tvSupport);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvZf = itemView.findViewById(R.id.tvZf);
            avatar = itemView.findViewById(com.fh.wifisecretary.R.id.avatar);
        }
    }


    /**
     * Each callback receives the adapter position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void avatar(int position);

        void support(int position, ImageView imageView, TextView likeCount);

        void comment(int position);

        void share(int position);
    }
}
