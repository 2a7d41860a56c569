/*
 * Holds typed references to the views of the fragment_personal_support layout and provides static
 * methods that either inflate that layout or bind to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its counterpart. That counterpart hands R.layout.fragment_personal_support to
 * ViewDataBinding, which creates the subclass for that layout. All view fields are final and set
 * once in the protected constructor, so a subclass must locate every view before it calls that
 * constructor.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Abstract, with a protected constructor, so callers get instances only from the static inflate
 * and bind methods below.
 */
public abstract class FragmentPersonalSupportBinding extends ViewDataBinding {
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

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout noDataLayout;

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
   * Passes the component, the root and the number of observed local fields up to ViewDataBinding,
   * then stores each view. Callers must keep this exact argument order. Neighbouring parameters
   * share types (divider and divider2 are both View), so a swapped pair would still compile but
   * would put the wrong views in the fields.
   */
  protected FragmentPersonalSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adContent, ImageView adImage, ConstraintLayout adLayout, TextView adTitle,
      ImageView avatar, ImageView back, RelativeLayout commentContainer,
      RecyclerView commentRecyclerView, SmartRefreshLayout commentRefreshLayout,
      RelativeLayout container, TextView date, View divider, View divider2,
      LinearLayout loadingLayout, TextView nickName, LinearLayout noDataLayout, TextView noMoreData,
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
    this.loadingLayout = loadingLayout;
    this.nickName = nickName;
    this.noDataLayout = noDataLayout;
    this.noMoreData = noMoreData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.videoContainer = videoContainer;
    this.videoContent = videoContent;
    this.videoInfoLayout = videoInfoLayout;
  }

  @NonNull
  public static FragmentPersonalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil} to get the default components.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<FragmentPersonalSupportBinding>inflateInternal(inflater, R.layout.fragment_personal_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil} to get the default components.
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is created without a parent and is not attached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentPersonalSupportBinding>inflateInternal(inflater, R.layout.fragment_personal_support, null, false, component);
  }

  public static FragmentPersonalSupportBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil} to get the default components.
   */
  @Deprecated
  public static FragmentPersonalSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the layout id passed here, so the cast holds
    // only when the view was inflated from fragment_personal_support.
    return (FragmentPersonalSupportBinding)bind(component, view, R.layout.fragment_personal_support);
  }
}
