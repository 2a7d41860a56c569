/*
 * Binds the dialog_inter layout through the data binding library rather than plain view binding,
 * so the class is abstract and extends ViewDataBinding. Concrete instances come from
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, which pick the implementation
 * registered for R.layout.dialog_inter. The protected constructor passes the binding component,
 * root and local field count to the superclass, then stores nine typed child views. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), which returns whatever component
 * was set globally, possibly null.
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

public abstract class DialogInterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parent;

  protected DialogInterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appImage, TextView appName, CardView cardView, CardView cardView2, ImageView close,
      TextView content, TextView download, ImageView image, ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appImage = appImage;
    this.appName = appName;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.close = close;
    this.content = content;
    this.download = download;
    this.image = image;
    this.parent = parent;
  }

  @NonNull
  public static DialogInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers without a custom DataBindingComponent
    // get the same result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type mapped to this layout id,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_inter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the global default component; the target overload inflates with no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach set to false mean the root has no generated layout params and must
    // be placed by the caller.
    return ViewDataBinding.<DialogInterBinding>inflateInternal(inflater, R.layout.dialog_inter, null, false, component);
  }

  public static DialogInterBinding bind(@NonNull View view) {
    // Reuses the default component so binding an already inflated view matches bindings created by
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogInterBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding looks up the binding for the view using the layout id,
    // and the cast assumes the mapped class is a subtype of this one.
    return (DialogInterBinding)bind(component, view, R.layout.dialog_inter);
  }
}
