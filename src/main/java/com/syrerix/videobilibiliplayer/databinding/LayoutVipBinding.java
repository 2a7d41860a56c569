/*
 * Binds the VIP layout: a RelativeLayout root holding a LinearLayout loading view and an
 * AppCompatImageView. inflate creates the tree from the layout resource and passes its root to
 * bind. bind finds the loading view first, then the image, and constructs the binding only when
 * both exist.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Use the static factory methods to create instances of
 * LayoutVipBinding.
 */
public final class LayoutVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final AppCompatImageView vipImage;

  /**
   * Private, so callers can only get a binding whose views were all found by bind.
   */
  private LayoutVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadingLayout,
      @NonNull AppCompatImageView vipImage) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if the loading view is absent, the image lookup is skipped and the error
      // names this id.
      id = com.fh.wifisecretary.R.id.loadingLayout;
      LinearLayout loadingLayout = (LinearLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.vipImage;
      AppCompatImageView vipImage = (AppCompatImageView) rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException.
      return new LayoutVipBinding((RelativeLayout) rootView, loadingLayout, vipImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
