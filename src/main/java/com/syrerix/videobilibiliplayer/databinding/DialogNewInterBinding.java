/*
 * Abstract data binding for a dialog layout, exposing a card view, a close image, three text
 * views, an image and a ConstraintLayout as final fields. A subclass constructor supplies those
 * views. The static inflate and bind overloads locate that subclass through the data binding
 * library, either by inflating the layout or by binding a view that is already inflated. The
 * two-argument-less overloads fill in DataBindingUtil's default component, and the deprecated
 * overloads take the component explicitly.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

public abstract class DialogNewInterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView googleTip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the views are stored exactly as the subclass passes them.
   */
  protected DialogNewInterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView close, TextView content, TextView download, TextView googleTip,
      ImageView image, ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.close = close;
    this.content = content;
    this.download = download;
    this.googleTip = googleTip;
    this.image = image;
    this.parent = parent;
  }

  @NonNull
  public static DialogNewInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards the default component, so callers without a custom component use it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it; with
    // attachToRoot true, root receives the inflated view.
    return ViewDataBinding.<DialogNewInterBinding>inflateInternal(inflater, R.layout.dialog_new_inter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view itself.
    return ViewDataBinding.<DialogNewInterBinding>inflateInternal(inflater, R.layout.dialog_new_inter, null, false, component);
  }

  public static DialogNewInterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewInterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, since the lookup is keyed by
    // the layout id.
    return (DialogNewInterBinding)bind(component, view, R.layout.dialog_new_inter);
  }
}
