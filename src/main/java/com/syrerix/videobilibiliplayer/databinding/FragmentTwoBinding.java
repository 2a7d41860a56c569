/*
 * Binds the fragment_two layout in the same way as the other view bindings. inflate creates the
 * view without attaching it and adds it to the parent only on request. bind then looks up the nine
 * required children in order, keeping typed references or throwing a NullPointerException that
 * names the first id not found. getRoot returns the FrameLayout root that bind casts from the
 * given view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so each field is non-null.
 */
public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFsContainer;

  @NonNull
  public final TextView closeTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final ImageView sign;

  @NonNull
  public final TextView signText;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final TextView tipsText;

  private FragmentTwoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFsContainer,
      @NonNull TextView closeTips, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSign,
      @NonNull ImageView sign, @NonNull TextView signText, @NonNull RelativeLayout tips,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.adFsContainer = adFsContainer;
    this.closeTips = closeTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSign = rlSign;
    this.sign = sign;
    this.signText = signText;
    this.tips = tips;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's FrameLayout; when attaching is
    // wanted, the next step adds it explicitly.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Reaches the constructor only when all nine views exist. ad_fs_container is checked first, so
    // its absence is the one reported even if later views are also missing.
    missingId: {
      id = R.id.ad_fs_container;
      FrameLayout adFsContainer = rootView.findViewById(id);
      if (adFsContainer == null) {
        break missingId;
      }

      id = R.id.close_tips;
      TextView closeTips = rootView.findViewById(id);
      if (closeTips == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.refreshLayout;
      // The view with this id must be a SmartRefreshLayout; any other class fails at this
      // assignment with a ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.tips;
      RelativeLayout tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The given view must itself be a FrameLayout; otherwise this cast throws even after every
      // lookup succeeded.
      return new FragmentTwoBinding((FrameLayout) rootView, adFsContainer, closeTips, recyclerView,
          refreshLayout, rlSign, sign, signText, tips, tipsText);
    }
    // For example, with tips missing, id equals R.id.tips, and the message carries its
    // package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
