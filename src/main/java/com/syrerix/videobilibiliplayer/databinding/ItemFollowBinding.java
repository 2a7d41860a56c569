/*
 * Holds typed references to the four child views of the item_follow layout: a ConstraintLayout
 * root with an avatar image, a divider, a follow CheckBox and a name text. inflate creates the
 * view and passes it to bind. bind looks up each child by id and either returns the holder or
 * throws an exception naming the first id that is absent.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View divider;

  /**
   * A CheckBox, so its checked state lives in the view itself and is not tracked by this holder.
   */
  @NonNull
  public final CheckBox follow;

  @NonNull
  public final TextView nickName;

  private ItemFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View divider, @NonNull CheckBox follow, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.follow = follow;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only when asked. In that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so a missing nickName is reported only after avatar, divider and
    // follow were all found. id then holds the nickName id for the message.
    missingId: {
      id = com.fh.wifisecretary.R.id.avatar;
      ImageView avatar = rootView.findViewById(com.fh.wifisecretary.R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.follow;
      CheckBox follow = rootView.findViewById(com.fh.wifisecretary.R.id.follow);
      if (follow == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.nickName;
      TextView nickName = rootView.findViewById(com.fh.wifisecretary.R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException.
      return new ItemFollowBinding((ConstraintLayout) rootView, avatar, divider, follow, nickName);
    }
    // The numeric id is resolved to its resource name for the message, and that lookup throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
