/*
 * Binds the interstitial ad layout: a RelativeLayout root with a LinearLayout loading view and a
 * FrameLayout container. Inflation always goes through bind, which looks both children up by id in
 * order, loadingLayout first. The binding is built only when both are found; otherwise bind
 * throws, naming the first missing id.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Use the static factory methods to create instances of
 * LayoutPangolinInterBinding.
 */
public final class LayoutPangolinInterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final FrameLayout pangolinInterContainer;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private LayoutPangolinInterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull FrameLayout pangolinInterContainer) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.pangolinInterContainer = pangolinInterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPangolinInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPangolinInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the root is added with
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pangolin_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPangolinInterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still holds this value and the second lookup never runs.
      id = com.fh.wifisecretary.R.id.loadingLayout;
      LinearLayout loadingLayout = (LinearLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pangolinInterContainer;
      FrameLayout pangolinInterContainer = (FrameLayout) rootView.findViewById(id);
      if (pangolinInterContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutPangolinInterBinding((RelativeLayout) rootView, loadingLayout,
          pangolinInterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
