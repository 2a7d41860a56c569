/*
 * Binds the item_personal_comment layout to typed fields. Either inflate method builds the view
 * tree and passes its root to bind. bind finds six required children by id and stores them, with
 * the root, in an immutable instance. Callers then use the author, content, header, video text,
 * video info layout and thumbnail views directly instead of looking them up again. If a layout
 * edit drops or renames any of these ids, bind throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class ItemPersonalCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView header;

    @NonNull
    public final TextView videoContent;

    @NonNull
    public final RelativeLayout videoInfoLayout;

    @NonNull
    public final ImageView videoThumb;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemPersonalCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
            @NonNull TextView content, @NonNull ImageView header, @NonNull TextView videoContent,
            @NonNull RelativeLayout videoInfoLayout, @NonNull ImageView videoThumb) {
        this.rootView = rootView;
        this.author = author;
        this.content = content;
        this.header = header;
        this.videoContent = videoContent;
        this.videoInfoLayout = videoInfoLayout;
        this.videoThumb = videoThumb;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's XML layout_ attributes are not turned into LayoutParams
     * until the view is added to a parent later.
     */
    @NonNull
    public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns the
     * parent instead of the layout's own root, and bind needs that root. The parent still supplies
     * layout params. Attaching is done by addView, so attachToParent true needs a non-null parent
     * or addView throws a NullPointerException.
     */
    @NonNull
    public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personal_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast requires rootView to be a RelativeLayout; any other root type throws
     * ClassCastException even if every child exists. Lookups run in field order, so only the first
     * absent id is reported: a tree lacking both content and header names content.
     */
    @NonNull
    public static ItemPersonalCommentBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.author;
            TextView author = rootView.findViewById(R.id.author);
            if (author == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            id = R.id.videoContent;
            TextView videoContent = rootView.findViewById(R.id.videoContent);
            if (videoContent == null) {
                break missingId;
            }

            id = R.id.videoInfoLayout;
            RelativeLayout videoInfoLayout = rootView.findViewById(R.id.videoInfoLayout);
            if (videoInfoLayout == null) {
                break missingId;
            }

            id = R.id.videoThumb;
            ImageView videoThumb = rootView.findViewById(R.id.videoThumb);
            if (videoThumb == null) {
                break missingId;
            }

            return new ItemPersonalCommentBinding((RelativeLayout) rootView, author, content,
                    header, videoContent, videoInfoLayout, videoThumb);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message shows the XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
