/*
 * Gives typed access to the six required views of the follow layout under a RelativeLayout root:
 * an AVLoadingIndicatorView, a LinearLayout, a RecyclerView, a SmartRefreshLayout, a TextView and
 * a Toolbar. inflate creates the tree, attaches it to a parent only if asked, and passes it to
 * bind, which checks the ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityFollowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView loadingLayout;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Named spinner but typed and checked as a TextView, so the layout element must be a TextView
     * or a subclass of it.
     */
    @NonNull
    public final TextView spinner;

    /**
     * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar; the layout
     * must use the matching class for the lookup's cast to hold.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private and unchecked: it trusts bind to pass only non-null views.
     */
    private ActivityFollowBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView loadingLayout, @NonNull LinearLayout noDataLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView spinner, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped and nothing is attached.
     */
    @NonNull
    public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false yields LayoutParams from the parent while
        // leaving attaching to the step below.
        View root = inflater.inflate(R.layout.activity_follow, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup breaks out here with id left at the failing id; all six views must
        // be found to reach the constructor.
        missingId: {
            id = com.fh.wifisecretary.R.id.loadingLayout;
            AVLoadingIndicatorView loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.noDataLayout;
            LinearLayout noDataLayout = rootView.findViewById(id);
            if (noDataLayout == null) {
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

            id = com.fh.wifisecretary.R.id.spinner;
            TextView spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = com.fh.wifisecretary.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if bind is given a view other than a
            // RelativeLayout.
            return new ActivityFollowBinding((RelativeLayout) rootView, loadingLayout, noDataLayout,
                    recyclerView, refreshLayout, spinner, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
