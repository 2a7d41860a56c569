/*
 * Wraps a RelativeLayout root whose only required child is loadingLayout, a LinearLayout. inflate
 * builds the reward layout tree, and bind checks that the child exists and returns an immutable
 * holder with both views.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class LayoutGoogleRewardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout loadingLayout;

    private LayoutGoogleRewardBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout loadingLayout) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGoogleRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout root, not the parent, is returned. It then adds the
     * root by hand, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static LayoutGoogleRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_google_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, the only message bind can produce names loadingLayout. A root that is
     * not a RelativeLayout throws ClassCastException instead.
     */
    @NonNull
    public static LayoutGoogleRewardBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.loadingLayout;
            LinearLayout loadingLayout = rootView.findViewById(R.id.loadingLayout);
            if (loadingLayout == null) {
                break missingId;
            }

            return new LayoutGoogleRewardBinding((RelativeLayout) rootView, loadingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
