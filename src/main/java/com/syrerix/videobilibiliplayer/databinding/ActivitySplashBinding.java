/*
 * Binds the activity_splash layout, which has a RelativeLayout root, two ImageViews, a
 * LinearLayout skip area, a FrameLayout container and three TextViews, one of them a time label.
 * The inflate overloads inflate the layout and pass the root to bind. bind checks the seven
 * children in a fixed order and builds the instance only when every one is present. The skip view
 * here is a LinearLayout, while the splash0 binding types its skip_view as a TextView, so code
 * shared between the two screens cannot treat skipView as one type.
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
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTime;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivSplash, @NonNull LinearLayout skipView,
      @NonNull FrameLayout splashContainer, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivSplash = ivSplash;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no layout params are generated and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params that suit the parent;
    // attachment then happens only through addView, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each lookup assigns id before searching, so on a break the value left in id is exactly the
    // view that was not found, e.g. tv_time when only the last lookup fails.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.skip_view;
      LinearLayout skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast demands a RelativeLayout root, and
      // any other root type throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, imageView, ivSplash, skipView,
          splashContainer, textView, textView2, tvTime);
    }
    // The resource name gives the message a readable id; this line runs only when the block was
    // left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
