/*
 * Declares the abstract data-binding base for the fragment_yz layout, exposing every view with an
 * ID as a public final field set once by the protected constructor. A generated subclass supplies
 * the views in the constructor's parameter order and handles binding execution. Static inflate
 * methods create the view tree through ViewDataBinding.inflateInternal, and static bind methods
 * wrap an existing tree, both keyed by R.layout.fragment_yz. Overloads that omit the component
 * fall back to DataBindingUtil.getDefaultComponent().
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
 * Left abstract so the generated subclass can provide executeBindings and dirty tracking.
 */
public abstract class FragmentYzBinding extends ViewDataBinding {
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
   * Holds the included shimmer layout's own binding rather than a view, giving access to the views
   * inside it.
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
   * Only a View type is known here, so callers cast it to use widget-specific methods.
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
   * The subclass fills these parameters from its bindings array in this exact order. Several share
   * a type, such as the two TextView pairs and the two RecyclerViews, so a reorder compiles yet
   * binds the wrong views.
   */
  protected FragmentYzBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentYzBinding>inflateInternal(inflater, R.layout.fragment_yz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the view detached, and its XML layout parameters are not
    // applied against any container.
    return ViewDataBinding.<FragmentYzBinding>inflateInternal(inflater, R.layout.fragment_yz, null, false, component);
  }

  public static FragmentYzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYzBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view came from fragment_yz; the library builds the binding from that existing tree
    // and the result is cast to this type.
    return (FragmentYzBinding)bind(component, view, R.layout.fragment_yz);
  }
}
