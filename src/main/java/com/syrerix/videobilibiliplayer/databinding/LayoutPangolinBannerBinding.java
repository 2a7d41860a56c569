/*
 * Binds the banner ad layout, a ConstraintLayout root with an AmazonBannerAdView and a CardView
 * container, to typed fields. Either inflate overload creates the tree from the layout resource
 * and passes its root to bind. bind checks both children by id before building the binding, so a
 * caller gets either every view or an exception, never a partial binding.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.widget.AmazonBannerAdView;

/**
 * Use the static factory methods to create instances of
 * LayoutPangolinBannerBinding.
 */
public final class LayoutPangolinBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmazonBannerAdView amazonView;

  @NonNull
  public final CardView pangolinContainer;

  private LayoutPangolinBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmazonBannerAdView amazonView, @NonNull CardView pangolinContainer) {
    this.rootView = rootView;
    this.amazonView = amazonView;
    this.pangolinContainer = pangolinContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPangolinBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPangolinBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand below. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pangolin_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPangolinBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first missing view stops the rest and leaves its id in id
      // for the error message.
      id = R.id.amazonView;
      AmazonBannerAdView amazonView = (AmazonBannerAdView) rootView.findViewById(id);
      if (amazonView == null) {
        break missingId;
      }

      id = R.id.pangolinContainer;
      CardView pangolinContainer = (CardView) rootView.findViewById(id);
      if (pangolinContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new LayoutPangolinBannerBinding((ConstraintLayout) rootView, amazonView,
          pangolinContainer);
    }
    // getResourceName turns the failed numeric id into its resource name, so the exception reads
    // as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
