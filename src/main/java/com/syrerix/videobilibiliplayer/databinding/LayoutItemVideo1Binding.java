/*
 * Wraps the view tree of the layout_item_video1 layout and exposes its eleven identified child
 * views as final fields, each typed as the widget the code expects. Both inflate methods build the
 * tree from the layout resource and pass its root to bind. bind looks up every child by id and
 * only then runs the private constructor, and it can also be called directly on a root that is
 * already inflated. Because construction goes only through bind, a returned binding always has
 * every field filled. A layout that lacks any of the ids throws instead of yielding a partial
 * binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemVideo1Binding implements ViewBinding {
    /**
     * The top-level FrameLayout of the inflated layout, handed out through getRoot. It is a
     * different view from mRootView, which is a RelativeLayout found by id somewhere inside this
     * root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView icon1;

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
    public final TextView tvAd;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final ListVideoView videoView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private LayoutItemVideo1Binding(@NonNull FrameLayout rootView, @NonNull CircleImageView icon1,
            @NonNull LinearLayout llAd, @NonNull LinearLayout llNo, @NonNull LinearLayout llTitle,
            @NonNull ImageView mPlay, @NonNull RelativeLayout mRootView, @NonNull ImageView mThumb,
            @NonNull TextView mTitle, @NonNull TextView tvAd, @NonNull TextView tvDown,
            @NonNull ListVideoView videoView) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.llAd = llAd;
        this.llNo = llNo;
        this.llTitle = llTitle;
        this.mPlay = mPlay;
        this.mRootView = mRootView;
        this.mThumb = mThumb;
        this.mTitle = mTitle;
        this.tvAd = tvAd;
        this.tvDown = tvDown;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVideo1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVideo1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false so the root's layout params are
        // built from it without adding the view; attaching happens separately below. When
        // attachToParent is true, parent must be non-null or the addView call throws.
        View root = inflater.inflate(R.layout.layout_item_video1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVideo1Binding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // Each lookup leaves this labelled block on its first null result, skipping the remaining
        // lookups and the constructor. For example, if icon1 and ll_ad are found but ll_no is not,
        // control leaves with id equal to R.id.ll_no and videoView is never searched.
        missingId: {
            id = R.id.icon1;
            CircleImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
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

            id = R.id.tv_ad;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tv_down;
            TextView tvDown = rootView.findViewById(id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.videoView;
            ListVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout; any other root type
            // throws ClassCastException here even when every id is present.
            return new LayoutItemVideo1Binding((FrameLayout) rootView, icon1, llAd, llNo, llTitle,
                    mPlay, mRootView, mThumb, mTitle, tvAd, tvDown, videoView);
        }
        // Reached only after a break. getResourceName turns the numeric id into a readable
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
