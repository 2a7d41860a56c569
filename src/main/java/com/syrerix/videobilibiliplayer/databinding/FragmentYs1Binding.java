/*
 * Declares the abstract data-binding base for the fragment_ys1 layout: public final fields expose
 * each view that has an ID, and the protected constructor receives them from the generated
 * subclass in a fixed order. Static inflate and bind methods create or attach an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in the
 * library's bind, both keyed by R.layout.fragment_ys1. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.videobilibiliplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because the generated subclass supplies executeBindings and the dirty-flag handling.
 */
public abstract class FragmentYs1Binding extends ViewDataBinding {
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

  /**
   * A nested binding for the included shimmer layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutShimmerBinding layoutShimmer;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView noMoreData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so callers must cast if they need a specific widget type.
   */
  @NonNull
  public final View statusLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView videoContent;

  @NonNull
  public final ConstraintLayout videoInfoLayout;

  /**
   * Parameter order is the contract with the subclass, which passes its bindings slots in exactly
   * this sequence. Reordering either side silently swaps same-typed views such as the two
   * RecyclerViews or the two SmartRefreshLayouts.
   */
  protected FragmentYs1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adContent, ImageView adImage, ConstraintLayout adLayout, TextView adTitle,
      ImageView avatar, ImageView back, RelativeLayout commentContainer,
      RecyclerView commentRecyclerView, SmartRefreshLayout commentRefreshLayout,
      RelativeLayout container, TextView date, View divider, View divider2,
      LayoutShimmerBinding layoutShimmer, TextView nickName, TextView noMoreData,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View statusLayout,
      FrameLayout videoContainer, TextView videoContent, ConstraintLayout videoInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.layoutShimmer = layoutShimmer;
    this.nickName = nickName;
    this.noMoreData = noMoreData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.videoContainer = videoContainer;
    this.videoContent = videoContent;
    this.videoInfoLayout = videoInfoLayout;
  }

  @NonNull
  public static FragmentYs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentYs1Binding>inflateInternal(inflater, R.layout.fragment_ys1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view's XML layout parameters are not resolved against any
    // container and the view stays detached.
    return ViewDataBinding.<FragmentYs1Binding>inflateInternal(inflater, R.layout.fragment_ys1, null, false, component);
  }

  public static FragmentYs1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYs1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_ys1; the library builds the binding from
    // the existing view tree.
    return (FragmentYs1Binding)bind(component, view, R.layout.fragment_ys1);
  }
}
