/*
 * Binds the activity_layout_personal layout to typed view references without any binding
 * expressions. bind walks a fixed list of 33 view ids under the root, and the first id that
 * findViewById cannot resolve aborts the whole walk with a NullPointerException naming that
 * resource. Otherwise every view goes to the private constructor, which stores it in a final
 * field. Both inflate overloads build the tree and route through bind, so an instance only exists
 * when all views were found, and it keeps no state beyond those references.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.widget.PangolinBannerAdView;

/**
 * Each public field is final and assigned once in the private constructor, so a view swapped into
 * the tree later is not reflected here.
 */
public final class ActivityLayoutPersonalBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to CoordinatorLayout, and reachable
   * from outside only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout adImageLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed ConstraintLayout, unlike the root CoordinatorLayout held in rootView; the types are
   * unrelated, so these are two distinct views.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout fanLayout;

  @NonNull
  public final TextView fanNum;

  @NonNull
  public final TextView focusNum;

  /**
   * The checked state lives in the CheckBox itself, and this class never reads or writes it; the
   * same holds for smallFollow.
   */
  @NonNull
  public final CheckBox follow;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView gender;

  /**
   * A ConstraintLayout Guideline, held like any other view even though it only positions its
   * siblings.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * image1 to image5 are five separate fields rather than an array, so code that treats them as a
   * group has to name each one.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView nickName;

  /**
   * Typed with the app's PangolinBannerAdView class, so the layout must declare that class or a
   * subclass under this id, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PangolinBannerAdView pangolinBannerView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView smallAvatar;

  @NonNull
  public final ImageView smallCloseImage;

  @NonNull
  public final CheckBox smallFollow;

  @NonNull
  public final TextView smallNickName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityLayoutPersonalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout adImageLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView avatar, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout coordinator,
      @NonNull View divider, @NonNull View divider3, @NonNull LinearLayout fanLayout,
      @NonNull TextView fanNum, @NonNull TextView focusNum, @NonNull CheckBox follow,
      @NonNull LinearLayout followLayout, @NonNull ImageView gender, @NonNull Guideline guideline3,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull LinearLayout likeLayout,
      @NonNull TextView likes, @NonNull TextView nickName,
      @NonNull PangolinBannerAdView pangolinBannerView, @NonNull ImageView rightArrow,
      @NonNull ImageView smallAvatar, @NonNull ImageView smallCloseImage,
      @NonNull CheckBox smallFollow, @NonNull TextView smallNickName, @NonNull TabLayout tabLayout,
      @NonNull TextView textView5, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adImageLayout = adImageLayout;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.divider = divider;
    this.divider3 = divider3;
    this.fanLayout = fanLayout;
    this.fanNum = fanNum;
    this.focusNum = focusNum;
    this.follow = follow;
    this.followLayout = followLayout;
    this.gender = gender;
    this.guideline3 = guideline3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.likeLayout = likeLayout;
    this.likes = likes;
    this.nickName = nickName;
    this.pangolinBannerView = pangolinBannerView;
    this.rightArrow = rightArrow;
    this.smallAvatar = smallAvatar;
    this.smallCloseImage = smallCloseImage;
    this.smallFollow = smallFollow;
    this.smallNickName = smallNickName;
    this.tabLayout = tabLayout;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLayoutPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so root is always the layout's own top
    // view rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_layout_personal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; addView places the root after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacked R.id.likes, the walk would pass the first 21 lookups, break
   * at likes and throw with that resource's full name, without checking the 11 views after it.
   */
  @NonNull
  public static ActivityLayoutPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; the only
    // normal exit is the return at its end.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.adImageLayout;
      // findViewById searches the whole subtree, and its generic result is cast to the declared
      // type on assignment. A view of the wrong class under this id therefore throws
      // ClassCastException instead of breaking to the error path.
      ConstraintLayout adImageLayout = rootView.findViewById(R.id.adImageLayout);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(R.id.closeImage);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      ConstraintLayout coordinator = rootView.findViewById(R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.fanLayout;
      LinearLayout fanLayout = rootView.findViewById(R.id.fanLayout);
      if (fanLayout == null) {
        break missingId;
      }

      id = R.id.fanNum;
      TextView fanNum = rootView.findViewById(R.id.fanNum);
      if (fanNum == null) {
        break missingId;
      }

      id = R.id.focusNum;
      TextView focusNum = rootView.findViewById(R.id.focusNum);
      if (focusNum == null) {
        break missingId;
      }

      id = R.id.follow;
      CheckBox follow = rootView.findViewById(R.id.follow);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = rootView.findViewById(R.id.followLayout);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(R.id.image5);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = rootView.findViewById(R.id.likeLayout);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(R.id.likes);
      if (likes == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pangolinBannerView;
      PangolinBannerAdView pangolinBannerView = rootView.findViewById(R.id.pangolinBannerView);
      if (pangolinBannerView == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(R.id.rightArrow);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.smallAvatar;
      ImageView smallAvatar = rootView.findViewById(R.id.smallAvatar);
      if (smallAvatar == null) {
        break missingId;
      }

      id = R.id.smallCloseImage;
      ImageView smallCloseImage = rootView.findViewById(R.id.smallCloseImage);
      if (smallCloseImage == null) {
        break missingId;
      }

      id = R.id.smallFollow;
      CheckBox smallFollow = rootView.findViewById(R.id.smallFollow);
      if (smallFollow == null) {
        break missingId;
      }

      id = R.id.smallNickName;
      TextView smallNickName = rootView.findViewById(R.id.smallNickName);
      if (smallNickName == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after all 33 lookups succeeded.
      return new ActivityLayoutPersonalBinding((CoordinatorLayout) rootView, adImageLayout,
          appBarLayout, avatar, closeImage, contentLayout, coordinator, divider, divider3,
          fanLayout, fanNum, focusNum, follow, followLayout, gender, guideline3, image1, image2,
          image3, image4, image5, likeLayout, likes, nickName, pangolinBannerView, rightArrow,
          smallAvatar, smallCloseImage, smallFollow, smallNickName, tabLayout, textView5, toolbar,
          viewPager);
    }
    // getResourceName yields the package-qualified name, such as package:id/name, so the message
    // shows which view was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of later, on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
