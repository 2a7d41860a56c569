/*
 * Abstract data-binding type for the test activity layout, exposing an included shimmer layout
 * binding and a SurfaceView. Every inflate and bind overload funnels into the ViewDataBinding
 * helpers with the test_activity layout id. When no component is given, DataBindingUtil's default
 * component is used, and the concrete subclass is what those helpers build and return.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

public abstract class TestActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutShimmerBinding layoutShimmer;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * The three leading arguments go straight to ViewDataBinding; _localFieldCount is the number of
   * observable fields the binding will track.
   */
  protected TestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutShimmerBinding layoutShimmer, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShimmer = layoutShimmer;
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates test_activity under root and returns the binding created for that
    // layout.
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.test_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.test_activity, null, false, component);
  }

  public static TestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for test_activity being a TestActivityBinding.
    return (TestActivityBinding)bind(component, view, R.layout.test_activity);
  }
}
