/*
 * Binds the fragment_three layout by looking up each required child view by id and keeping typed
 * references to them; getRoot returns the root FrameLayout. The inflate overloads create the
 * layout, add it to a parent only on request, and then pass it to bind, which is the single place
 * the lookups happen. bind checks the views in a fixed order and stops at the first one that is
 * absent, turning its id into a resource name for a NullPointerException. A binding therefore
 * exists only when every listed view was found.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.widget.DcTextViewRunNumber;

/**
 * Final, with a private constructor, so instances come only from bind and every field is non-null.
 */
public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView Withdrawal;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView bestCoin;

  /**
   * coin uses the project's DcTextViewRunNumber class, so the view with this id must be of that
   * type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DcTextViewRunNumber coin;

  @NonNull
  public final TextView coinDetail;

  @NonNull
  public final TextView doubleCoin;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView downloadOne;

  @NonNull
  public final TextView goVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView signDays;

  @NonNull
  public final TextView signInDays;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView videoNum;

  @NonNull
  public final TextView watchVideo;

  @NonNull
  public final TextView watchVideoDownload;

  @NonNull
  public final TextView watchVideoDownloadOne;

  @NonNull
  public final TextView watchVideoNum;

  /**
   * Stores views that bind has already checked for null; nothing is looked up here.
   */
  private FragmentThreeBinding(@NonNull FrameLayout rootView, @NonNull TextView Withdrawal,
      @NonNull TextView balance, @NonNull TextView bestCoin, @NonNull DcTextViewRunNumber coin,
      @NonNull TextView coinDetail, @NonNull TextView doubleCoin, @NonNull TextView download,
      @NonNull TextView downloadOne, @NonNull TextView goVideo, @NonNull RecyclerView recyclerView,
      @NonNull TextView signDays, @NonNull TextView signInDays, @NonNull TextView signText,
      @NonNull TextView videoNum, @NonNull TextView watchVideo,
      @NonNull TextView watchVideoDownload, @NonNull TextView watchVideoDownloadOne,
      @NonNull TextView watchVideoNum) {
    this.rootView = rootView;
    this.Withdrawal = Withdrawal;
    this.balance = balance;
    this.bestCoin = bestCoin;
    this.coin = coin;
    this.coinDetail = coinDetail;
    this.doubleCoin = doubleCoin;
    this.download = download;
    this.downloadOne = downloadOne;
    this.goVideo = goVideo;
    this.recyclerView = recyclerView;
    this.signDays = signDays;
    this.signInDays = signInDays;
    this.signText = signText;
    this.videoNum = videoNum;
    this.watchVideo = watchVideo;
    this.watchVideoDownload = watchVideoDownload;
    this.watchVideoDownloadOne = watchVideoDownloadOne;
    this.watchVideoNum = watchVideoNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and adds the view separately. This way the
    // returned root is the layout's own FrameLayout rather than the parent, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Falling through to the return inside this block means all eighteen lookups succeeded. Any
    // break skips the constructor and leaves id holding the view that was not found.
    missingId: {
      id = R.id.Withdrawal;
      // findViewById searches the root and all its descendants, so a deeply nested view still
      // counts as found.
      TextView Withdrawal = rootView.findViewById(id);
      if (Withdrawal == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      // Resource ids use the XML's underscore names while fields use camel case, so best_coin is
      // stored as bestCoin.
      id = R.id.best_coin;
      TextView bestCoin = rootView.findViewById(id);
      if (bestCoin == null) {
        break missingId;
      }

      id = R.id.coin;
      DcTextViewRunNumber coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_detail;
      TextView coinDetail = rootView.findViewById(id);
      if (coinDetail == null) {
        break missingId;
      }

      id = R.id.double_coin;
      TextView doubleCoin = rootView.findViewById(id);
      if (doubleCoin == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_one;
      TextView downloadOne = rootView.findViewById(id);
      if (downloadOne == null) {
        break missingId;
      }

      id = R.id.go_video;
      TextView goVideo = rootView.findViewById(id);
      if (goVideo == null) {
        break missingId;
      }

      id = com.fh.wifisecretary.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign_days;
      TextView signDays = rootView.findViewById(id);
      if (signDays == null) {
        break missingId;
      }

      id = R.id.sign_in_days;
      TextView signInDays = rootView.findViewById(id);
      if (signInDays == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.video_num;
      TextView videoNum = rootView.findViewById(id);
      if (videoNum == null) {
        break missingId;
      }

      id = R.id.watch_video;
      TextView watchVideo = rootView.findViewById(id);
      if (watchVideo == null) {
        break missingId;
      }

      id = R.id.watch_video_download;
      TextView watchVideoDownload = rootView.findViewById(id);
      if (watchVideoDownload == null) {
        break missingId;
      }

      id = R.id.watch_video_download_one;
      TextView watchVideoDownloadOne = rootView.findViewById(id);
      if (watchVideoDownloadOne == null) {
        break missingId;
      }

      id = R.id.watch_video_num;
      TextView watchVideoNum = rootView.findViewById(id);
      if (watchVideoNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // even when all ids were found.
      return new FragmentThreeBinding((FrameLayout) rootView, Withdrawal, balance, bestCoin, coin,
          coinDetail, doubleCoin, download, downloadOne, goVideo, recyclerView, signDays,
          signInDays, signText, videoNum, watchVideo, watchVideoDownload, watchVideoDownloadOne,
          watchVideoNum);
    }
    // For example, if sign_days is absent, every earlier lookup passed, id equals R.id.sign_days,
    // and the message ends with that id's full package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
