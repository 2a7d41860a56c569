/*
 * Binds layout_item_video0, a RelativeLayout for one video list item, to eighteen required
 * children held in public fields. inflate builds the tree, and bind looks up each child in field
 * order and builds the instance. Callers then reach the player view, blur overlay, progress
 * widgets, coin counter and container layouts without further lookups. Several fields use app
 * widget classes and a library blur view, so the layout must declare exactly those classes under
 * these ids. One absent id makes bind throw.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.widget.CircleNewProgress;
import com.syrerix.videobilibiliplayer.widget.DcTextViewRunNumber;

public final class LayoutItemVideo0Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout advViedw;

    @NonNull
    public final LinearLayout advViewFeed;

    @NonNull
    public final LinearLayout advViewOne;

    @NonNull
    public final ImageView avatar;

    /**
     * CircleNewProgress is an app widget class; a different class declared under circleProgress
     * makes bind throw ClassCastException at this lookup.
     */
    @NonNull
    public final CircleNewProgress circleProgress;

    /**
     * coinNum is typed as DcTextViewRunNumber, not TextView, so the layout must use that class for
     * coin_num.
     */
    @NonNull
    public final DcTextViewRunNumber coinNum;

    @NonNull
    public final ImageView iconCoin;

    @NonNull
    public final ImageView imageCover;

    /**
     * imageMantle is a RealtimeBlurView from an external library, and the same exact-class
     * requirement applies to image_mantle.
     */
    @NonNull
    public final RealtimeBlurView imageMantle;

    @NonNull
    public final TextView likeNum;

    @NonNull
    public final FrameLayout lvProgress;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout pause;

    @NonNull
    public final LinearLayout progressBg;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView videoCoinButton;

    @NonNull
    public final TextView videoItemButton;

    /**
     * videoView is typed as the app's ListVideoView. It is the last lookup in bind, so every other
     * child must already have been found before it is checked.
     */
    @NonNull
    public final ListVideoView videoView;

    /**
     * Takes all nineteen views positionally in the same order bind passes them. Runs of one type,
     * such as the first three LinearLayouts, would still compile if swapped. Adding a child
     * therefore means updating the field, this parameter list and the call in bind together.
     */
    private LayoutItemVideo0Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout advViedw, @NonNull LinearLayout advViewFeed,
            @NonNull LinearLayout advViewOne, @NonNull ImageView avatar,
            @NonNull CircleNewProgress circleProgress, @NonNull DcTextViewRunNumber coinNum,
            @NonNull ImageView iconCoin, @NonNull ImageView imageCover,
            @NonNull RealtimeBlurView imageMantle, @NonNull TextView likeNum,
            @NonNull FrameLayout lvProgress, @NonNull TextView name, @NonNull LinearLayout pause,
            @NonNull LinearLayout progressBg, @NonNull TextView title,
            @NonNull ImageView videoCoinButton, @NonNull TextView videoItemButton,
            @NonNull ListVideoView videoView) {
        this.rootView = rootView;
        this.advViedw = advViedw;
        this.advViewFeed = advViewFeed;
        this.advViewOne = advViewOne;
        this.avatar = avatar;
        this.circleProgress = circleProgress;
        this.coinNum = coinNum;
        this.iconCoin = iconCoin;
        this.imageCover = imageCover;
        this.imageMantle = imageMantle;
        this.likeNum = likeNum;
        this.lvProgress = lvProgress;
        this.name = name;
        this.pause = pause;
        this.progressBg = progressBg;
        this.title = title;
        this.videoCoinButton = videoCoinButton;
        this.videoItemButton = videoItemButton;
        this.videoView = videoView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout_ attributes take effect only once it is
     * added to a container.
     */
    @NonNull
    public static LayoutItemVideo0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout root that bind casts to
     * RelativeLayout. When attachToParent is true, the parent must be non-null for addView.
     */
    @NonNull
    public static LayoutItemVideo0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_video0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found with findViewById, which searches the whole subtree, and the block exits
     * at the first null. For example, if only progress_bg is absent, the thirteen lookups before
     * it succeed, id is set to progress_bg, and that is the name in the message.
     */
    @NonNull
    public static LayoutItemVideo0Binding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.adv_viedw;
            LinearLayout advViedw = rootView.findViewById(R.id.adv_viedw);
            if (advViedw == null) {
                break missingId;
            }

            id = R.id.adv_view_feed;
            LinearLayout advViewFeed = rootView.findViewById(R.id.adv_view_feed);
            if (advViewFeed == null) {
                break missingId;
            }

            id = R.id.adv_view_one;
            LinearLayout advViewOne = rootView.findViewById(R.id.adv_view_one);
            if (advViewOne == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.circleProgress;
            CircleNewProgress circleProgress = rootView.findViewById(R.id.circleProgress);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.coin_num;
            DcTextViewRunNumber coinNum = rootView.findViewById(R.id.coin_num);
            if (coinNum == null) {
                break missingId;
            }

            id = R.id.icon_coin;
            ImageView iconCoin = rootView.findViewById(R.id.icon_coin);
            if (iconCoin == null) {
                break missingId;
            }

            id = R.id.image_cover;
            ImageView imageCover = rootView.findViewById(R.id.image_cover);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.image_mantle;
            RealtimeBlurView imageMantle = rootView.findViewById(R.id.image_mantle);
            if (imageMantle == null) {
                break missingId;
            }

            id = R.id.like_num;
            TextView likeNum = rootView.findViewById(R.id.like_num);
            if (likeNum == null) {
                break missingId;
            }

            id = R.id.lv_progress;
            FrameLayout lvProgress = rootView.findViewById(R.id.lv_progress);
            if (lvProgress == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.pause;
            LinearLayout pause = rootView.findViewById(R.id.pause);
            if (pause == null) {
                break missingId;
            }

            id = R.id.progress_bg;
            LinearLayout progressBg = rootView.findViewById(R.id.progress_bg);
            if (progressBg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.video_coin_button;
            ImageView videoCoinButton = rootView.findViewById(R.id.video_coin_button);
            if (videoCoinButton == null) {
                break missingId;
            }

            id = R.id.video_item_button;
            TextView videoItemButton = rootView.findViewById(R.id.video_item_button);
            if (videoItemButton == null) {
                break missingId;
            }

            id = R.id.videoView;
            ListVideoView videoView = rootView.findViewById(R.id.videoView);
            if (videoView == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters exactly, since several
            // neighbours share a type and a swap would go unnoticed by the compiler.
            return new LayoutItemVideo0Binding((RelativeLayout) rootView, advViedw, advViewFeed,
                    advViewOne, avatar, circleProgress, coinNum, iconCoin, imageCover, imageMantle,
                    likeNum, lvProgress, name, pause, progressBg, title, videoCoinButton,
                    videoItemButton, videoView);
        }
        // The message shows the XML id, such as adv_view_feed, rather than the camel-case field
        // name advViewFeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
