/*
 * View binding for a profile-style fragment layout whose root is a ConstraintLayout. It holds
 * sixteen child views, among them a circular avatar image, a banner FrameLayout, text views for
 * balance, coin, cache size and version, and the withdrawal image and layout. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up every child by id in a
 * fixed order and returns a holder only when all of them exist; otherwise it throws, so every
 * field of a returned instance is non-null. The holder keeps the views and never changes them.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFourNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Withdrawal;

  /**
   * Field names are derived from the ids: Withdrawal_go becomes WithdrawalGo and Withdrawal_icon
   * becomes WithdrawalIcon, while Withdrawal keeps its capital letter as written.
   */
  @NonNull
  public final ImageView WithdrawalGo;

  @NonNull
  public final RelativeLayout WithdrawalIcon;

  /**
   * This is a CircleImageView from the circleimageview library, not a plain ImageView, so the view
   * found for its id must be that class.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * An empty FrameLayout slot; the shown code puts nothing inside it.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final ImageView clearCacheIcon;

  @NonNull
  public final LinearLayout coinBalanceBox;

  @NonNull
  public final TextView identity;

  @NonNull
  public final TextView myBalance;

  @NonNull
  public final TextView myCoin;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView version;

  @NonNull
  public final ImageView versionIcon;

  @NonNull
  public final TextView versionNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFourNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Withdrawal,
      @NonNull ImageView WithdrawalGo, @NonNull RelativeLayout WithdrawalIcon,
      @NonNull CircleImageView avatar, @NonNull FrameLayout bannerContainer,
      @NonNull TextView cacheSize, @NonNull TextView clearCache, @NonNull ImageView clearCacheIcon,
      @NonNull LinearLayout coinBalanceBox, @NonNull TextView identity, @NonNull TextView myBalance,
      @NonNull TextView myCoin, @NonNull TextView nickname, @NonNull TextView version,
      @NonNull ImageView versionIcon, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.Withdrawal = Withdrawal;
    this.WithdrawalGo = WithdrawalGo;
    this.WithdrawalIcon = WithdrawalIcon;
    this.avatar = avatar;
    this.bannerContainer = bannerContainer;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.clearCacheIcon = clearCacheIcon;
    this.coinBalanceBox = coinBalanceBox;
    this.identity = identity;
    this.myBalance = myBalance;
    this.myCoin = myCoin;
    this.nickname = nickname;
    this.version = version;
    this.versionIcon = versionIcon;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the explicit addView below is the single place the view
    // is attached; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_four_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a single exit for failures: each null lookup breaks out with id
    // set to the view that was missing, and reaching the end of the block without a break returns.
    missingId: {
      id = R.id.Withdrawal;
      ImageView Withdrawal = rootView.findViewById(id);
      if (Withdrawal == null) {
        break missingId;
      }

      id = R.id.Withdrawal_go;
      ImageView WithdrawalGo = rootView.findViewById(id);
      if (WithdrawalGo == null) {
        break missingId;
      }

      id = R.id.Withdrawal_icon;
      RelativeLayout WithdrawalIcon = rootView.findViewById(id);
      if (WithdrawalIcon == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.avatar;
      // findViewById infers the target type from the variable, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view message.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = rootView.findViewById(id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.clear_cache_icon;
      ImageView clearCacheIcon = rootView.findViewById(id);
      if (clearCacheIcon == null) {
        break missingId;
      }

      id = R.id.coin_balance_box;
      LinearLayout coinBalanceBox = rootView.findViewById(id);
      if (coinBalanceBox == null) {
        break missingId;
      }

      id = R.id.identity;
      TextView identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.my_balance;
      TextView myBalance = rootView.findViewById(id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.my_coin;
      TextView myCoin = rootView.findViewById(id);
      if (myCoin == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_icon;
      ImageView versionIcon = rootView.findViewById(id);
      if (versionIcon == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = rootView.findViewById(id);
      if (versionNumber == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list; the root cast
      // requires the layout's root to be a ConstraintLayout.
      return new FragmentFourNewBinding((ConstraintLayout) rootView, Withdrawal, WithdrawalGo,
          WithdrawalIcon, avatar, bannerContainer, cacheSize, clearCache, clearCacheIcon,
          coinBalanceBox, identity, myBalance, myCoin, nickname, version, versionIcon,
          versionNumber);
    }
    // For example, if version_icon is absent, every earlier lookup has passed, id still holds that
    // id, and the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
