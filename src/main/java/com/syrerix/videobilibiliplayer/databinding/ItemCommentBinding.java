/*
 * Holds typed references to the twelve child views of the item_comment layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind finds every child
 * by id in a fixed order and either returns a fully populated holder or throws an exception that
 * names the first id it could not find. Callers keep the returned instance and read its public
 * final fields instead of calling findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Every field is final and assigned once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView commentLikes;

  @NonNull
  public final LinearLayout commentReply;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout reply;

  @NonNull
  public final ImageView replyArrow;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView tvReply;

  /**
   * Private, so every instance has passed the null checks in bind. Arguments arrive in the same
   * order as the fields are declared.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView commentLikes, @NonNull LinearLayout commentReply, @NonNull TextView content,
      @NonNull ImageView image, @NonNull ImageView like, @NonNull TextView nickName,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout reply,
      @NonNull ImageView replyArrow, @NonNull TextView replyContent, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentLikes = commentLikes;
    this.commentReply = commentReply;
    this.content = content;
    this.image = image;
    this.like = like;
    this.nickName = nickName;
    this.recyclerView = recyclerView;
    this.reply = reply;
    this.replyArrow = replyArrow;
    this.replyContent = replyContent;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams, and the view is
   * left unattached.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies LayoutParams;
    // attaching is done by addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup skip the constructor call. id always holds the id
    // of the view just searched, so after a break it names the missing one. For example, if avatar
    // is found but commentLikes is not, id equals the commentLikes id when the block exits.
    missingId: {
      id = com.fh.wifisecretary.R.id.avatar;
      ImageView avatar = rootView.findViewById(com.fh.wifisecretary.R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.commentLikes;
      TextView commentLikes = rootView.findViewById(com.fh.wifisecretary.R.id.commentLikes);
      if (commentLikes == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.commentReply;
      LinearLayout commentReply = rootView.findViewById(com.fh.wifisecretary.R.id.commentReply);
      if (commentReply == null) {
        break missingId;
      }

      id = com.umeng.umcrash.R.id.content;
      TextView content = rootView.findViewById(com.umeng.umcrash.R.id.content);
      if (content == null) {
        break missingId;
      }

      id = com.umeng.umcrash.R.id.image;
      ImageView image = rootView.findViewById(com.umeng.umcrash.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.like;
      ImageView like = rootView.findViewById(com.fh.wifisecretary.R.id.like);
      if (like == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.nickName;
      TextView nickName = rootView.findViewById(com.fh.wifisecretary.R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(com.fh.wifisecretary.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.reply;
      RelativeLayout reply = rootView.findViewById(com.fh.wifisecretary.R.id.reply);
      if (reply == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.replyArrow;
      ImageView replyArrow = rootView.findViewById(com.fh.wifisecretary.R.id.replyArrow);
      if (replyArrow == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.replyContent;
      TextView replyContent = rootView.findViewById(com.fh.wifisecretary.R.id.replyContent);
      if (replyContent == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.tvReply;
      TextView tvReply = rootView.findViewById(com.fh.wifisecretary.R.id.tvReply);
      if (tvReply == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here.
      return new ItemCommentBinding((ConstraintLayout) rootView, avatar, commentLikes,
          commentReply, content, image, like, nickName, recyclerView, reply, replyArrow,
          replyContent, tvReply);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance ever holds a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
