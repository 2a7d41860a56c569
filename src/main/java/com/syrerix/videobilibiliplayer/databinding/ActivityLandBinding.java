/*
 * Typed holder for the views of a data binding layout, built on ViewDataBinding rather than plain
 * ViewBinding. Every inflate and bind overload ends in a ViewDataBinding helper, either with the
 * default component from DataBindingUtil or with one the caller passes to the deprecated
 * overloads. The class is abstract, so any object these methods return is an instance of a
 * concrete subclass.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

public abstract class ActivityLandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView describe;

    @NonNull
    public final Button download;

    @NonNull
    public final TextView downloadProgress;

    /**
     * Guideline is an invisible ConstraintLayout positioning helper; it is exposed here but draws
     * nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView starNum;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final View view;

    /**
     * A WebView held by the binding; its settings and what it loads are left entirely to callers.
     */
    @NonNull
    public final WebView webView;

    /**
     * Protected, so only subclasses build it; _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    protected ActivityLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appLogo, TextView appName, ImageView close, ImageView coverImage,
            TextView describe, Button download, TextView downloadProgress, Guideline guideline,
            ProgressBar progress, RatingBar ratingBar, TextView starNum, TextView tvScore, View view,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.appName = appName;
        this.close = close;
        this.coverImage = coverImage;
        this.describe = describe;
        this.download = download;
        this.downloadProgress = downloadProgress;
        this.guideline = guideline;
        this.progress = progress;
        this.ratingBar = ratingBar;
        this.starNum = starNum;
        this.tvScore = tvScore;
        this.view = view;
        this.webView = webView;
    }

    @NonNull
    public static ActivityLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is whatever was set with
        // DataBindingUtil.setDefaultComponent, or null if nothing was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given root and attach flag and returns its
        // binding, cast to this type.
        return ViewDataBinding.<ActivityLandBinding>inflateInternal(inflater, R.layout.activity_land, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLandBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so the root is neither attached nor given parent LayoutParams.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLandBinding>inflateInternal(inflater, R.layout.activity_land, null, false, component);
    }

    @NonNull
    public static ActivityLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the result is cast to ActivityLandBinding,
        // so the view must come from this layout.
        return (ActivityLandBinding)bind(component, view, R.layout.activity_land);
    }
}
