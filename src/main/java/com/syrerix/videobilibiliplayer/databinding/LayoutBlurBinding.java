/*
 * Binds layout_blur, a RelativeLayout with two AppCompatImageView children, blurImage and
 * playImage. inflate builds the tree, and bind finds both children by id. It returns an immutable
 * holder, or throws a NullPointerException naming the first id not found.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class LayoutBlurBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView blurImage;

    @NonNull
    public final AppCompatImageView playImage;

    private LayoutBlurBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView blurImage, @NonNull AppCompatImageView playImage) {
        this.rootView = rootView;
        this.blurImage = blurImage;
        this.playImage = playImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBlurBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so the layout's own root, not the parent, reaches bind. A true
     * attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static LayoutBlurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_blur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * blurImage is checked before playImage, so a tree lacking both reports blurImage. A root that
     * is not a RelativeLayout throws ClassCastException at the cast.
     */
    @NonNull
    public static LayoutBlurBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.blurImage;
            AppCompatImageView blurImage = rootView.findViewById(R.id.blurImage);
            if (blurImage == null) {
                break missingId;
            }

            id = R.id.playImage;
            AppCompatImageView playImage = rootView.findViewById(R.id.playImage);
            if (playImage == null) {
                break missingId;
            }

            return new LayoutBlurBinding((RelativeLayout) rootView, blurImage, playImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
