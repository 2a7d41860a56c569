/*
 * Holds the inflated layout_item_video2 tree and exposes its eleven identified child views as
 * typed final fields. Inflation goes through either inflate method, which hands the root to bind.
 * bind looks up each child by id in a fixed order and constructs the binding only after all of
 * them are found, so any binding object has no null fields. When a required id is absent, bind
 * throws a NullPointerException that names that id rather than returning anything.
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

public final class LayoutItemVideo2Binding implements ViewBinding {
    /**
     * Root of the whole item layout, returned by getRoot. Not to be confused with mRootView, which
     * is an inner RelativeLayout located by id.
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
     * Only bind calls this, after checking each view for null, which is what makes the NonNull
     * field annotations hold.
     */
    private LayoutItemVideo2Binding(@NonNull FrameLayout rootView, @NonNull CircleImageView icon1,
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
    public static LayoutItemVideo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the root then has no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVideo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater only uses the parent for layout params; the
        // addView below does the attaching. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.layout_item_video2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVideo2Binding bind(@NonNull View rootView) {
        // Updated before every lookup, so at the failure path it carries the id whose view came
        // back null.
        int id;
        // Any null lookup breaks out of this block at once. For instance, a layout without tv_ad
        // but with all earlier ids leaves id set to R.id.tv_ad, and tv_down and videoView are not
        // searched.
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

            // Requires the root view to be a FrameLayout; otherwise this cast throws
            // ClassCastException after all lookups have succeeded.
            return new LayoutItemVideo2Binding((FrameLayout) rootView, icon1, llAd, llNo, llTitle,
                    mPlay, mRootView, mThumb, mTitle, tvAd, tvDown, videoView);
        }
        // Runs only after a break. getResourceName maps the numeric id to its package:type/entry
        // form so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
