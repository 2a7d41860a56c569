/*
 * Binds the dialog_comments layout, whose CardView root holds an ad block, a close button, a
 * comment count, a loading area, an empty-state text, a RecyclerView and a SmartRefreshLayout. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks the eleven children
 * in a fixed order and constructs the binding only if none is missing. Otherwise a
 * NullPointerException names the first absent id, so callers can use every field without null
 * checks. Most id constants come from the com.fh.wifisecretary R class, while constraintLayout2
 * comes from the app's own R.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCommentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView commentsNum;

  /**
   * Typed as a RelativeLayout; the lookup for it in bind casts to this type, so the layout's view
   * with this id must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraintLayout2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView noComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DialogCommentsBinding(@NonNull CardView rootView, @NonNull TextView adContent,
      @NonNull ImageView adImage, @NonNull ConstraintLayout adLayout, @NonNull TextView adTitle,
      @NonNull ImageView close, @NonNull TextView commentsNum,
      @NonNull RelativeLayout constraintLayout2, @NonNull LinearLayout loadingLayout,
      @NonNull TextView noComment, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.close = close;
    this.commentsNum = commentsNum;
    this.constraintLayout2 = constraintLayout2;
    this.loadingLayout = loadingLayout;
    this.noComment = noComment;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView root has no generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so on request, and it throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each branch sets id before its lookup, so a break leaves id naming the view that failed,
    // e.g. refreshLayout if only the eleventh lookup fails.
    missingId: {
      // This id and the others from com.fh.wifisecretary.R are separate constants from the app's R
      // class, and each lookup matches only if the layout's view has the same numeric value.
      id = com.fh.wifisecretary.R.id.adContent;
      TextView adContent = rootView.findViewById(id);
      if (adContent == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.adImage;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.adLayout;
      ConstraintLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.commentsNum;
      TextView commentsNum = rootView.findViewById(id);
      if (commentsNum == null) {
        break missingId;
      }

      // This lookup alone uses the app's own R class.
      id = R.id.constraintLayout2;
      RelativeLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.noComment;
      TextView noComment = rootView.findViewById(id);
      if (noComment == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.refreshLayout;
      // SmartRefreshLayout is a third-party pull-to-refresh container; the cast to it only
      // succeeds if the layout declares that class under this id.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the root must be a CardView, or the cast
      // throws ClassCastException.
      return new DialogCommentsBinding((CardView) rootView, adContent, adImage, adLayout, adTitle,
          close, commentsNum, constraintLayout2, loadingLayout, noComment, recyclerView,
          refreshLayout);
    }
    // Turns the failing id into a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
