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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Data binding of fragment_landing (the in-app landing page of an ad: the app, its rating and a download button).
 */
public abstract class FragmentLandingBinding extends ViewDataBinding {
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

    @NonNull
    public final WebView webView;

    protected FragmentLandingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appLogo, TextView appName, ImageView close, ImageView coverImage, TextView describe, Button download, TextView downloadProgress, ProgressBar progress, RatingBar ratingBar, TextView starNum, TextView tvScore, View view, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.appName = appName;
        this.close = close;
        this.coverImage = coverImage;
        this.describe = describe;
        this.download = download;
        this.downloadProgress = downloadProgress;
        this.progress = progress;
        this.ratingBar = ratingBar;
        this.starNum = starNum;
        this.tvScore = tvScore;
        this.view = view;
        this.webView = webView;
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLandingBinding bind(@NonNull View view) {
        return (FragmentLandingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_landing);
    }
}
