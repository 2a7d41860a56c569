/*
 * Binds the layout_item_video4 tree to twelve typed final fields, one per identified child view.
 * Compared with the layouts that use a single tvAd, this layout carries two ad text views,
 * tvAdContent and tvAdTitle. Calls flow from inflate to bind, or straight into bind for a root
 * that is already inflated. bind resolves every child by id before constructing anything, so a
 * returned binding has all fields set. A missing id ends in a NullPointerException naming that id.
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

public final class LayoutItemVideo4Binding implements ViewBinding {
    /**
     * The outer FrameLayout returned by getRoot; mRootView below is a separate RelativeLayout
     * inside it.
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

    /**
     * Found under tv_adContent, while tvAdTitle comes from tv_adTitle; both ids must be present
     * for bind to succeed.
     */
    @NonNull
    public final TextView tvAdContent;

    @NonNull
    public final TextView tvAdTitle;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final ListVideoView videoView;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private LayoutItemVideo4Binding(@NonNull FrameLayout rootView, @NonNull CircleImageView icon1,
            @NonNull LinearLayout llAd, @NonNull LinearLayout llNo, @NonNull LinearLayout llTitle,
            @NonNull ImageView mPlay, @NonNull RelativeLayout mRootView, @NonNull ImageView mThumb,
            @NonNull TextView mTitle, @NonNull TextView tvAdContent, @NonNull TextView tvAdTitle,
            @NonNull TextView tvDown, @NonNull ListVideoView videoView) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.llAd = llAd;
        this.llNo = llNo;
        this.llTitle = llTitle;
        this.mPlay = mPlay;
        this.mRootView = mRootView;
        this.mThumb = mThumb;
        this.mTitle = mTitle;
        this.tvAdContent = tvAdContent;
        this.tvAdTitle = tvAdTitle;
        this.tvDown = tvDown;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVideo4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVideo4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; attachment is
        // done by addView below. If attachToParent is true, parent must not be null, or addView
        // throws.
        View root = inflater.inflate(R.layout.layout_item_video4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVideo4Binding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it identifies the view that was missing.
        int id;
        // Lookups run in field order and the first null result breaks out, skipping the rest and
        // the constructor. Example: if every id up to tv_adContent is found but tv_adTitle is not,
        // id ends as R.id.tv_adTitle and tv_down is never looked up.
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

            // The root passed to bind must be a FrameLayout, or this cast throws
            // ClassCastException even with all twelve views found.
            return new LayoutItemVideo4Binding((FrameLayout) rootView, icon1, llAd, llNo, llTitle,
                    mPlay, mRootView, mThumb, mTitle, tvAdContent, tvAdTitle, tvDown, videoView);
        }
        // Only reached after a break. getResourceName gives the package:type/entry name of the
        // missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
