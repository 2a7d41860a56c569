/*
 * Binds the activity_splash_noad layout, whose ConstraintLayout root holds one ImageView and two
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * three children in order and constructs the binding only if none is missing. Otherwise it throws
 * a NullPointerException naming the first absent id, so a half-filled binding can never reach
 * callers.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class ActivitySplashNoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivitySplashNoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no generated layout params and is left unattached
    // for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach; the following addView does
    // the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_noad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNoadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A break from any lookup lands after the block, where id still names the view that was not
    // found; a full match returns from inside.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      // The cast demands that the layout's root element be a ConstraintLayout; any other type
      // fails with ClassCastException.
      return new ActivitySplashNoadBinding((ConstraintLayout) rootView, imageView, textView,
          textView2);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
