/*
 * Binds the feed ad layout, whose ConstraintLayout root holds a single FrameLayout container for
 * ad content. inflate creates the tree and delegates to bind. bind requires that container to
 * exist and the root to be a ConstraintLayout before it returns a binding.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Use the static factory methods to create instances of
 * LayoutPangolinFeedBinding.
 */
public final class LayoutPangolinFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pangolinContainer;

  private LayoutPangolinFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pangolinContainer) {
    this.rootView = rootView;
    this.pangolinContainer = pangolinContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPangolinFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPangolinFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens separately below. A null
    // parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_pangolin_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPangolinFeedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared error path. Leaving it early skips the
    // return and falls through to the throw after the block.
    missingId: {
      id = R.id.pangolinContainer;
      FrameLayout pangolinContainer = (FrameLayout) rootView.findViewById(id);
      if (pangolinContainer == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, even when
      // the container was found.
      return new LayoutPangolinFeedBinding((ConstraintLayout) rootView, pangolinContainer);
    }
    // The failed id is resolved to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
