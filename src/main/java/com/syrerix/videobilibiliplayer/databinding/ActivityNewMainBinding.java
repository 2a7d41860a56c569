/*
 * Binds activity_new_main to typed references for 14 views under a ConstraintLayout root. bind
 * looks up each id in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException with that resource's name. Only when all are found does the private
 * constructor store them in final fields. Both inflate overloads build the tree and then go
 * through bind, so every instance holds non-null views.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.widget.MinSpacingTabLayout;
import com.syrerix.videobilibiliplayer.widget.MyViewPager;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout mainButton;

  @NonNull
  public final ImageView personal;

  /**
   * Typed with the app's MinSpacingTabLayout widget, so the layout must declare that class or a
   * subclass under R.id.tabLayout.
   */
  @NonNull
  public final MinSpacingTabLayout tabLayout;

  /**
   * tvFour, tvOne and tvThree are LinearLayouts, each tied to an indicator and a text TextView
   * only by field names; nothing in this class links them.
   */
  @NonNull
  public final LinearLayout tvFour;

  @NonNull
  public final TextView tvFourIndicator;

  @NonNull
  public final TextView tvFourText;

  @NonNull
  public final LinearLayout tvOne;

  @NonNull
  public final TextView tvOneIndicator;

  @NonNull
  public final TextView tvOneText;

  @NonNull
  public final LinearLayout tvThree;

  @NonNull
  public final TextView tvThreeIndicator;

  @NonNull
  public final TextView tvThreeText;

  /**
   * Typed with the app's MyViewPager widget, and the same type rule as tabLayout applies.
   */
  @NonNull
  public final MyViewPager viewPager;

  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull LinearLayout mainButton, @NonNull ImageView personal,
      @NonNull MinSpacingTabLayout tabLayout, @NonNull LinearLayout tvFour,
      @NonNull TextView tvFourIndicator, @NonNull TextView tvFourText, @NonNull LinearLayout tvOne,
      @NonNull TextView tvOneIndicator, @NonNull TextView tvOneText, @NonNull LinearLayout tvThree,
      @NonNull TextView tvThreeIndicator, @NonNull TextView tvThreeText,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.mainButton = mainButton;
    this.personal = personal;
    this.tabLayout = tabLayout;
    this.tvFour = tvFour;
    this.tvFourIndicator = tvFourIndicator;
    this.tvFourText = tvFourText;
    this.tvOne = tvOne;
    this.tvOneIndicator = tvOneIndicator;
    this.tvOneText = tvOneText;
    this.tvThree = tvThree;
    this.tvThreeIndicator = tvThreeIndicator;
    this.tvThreeText = tvThreeText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout's ConstraintLayout root,
    // not the parent; attaching, if asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if R.id.tv_one_text were absent, the lookups from content through
   * tv_one_indicator would succeed and the tenth would fail. The exception would name tv_one_text
   * and leave the 4 remaining ids unchecked.
   */
  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The resource id uses underscores (main_button) while the field is camelCase, so renaming
      // the id in the layout means changing both this lookup and the id assignment on the line
      // above.
      id = R.id.main_button;
      LinearLayout mainButton = rootView.findViewById(R.id.main_button);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.personal;
      ImageView personal = rootView.findViewById(R.id.personal);
      if (personal == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MinSpacingTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_four;
      LinearLayout tvFour = rootView.findViewById(R.id.tv_four);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_four_indicator;
      TextView tvFourIndicator = rootView.findViewById(R.id.tv_four_indicator);
      if (tvFourIndicator == null) {
        break missingId;
      }

      id = R.id.tv_four_text;
      TextView tvFourText = rootView.findViewById(R.id.tv_four_text);
      if (tvFourText == null) {
        break missingId;
      }

      id = R.id.tv_one;
      LinearLayout tvOne = rootView.findViewById(R.id.tv_one);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_indicator;
      TextView tvOneIndicator = rootView.findViewById(R.id.tv_one_indicator);
      if (tvOneIndicator == null) {
        break missingId;
      }

      id = R.id.tv_one_text;
      TextView tvOneText = rootView.findViewById(R.id.tv_one_text);
      if (tvOneText == null) {
        break missingId;
      }

      id = R.id.tv_three;
      LinearLayout tvThree = rootView.findViewById(R.id.tv_three);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_three_indicator;
      TextView tvThreeIndicator = rootView.findViewById(R.id.tv_three_indicator);
      if (tvThreeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_three_text;
      TextView tvThreeText = rootView.findViewById(R.id.tv_three_text);
      if (tvThreeText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root is
      // another type, even though all 14 lookups passed.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, content, mainButton, personal,
          tabLayout, tvFour, tvFourIndicator, tvFourText, tvOne, tvOneIndicator, tvOneText, tvThree,
          tvThreeIndicator, tvThreeText, viewPager);
    }
    // Turns the stored int id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
