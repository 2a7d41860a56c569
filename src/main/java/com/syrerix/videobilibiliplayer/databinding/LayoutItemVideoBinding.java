/*
 * Binds the layout_item_video tree to twenty-nine typed final fields, covering the item's video
 * player, thumbnail and title along with ad, banner, GIF banner, live and action views such as
 * share, support and comment. Construction goes through bind, either directly or via one of the
 * inflate methods, which pass the inflated root to it. bind resolves every child by id in field
 * order and calls the private constructor only once all of them are non-null. Unlike the other
 * item bindings, its ids come from two resource classes, and a lookup through either class
 * succeeds only if that integer matches an id present in the inflated tree. Any missing view ends
 * in a NullPointerException naming its id.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.widget.BlurView;
import com.syrerix.videobilibiliplayer.widget.LiveAdView;
import com.syrerix.videobilibiliplayer.widget.PangolinBannerAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemVideoBinding implements ViewBinding {
    /**
     * Outer FrameLayout of the item, returned by getRoot; mRootView is a separate RelativeLayout
     * found by id inside it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout adContent;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final RelativeLayout bannerContent;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final ImageView comment;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView gifBanner;

    @NonNull
    public final RelativeLayout gifContent;

    @NonNull
    public final TextView gifText;

    @NonNull
    public final LiveAdView liveLayout;

    @NonNull
    public final LinearLayout llAd;

    @NonNull
    public final LinearLayout llNo;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final ImageView mPlay;

    @NonNull
    public final RelativeLayout mRootView;

    @NonNull
    public final ImageView mThumb;

    @NonNull
    public final TextView mTitle;

    @NonNull
    public final PangolinBannerAdView pangolinBannerView;

    @NonNull
    public final ImageView share;

    @NonNull
    public final ImageView support;

    @NonNull
    public final TextView tvAdContent;

    @NonNull
    public final TextView tvAdTitle;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDown;

    /**
     * Bound from tv_down1, a different id from the tv_down used for tvDown; both must be present.
     */
    @NonNull
    public final TextView tvDown1;

    @NonNull
    public final TextView tvSupport;

    @NonNull
    public final TextView tvZf;

    @NonNull
    public final ListVideoView videoView;

    /**
     * Private, so every instance has passed bind's twenty-nine null checks and the NonNull
     * annotations on the fields hold.
     */
    private LayoutItemVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContent,
            @NonNull ImageView adImage, @NonNull CircleImageView avatar,
            @NonNull RelativeLayout bannerContent, @NonNull BlurView blurView,
            @NonNull ImageView comment, @NonNull ImageView coverImage, @NonNull ImageView gifBanner,
            @NonNull RelativeLayout gifContent, @NonNull TextView gifText,
            @NonNull LiveAdView liveLayout, @NonNull LinearLayout llAd, @NonNull LinearLayout llNo,
            @NonNull LinearLayout llTitle, @NonNull ImageView mPlay,
            @NonNull RelativeLayout mRootView, @NonNull ImageView mThumb, @NonNull TextView mTitle,
            @NonNull PangolinBannerAdView pangolinBannerView, @NonNull ImageView share,
            @NonNull ImageView support, @NonNull TextView tvAdContent,
            @NonNull TextView tvAdTitle, @NonNull TextView tvComment, @NonNull TextView tvDown,
            @NonNull TextView tvDown1, @NonNull TextView tvSupport, @NonNull TextView tvZf,
            @NonNull ListVideoView videoView) {
        this.rootView = rootView;
        this.adContent = adContent;
        this.adImage = adImage;
        this.avatar = avatar;
        this.bannerContent = bannerContent;
        this.blurView = blurView;
        this.comment = comment;
        this.coverImage = coverImage;
        this.gifBanner = gifBanner;
        this.gifContent = gifContent;
        this.gifText = gifText;
        this.liveLayout = liveLayout;
        this.llAd = llAd;
        this.llNo = llNo;
        this.llTitle = llTitle;
        this.mPlay = mPlay;
        this.mRootView = mRootView;
        this.mThumb = mThumb;
        this.mTitle = mTitle;
        this.pangolinBannerView = pangolinBannerView;
        this.share = share;
        this.support = support;
        this.tvAdContent = tvAdContent;
        this.tvAdTitle = tvAdTitle;
        this.tvComment = tvComment;
        this.tvDown = tvDown;
        this.tvDown1 = tvDown1;
        this.tvSupport = tvSupport;
        this.tvZf = tvZf;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent is used only to build the root's layout params;
        // attaching is done by addView below. When attachToParent is true, parent must be
        // non-null, otherwise addView throws.
        View root = inflater.inflate(R.layout.layout_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVideoBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds exactly the id whose view was
        // not found.
        int id;
        // Each lookup breaks out of this labelled block on its first null result, skipping all
        // later lookups and the constructor. For example, if the three lookups that use the other
        // class succeed and bannerContent is found but blurView is not, control leaves with id
        // equal to R.id.blurView and comment onward are never searched.
        missingId: {
            // These ids live in the host app's resource class.
            id = com.fh.wifisecretary.R.id.adContent;
            LinearLayout adContent = rootView.findViewById(id);
            if (adContent == null) {
                break missingId;
            }

            // findViewById compares plain integers, so this constant must equal an id that is
            // actually set on a view under rootView, whichever class supplies it.
            id = com.fh.wifisecretary.R.id.adImage;
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.avatar;
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // From here on the ids come from this package's R class, apart from the banner ad view
            // lookup further down.
            id = R.id.bannerContent;
            RelativeLayout bannerContent = rootView.findViewById(id);
            if (bannerContent == null) {
                break missingId;
            }

            id = R.id.blurView;
            BlurView blurView = rootView.findViewById(id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.comment;
            ImageView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.gifBanner;
            ImageView gifBanner = rootView.findViewById(id);
            if (gifBanner == null) {
                break missingId;
            }

            id = R.id.gifContent;
            RelativeLayout gifContent = rootView.findViewById(id);
            if (gifContent == null) {
                break missingId;
            }

            id = R.id.gifText;
            TextView gifText = rootView.findViewById(id);
            if (gifText == null) {
                break missingId;
            }

            id = R.id.liveLayout;
            LiveAdView liveLayout = rootView.findViewById(id);
            if (liveLayout == null) {
                break missingId;
            }

            id = R.id.ll_ad;
            LinearLayout llAd = rootView.findViewById(id);
            if (llAd == null) {
                break missingId;
            }

            id = R.id.ll_no;
            LinearLayout llNo = rootView.findViewById(id);
            if (llNo == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.mPlay;
            ImageView mPlay = rootView.findViewById(id);
            if (mPlay == null) {
                break missingId;
            }

            id = R.id.mRootView;
            RelativeLayout mRootView = rootView.findViewById(id);
            if (mRootView == null) {
                break missingId;
            }

            id = R.id.mThumb;
            ImageView mThumb = rootView.findViewById(id);
            if (mThumb == null) {
                break missingId;
            }

            id = R.id.mTitle;
            TextView mTitle = rootView.findViewById(id);
            if (mTitle == null) {
                break missingId;
            }

            // Like the first three lookups, this takes its id from the other package's resource
            // class rather than this package's R.
            id = com.fh.wifisecretary.R.id.pangolinBannerView;
            PangolinBannerAdView pangolinBannerView = rootView.findViewById(id);
            if (pangolinBannerView == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.support;
            ImageView support = rootView.findViewById(id);
            if (support == null) {
                break missingId;
            }

            id = R.id.tv_adContent;
            TextView tvAdContent = rootView.findViewById(id);
            if (tvAdContent == null) {
                break missingId;
            }

            id = R.id.tv_adTitle;
            TextView tvAdTitle = rootView.findViewById(id);
            if (tvAdTitle == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_down;
            TextView tvDown = rootView.findViewById(id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tv_down1;
            TextView tvDown1 = rootView.findViewById(id);
            if (tvDown1 == null) {
                break missingId;
            }

            id = R.id.tvSupport;
            TextView tvSupport = rootView.findViewById(id);
            if (tvSupport == null) {
                break missingId;
            }

            id = R.id.tvZf;
            TextView tvZf = rootView.findViewById(id);
            if (tvZf == null) {
                break missingId;
            }

            // Last required view; getting past this check means all twenty-nine lookups returned
            // non-null views.
            id = R.id.videoView;
            ListVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The root given to bind must be a FrameLayout; any other type throws
            // ClassCastException here, after every lookup has already succeeded.
            return new LayoutItemVideoBinding((FrameLayout) rootView, adContent, adImage, avatar,
                    bannerContent, blurView, comment, coverImage, gifBanner, gifContent, gifText,
                    liveLayout, llAd, llNo, llTitle, mPlay, mRootView, mThumb, mTitle,
                    pangolinBannerView, share, support, tvAdContent, tvAdTitle, tvComment, tvDown,
                    tvDown1, tvSupport, tvZf, videoView);
        }
        // Reached only through a break. getResourceName resolves whichever class the failing id
        // came from to its package:type/entry name, so the message shows the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
