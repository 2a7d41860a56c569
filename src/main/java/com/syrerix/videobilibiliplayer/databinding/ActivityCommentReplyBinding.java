/*
 * Gives typed access to the twelve required views of the comment reply layout plus its
 * RelativeLayout root. inflate builds the tree unattached, adds it to a parent only on request,
 * then calls bind, which resolves each id in a fixed order and either returns a filled binding or
 * throws a NullPointerException naming the first id it could not find. Once built, the binding's
 * fields never change.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentReplyBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot and cast from the view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView commentContent;

    @NonNull
    public final TextView commentReply;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView like;

    /**
     * Declared as LinearLayout, so the layout element with this id must be a LinearLayout or a
     * subclass of it for bind to succeed.
     */
    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * SmartRefreshLayout comes from the refresh library; only its presence and type are checked
     * here, not its configuration.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvNickName;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private ActivityCommentReplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView close, @NonNull TextView commentContent, @NonNull TextView commentReply,
            @NonNull ConstraintLayout constraintLayout3, @NonNull View divider, @NonNull ImageView like,
            @NonNull LinearLayout loadingLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvLike,
            @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.close = close;
        this.commentContent = commentContent;
        this.commentReply = commentReply;
        this.constraintLayout3 = constraintLayout3;
        this.divider = divider;
        this.like = like;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvLike = tvLike;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent: nothing is attached and the root receives no parent LayoutParams.
     */
    @NonNull
    public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive LayoutParams; inflating with false leaves the choice
        // to call addView to the step below.
        View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
        // Asking to attach with a null parent makes addView fail with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw even after the root was added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this block with id still set to the id it searched
        // for, and the code after the block reports that id.
        missingId: {
            id = com.fh.wifisecretary.R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.commentContent;
            TextView commentContent = rootView.findViewById(id);
            if (commentContent == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.commentReply;
            TextView commentReply = rootView.findViewById(id);
            if (commentReply == null) {
                break missingId;
            }

            // The label and the local variable missingId declared after the block do not collide,
            // because Java keeps labels and variables in separate namespaces.
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = rootView.findViewById(id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.like;
            ImageView like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.loadingLayout;
            LinearLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.tvLike;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // The cast needs the bound view to be a RelativeLayout, matching the root type that
            // getRoot returns.
            return new ActivityCommentReplyBinding((RelativeLayout) rootView, avatar, close,
                    commentContent, commentReply, constraintLayout3, divider, like, loadingLayout,
                    recyclerView, refreshLayout, tvLike, tvNickName);
        }
        // getResourceName gives the full resource name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
