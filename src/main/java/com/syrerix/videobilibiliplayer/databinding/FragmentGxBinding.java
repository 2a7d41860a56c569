/*
 * Abstract data binding for a fragment layout that combines a list with a refresh layout, a video
 * area, an ad block and a comment list with its own refresh layout. Twenty-two views are exposed
 * as public final fields, which a subclass supplies through the protected constructor. The static
 * inflate and bind overloads resolve that subclass through the data binding library for this
 * layout id. The overloads without a component use DataBindingUtil's default component, and the
 * deprecated ones take it explicitly.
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

public abstract class FragmentGxBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and is not reassigned, so holders can cache
   * these views for the binding's lifetime.
   */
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
   * The only nullable field: it is a nested binding rather than a view, and it is null when the
   * subclass finds no view for its slot.
   */
  @Nullable
  public final LayoutShimmerBinding layoutShimmer;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView noMoreData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView videoContent;

  @NonNull
  public final ConstraintLayout videoInfoLayout;

  /**
   * The parameters are alphabetical by field name, so a subclass must pass its views in this exact
   * order; _localFieldCount is forwarded to ViewDataBinding to size its observable-field tracking.
   */
  protected FragmentGxBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and forwarded, so this path and the deprecated
    // four-argument one behave the same for default setups.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, attaching it to root only when attachToRoot is
    // true, and returns the binding registered for that layout.
    return ViewDataBinding.<FragmentGxBinding>inflateInternal(inflater, R.layout.fragment_gx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller adds the returned root
    // itself.
    return ViewDataBinding.<FragmentGxBinding>inflateInternal(inflater, R.layout.fragment_gx, null, false, component);
  }

  public static FragmentGxBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGxBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must come from this layout for the cast to
    // hold.
    return (FragmentGxBinding)bind(component, view, R.layout.fragment_gx);
  }
}
