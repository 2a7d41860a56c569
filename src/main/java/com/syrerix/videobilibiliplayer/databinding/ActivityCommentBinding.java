/*
 * Holds typed references to every required view of the comment screen layout, so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, then hand the root to bind. bind looks up each required
 * view by id in a fixed order and, at the first one absent, throws a NullPointerException naming
 * that id; otherwise it builds the binding through the private constructor. Instances are fixed
 * holders and own no view lifecycle.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; bind casts the view it is given to RelativeLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adContent;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final ConstraintLayout adLayout;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout commentContainer;

    @NonNull
    public final RecyclerView commentRecyclerView;

    @NonNull
    public final SmartRefreshLayout commentRefreshLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView date;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView nickName;

    /**
     * Typed as plain View, so any widget type in the layout is accepted for this id.
     */
    @NonNull
    public final View statusLayout;

    /**
     * Custom list video view used as the video area; bind needs this id to resolve to a
     * ListVideoView, or the assignment fails with ClassCastException.
     */
    @NonNull
    public final ListVideoView videoContainer;

    @NonNull
    public final TextView videoContent;

    @NonNull
    public final ConstraintLayout videoInfoLayout;

    /**
     * Private, so bind is the only way to get an instance; it stores the references as given,
     * without checks, relying on bind having verified that each one is non-null.
     */
    private ActivityCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView adContent,
            @NonNull ImageView adImage, @NonNull ConstraintLayout adLayout, @NonNull TextView adTitle,
            @NonNull ImageView avatar, @NonNull ImageView back, @NonNull RelativeLayout commentContainer,
            @NonNull RecyclerView commentRecyclerView, @NonNull SmartRefreshLayout commentRefreshLayout,
            @NonNull RelativeLayout container, @NonNull TextView date, @NonNull View divider,
            @NonNull View divider2, @NonNull TextView nickName, @NonNull View statusLayout,
            @NonNull ListVideoView videoContainer, @NonNull TextView videoContent,
            @NonNull ConstraintLayout videoInfoLayout) {
        this.rootView = rootView;
        this.adContent = adContent;
        this.adImage = adImage;
        this.adLayout = adLayout;
        this.adTitle = adTitle;
        this.avatar = avatar;
        this.back = back;
        this.commentContainer = commentContainer;
        this.commentRecyclerView = commentRecyclerView;
        this.commentRefreshLayout = commentRefreshLayout;
        this.container = container;
        this.date = date;
        this.divider = divider;
        this.divider2 = divider2;
        this.nickName = nickName;
        this.statusLayout = statusLayout;
        this.videoContainer = videoContainer;
        this.videoContent = videoContent;
        this.videoInfoLayout = videoInfoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and
     * nothing is attached.
     */
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent produce LayoutParams from
        // the layout's attributes; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_comment, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view is reported only after the root is already
        // in the parent.
        return bind(root);
    }

    /**
     * Each lookup writes its id into id before searching, so when a lookup returns null, id holds
     * exactly the id that failed.
     */
    @NonNull
    public static ActivityCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: break missingId jumps past the constructor call straight to the error
        // path, which keeps the chain of checks flat.
        missingId: {
            id = com.fh.wifisecretary.R.id.adContent;
            TextView adContent = rootView.findViewById(id);
            if (adContent == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.adImage;
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.adLayout;
            ConstraintLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.adTitle;
            TextView adTitle = rootView.findViewById(id);
            if (adTitle == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.commentContainer;
            RelativeLayout commentContainer = rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.commentRecyclerView;
            // Lookups search the whole subtree under rootView, so a matching id nested at any
            // depth satisfies the check, and the first match found wins if an id repeats.
            RecyclerView commentRecyclerView = rootView.findViewById(id);
            if (commentRecyclerView == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.commentRefreshLayout;
            SmartRefreshLayout commentRefreshLayout = rootView.findViewById(id);
            if (commentRefreshLayout == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.nickName;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            View statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.videoContainer;
            ListVideoView videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.videoContent;
            TextView videoContent = rootView.findViewById(id);
            if (videoContent == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.videoInfoLayout;
            ConstraintLayout videoInfoLayout = rootView.findViewById(id);
            if (videoInfoLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // RelativeLayout, such as a child of the layout rather than its root.
            return new ActivityCommentBinding((RelativeLayout) rootView, adContent, adImage,
                    adLayout, adTitle, avatar, back, commentContainer, commentRecyclerView,
                    commentRefreshLayout, container, date, divider, divider2, nickName,
                    statusLayout, videoContainer, videoContent, videoInfoLayout);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id itself is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here stops callers from receiving a binding with null fields that would crash
        // later, on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
