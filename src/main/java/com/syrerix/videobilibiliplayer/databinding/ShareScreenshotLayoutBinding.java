/*
 * Binds the screenshot sharing layout, a ScrollView root wrapping one ImageView, so callers reach
 * the image without their own lookup. inflate builds the tree and delegates to bind, which throws
 * if the image is missing.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Use the static factory methods to create instances of
 * ShareScreenshotLayoutBinding.
 */
public final class ShareScreenshotLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iv;

  private ShareScreenshotLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; add getRoot to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is separate, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.share_screenshot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareScreenshotLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, any failure here leaves this id for the error message.
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ShareScreenshotLayoutBinding((ScrollView) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
