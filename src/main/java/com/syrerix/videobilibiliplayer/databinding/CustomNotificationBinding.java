/*
 * Binds the custom_notification layout, whose RelativeLayout root holds a button label, an image,
 * two LinearLayout groups, several status TextViews and a ProgressBar. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the nine children one after another
 * and constructs the binding only after all of them are found. A missing child ends binding with a
 * NullPointerException that names the first absent id, so every public field of a returned
 * instance refers to a real view.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrerix.videobilibiliplayer.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout loadInfo;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar tvDownloadProgressBar;

  private CustomNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnText,
      @NonNull ImageView image, @NonNull LinearLayout info, @NonNull LinearLayout loadInfo,
      @NonNull TextView progress, @NonNull TextView size, @NonNull TextView status,
      @NonNull TextView title, @NonNull ProgressBar tvDownloadProgressBar) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.image = image;
    this.info = info;
    this.loadInfo = loadInfo;
    this.progress = progress;
    this.size = size;
    this.status = status;
    this.title = title;
    this.tvDownloadProgressBar = tvDownloadProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does it when requested, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the one view that
    // failed, e.g. the progress bar if only the ninth lookup fails.
    missingId: {
      id = R.id.btn_text;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      // This id constant comes from the com.umeng.umcrash R class rather than the app's R, and the
      // lookup finds the view only if the layout's image uses that same numeric id.
      id = com.umeng.umcrash.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.load_info;
      LinearLayout loadInfo = rootView.findViewById(id);
      if (loadInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The final lookup is typed as ProgressBar; findViewById casts to the declared type, so a
      // view of another class under this id fails with ClassCastException rather than the
      // missing-view path.
      id = R.id.tv_download_progressBar;
      ProgressBar tvDownloadProgressBar = rootView.findViewById(id);
      if (tvDownloadProgressBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the root must be a RelativeLayout for the
      // cast.
      return new CustomNotificationBinding((RelativeLayout) rootView, btnText, image, info,
          loadInfo, progress, size, status, title, tvDownloadProgressBar);
    }
    // Resolves the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
