/*
 * Binds layout_item_detail, a RelativeLayout with three TextViews named coin, time and title, to
 * typed fields. inflate builds the tree, and bind checks the three ids in that order. It returns
 * an immutable holder, or throws a NullPointerException naming the first one missing.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class LayoutItemDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView coin;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Private so the only way to get an instance is through bind, after every view has been found.
     */
    private LayoutItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView coin,
            @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.coin = coin;
        this.time = time;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses attachToRoot false so bind receives the layout root rather than the parent. Attaching
     * afterwards through addView requires a non-null parent.
     */
    @NonNull
    public static LayoutItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If time and title are both absent, the block exits at time, and only time appears in the
     * message. The root must be a RelativeLayout for the cast to succeed.
     */
    @NonNull
    public static LayoutItemDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.coin;
            TextView coin = rootView.findViewById(R.id.coin);
            if (coin == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(R.id.time);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            return new LayoutItemDetailBinding((RelativeLayout) rootView, coin, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
