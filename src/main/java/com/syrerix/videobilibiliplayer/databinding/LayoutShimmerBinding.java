/*
 * Binds the shimmer placeholder layout: a RelativeLayout root containing a divider view and two
 * ShimmerFrameLayout children. bind looks up the divider, then the two shimmer views, and stops at
 * the first one that is missing. It exposes the root twice: once through getRoot and once as the
 * public parent field.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syrerix.videobilibiliplayer.R;

/**
 * Use the static factory methods to create instances of
 * LayoutShimmerBinding.
 */
public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, taken from the root rather than found by an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  private LayoutShimmerBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout parent, @NonNull ShimmerFrameLayout shimmer1,
      @NonNull ShimmerFrameLayout shimmer2) {
    this.rootView = rootView;
    this.divider = divider;
    this.parent = parent;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params. The separate addView runs
    // only for attachToParent true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on failure, it names the absent view. For
    // example, a tree with divider and shimmer1 but no shimmer2 ends with id set to shimmer2, and
    // the message names it.
    missingId: {
      id = R.id.divider;
      // Kept as a plain View because only its presence is checked, not its type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The layout's root view is itself the "parent" view.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.shimmer1;
      ShimmerFrameLayout shimmer1 = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerFrameLayout shimmer2 = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmer2 == null) {
        break missingId;
      }

      // rootView is cast here as well as above; both casts require the root to be a
      // RelativeLayout.
      return new LayoutShimmerBinding((RelativeLayout) rootView, divider, parent, shimmer1,
          shimmer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
