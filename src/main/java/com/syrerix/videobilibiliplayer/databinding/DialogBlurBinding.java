/*
 * Binds the dialog_blur layout: a RelativeLayout root with cancel and confirm TextViews, a
 * CardView and a text TextView. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up the four children in order and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class DialogBlurBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView text;

  private DialogBlurBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull CardView cardView, @NonNull TextView confirm, @NonNull TextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardView = cardView;
    this.confirm = confirm;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params and no attachment; the caller must add getRoot()
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the params; attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlurBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A break skips the constructor call, and id at that point holds the lookup that returned
    // null.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The text id is taken from the androidx.room R class, unlike the other three, so the lookup
      // succeeds only if the layout's text view carries that numeric id.
      id = androidx.room.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type raises ClassCastException.
      return new DialogBlurBinding((RelativeLayout) rootView, cancel, cardView, confirm, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
