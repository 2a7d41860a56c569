/*
 * Binds the live ad layout, a RelativeLayout holding two LiveImageView children, to typed fields.
 * Both inflate overloads build the view tree from the layout resource and hand its root to bind.
 * bind looks up each child by id and calls the private constructor only after both are found, so a
 * returned binding never holds a null view.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.widget.LiveImageView;

/**
 * Use the static factory methods to create instances of
 * LayoutLiveAdBinding.
 */
public final class LayoutLiveAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LiveImageView bannerLiveView;

  @NonNull
  public final LiveImageView feedLiveView;

  /**
   * Private so that every instance comes from bind, after both child lookups have succeeded.
   */
  private LayoutLiveAdBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveImageView bannerLiveView, @NonNull LiveImageView feedLiveView) {
    this.rootView = rootView;
    this.bannerLiveView = bannerLiveView;
    this.feedLiveView = feedLiveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but the
    // root is not attached here. Attaching happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAdBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. When a lookup fails and the block is left early, the message
    // below names exactly the view that was missing.
    missingId: {
      id = R.id.bannerLiveView;
      LiveImageView bannerLiveView = (LiveImageView) rootView.findViewById(id);
      if (bannerLiveView == null) {
        break missingId;
      }

      id = R.id.feedLiveView;
      LiveImageView feedLiveView = (LiveImageView) rootView.findViewById(id);
      if (feedLiveView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new LayoutLiveAdBinding((RelativeLayout) rootView, bannerLiveView, feedLiveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
