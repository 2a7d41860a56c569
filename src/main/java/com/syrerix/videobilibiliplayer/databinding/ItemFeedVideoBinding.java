/*
 * Holds typed references to the 27 child views of the item_feed_video layout, whose root is a
 * LinearLayout. These include project widgets such as ListVideoView, BlurView and LiveAdView
 * alongside standard ones. inflate builds the layout unattached, optionally adds it to a parent,
 * and passes the root to bind. bind resolves every child by id in declaration order and either
 * returns a holder whose fields are all non-null or throws an exception naming the first id it
 * could not find. The instance keeps no other state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.widget.BlurView;
import com.syrerix.videobilibiliplayer.widget.LiveAdView;
import com.syrerix.videobilibiliplayer.widget.PangolinFeedAdView;

/**
 * Every reference is final and assigned once in the private constructor; the class has no setters.
 */
public final class ItemFeedVideoBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adFooter;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * redPot.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final LiveAdView liveLayout;

  @NonNull
  public final RelativeLayout pangolinContainer;

  @NonNull
  public final PangolinFeedAdView pangolinFeedView;

  /**
   * This is a child view found by its own id and is unrelated to the ViewGroup parent argument of
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Despite its name, this field holds a ViewPager reference, not a method.
   */
  @NonNull
  public final ViewPager performClick;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final View redPot;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView support;

  /**
   * Typed as ListVideoView, so bind throws ClassCastException if the view with this id is of
   * another class; the same applies to the other project widget fields.
   */
  @NonNull
  public final ListVideoView videoView;

  @NonNull
  public final TextView zf;

  /**
   * Parameters follow the field order exactly, and bind passes its locals in that same order.
   * Adding a view therefore means editing the field, this signature and the call in bind together.
   */
  private ItemFeedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adFooter, @NonNull TextView author, @NonNull ImageView blurImage,
      @NonNull BlurView blurView, @NonNull TextView comment,
      @NonNull RelativeLayout containerLayout, @NonNull TextView content,
      @NonNull ImageView coverImage, @NonNull View divider, @NonNull LinearLayout footer,
      @NonNull ImageView header, @NonNull ImageView ivComment, @NonNull ImageView ivSupport,
      @NonNull RelativeLayout layoutComment, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutSupport, @NonNull LiveAdView liveLayout,
      @NonNull RelativeLayout pangolinContainer, @NonNull PangolinFeedAdView pangolinFeedView,
      @NonNull RelativeLayout parent, @NonNull ViewPager performClick,
      @NonNull ImageView playState, @NonNull View redPot, @NonNull ImageView share,
      @NonNull TextView support, @NonNull ListVideoView videoView, @NonNull TextView zf) {
    this.rootView = rootView;
    this.adFooter = adFooter;
    this.author = author;
    this.blurImage = blurImage;
    this.blurView = blurView;
    this.comment = comment;
    this.containerLayout = containerLayout;
    this.content = content;
    this.coverImage = coverImage;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.ivComment = ivComment;
    this.ivSupport = ivSupport;
    this.layoutComment = layoutComment;
    this.layoutShare = layoutShare;
    this.layoutSupport = layoutSupport;
    this.liveLayout = liveLayout;
    this.pangolinContainer = pangolinContainer;
    this.pangolinFeedView = pangolinFeedView;
    this.parent = parent;
    this.performClick = performClick;
    this.playState = playState;
    this.redPot = redPot;
    this.share = share;
    this.support = support;
    this.videoView = videoView;
    this.zf = zf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching happens through addView below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the view that was
    // absent. For example, if the first nineteen lookups succeed and the parent view is missing,
    // id holds R.id.parent when control reaches the message below. Later views are never searched
    // in that case.
    missingId: {
      id = R.id.adFooter;
      // findViewById searches the whole subtree under the root, so nesting depth does not matter.
      // If an id appears twice, the first match the search meets is returned.
      ConstraintLayout adFooter = rootView.findViewById(R.id.adFooter);
      if (adFooter == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.author;
      TextView author = rootView.findViewById(com.fh.wifisecretary.R.id.author);
      if (author == null) {
        break missingId;
      }

      id = R.id.blurImage;
      ImageView blurImage = rootView.findViewById(R.id.blurImage);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = rootView.findViewById(R.id.blurView);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(R.id.containerLayout);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.umeng.umcrash.R.id.content;
      TextView content = rootView.findViewById(com.umeng.umcrash.R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = rootView.findViewById(R.id.coverImage);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.header;
      ImageView header = rootView.findViewById(com.fh.wifisecretary.R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(R.id.ivComment);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      ImageView ivSupport = rootView.findViewById(R.id.ivSupport);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      RelativeLayout layoutComment = rootView.findViewById(R.id.layoutComment);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = rootView.findViewById(R.id.layoutShare);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutSupport;
      LinearLayout layoutSupport = rootView.findViewById(R.id.layoutSupport);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LiveAdView liveLayout = rootView.findViewById(R.id.liveLayout);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.pangolinContainer;
      RelativeLayout pangolinContainer = rootView.findViewById(R.id.pangolinContainer);
      if (pangolinContainer == null) {
        break missingId;
      }

      id = R.id.pangolinFeedView;
      PangolinFeedAdView pangolinFeedView = rootView.findViewById(R.id.pangolinFeedView);
      if (pangolinFeedView == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = rootView.findViewById(R.id.parent);
      if (parent == null) {
        break missingId;
      }

      id = R.id.performClick;
      ViewPager performClick = rootView.findViewById(R.id.performClick);
      if (performClick == null) {
        break missingId;
      }

      id = R.id.playState;
      ImageView playState = rootView.findViewById(R.id.playState);
      if (playState == null) {
        break missingId;
      }

      id = R.id.redPot;
      View redPot = rootView.findViewById(R.id.redPot);
      if (redPot == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(R.id.support);
      if (support == null) {
        break missingId;
      }

      id = R.id.videoView;
      ListVideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zf;
      TextView zf = rootView.findViewById(R.id.zf);
      if (zf == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException.
      return new ItemFeedVideoBinding((LinearLayout) rootView, adFooter, author, blurImage,
          blurView, comment, containerLayout, content, coverImage, divider, footer, header,
          ivComment, ivSupport, layoutComment, layoutShare, layoutSupport, liveLayout,
          pangolinContainer, pangolinFeedView, parent, performClick, playState, redPot, share,
          support, videoView, zf);
    }
    // getResourceName turns the id into a readable package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the rule that every public field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
