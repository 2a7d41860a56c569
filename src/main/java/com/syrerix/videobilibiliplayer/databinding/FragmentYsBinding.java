/*
 * Looks up the views of the fragment_ys layout by ID and holds them in final fields, without any
 * data-binding expressions. Both inflate overloads inflate the layout detached, optionally add it
 * to the parent, and then go through bind. bind checks each of the nine required views in turn and
 * throws on the first one absent.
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

public final class FragmentYsBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; bind casts it to FrameLayout.
   */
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

  private FragmentYsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFsContainer,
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
  public static FragmentYsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // inflated view. Inflating with attach true would return the parent instead, and bind would
    // then cast the parent to FrameLayout. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails and the labeled block is left, it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.ad_fs_container;
      FrameLayout adFsContainer = (FrameLayout) rootView.findViewById(id);
      if (adFsContainer == null) {
        break missingId;
      }

      id = R.id.close_tips;
      TextView closeTips = (TextView) rootView.findViewById(id);
      if (closeTips == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = (RelativeLayout) rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = (ImageView) rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = (TextView) rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.tips;
      RelativeLayout tips = (RelativeLayout) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView must be a FrameLayout or this cast
      // throws ClassCastException.
      return new FragmentYsBinding((FrameLayout) rootView, adFsContainer, closeTips, recyclerView,
          refreshLayout, rlSign, sign, signText, tips, tipsText);
    }
    // For example, if the view with R.id.sign is absent, id still holds that ID and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
