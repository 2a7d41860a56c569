/*
 * Wraps the activity_splash0 layout so callers reach its RelativeLayout root, a skip TextView, a
 * FrameLayout container and a ListVideoView through typed final fields instead of repeated
 * lookups. Both inflate overloads lead into bind, which resolves each child by id once and hands
 * them to the private constructor. An instance therefore exists only when all three children were
 * found. It keeps no state beyond these view references, and it can be built from a fresh
 * inflation or from a view already inflated elsewhere.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;

public final class ActivitySplash0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ListVideoView videoView;

  private ActivitySplash0Binding(@NonNull RelativeLayout rootView, @NonNull TextView skipView,
      @NonNull FrameLayout splashContainer, @NonNull ListVideoView videoView) {
    this.rootView = rootView;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the root stays
    // detached until the caller places it, for example through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplash0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // suit the parent's type, while attaching is left to the explicit addView below. If
    // attachToParent is true and parent is null, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash0Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the failing lookup's id.
    missingId: {
      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      ListVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type fails
      // with ClassCastException rather than the missing-view error.
      return new ActivitySplash0Binding((RelativeLayout) rootView, skipView, splashContainer,
          videoView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
