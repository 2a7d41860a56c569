package com.syrerix.videobilibiliplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

/**
 * Data binding of activity_web (a page with one web view and its loading bar).
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webView;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return (ActivityWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
    }
}
