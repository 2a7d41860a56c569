/*
 * Declares the view handles and the CoinViewModel variable for the coin_activity layout binding,
 * along with the factories that create one. Overloads without a component use DataBindingUtil's
 * default component. They forward to deprecated versions that call ViewDataBinding.inflateInternal
 * or bind with R.layout.coin_activity. A concrete subclass supplies every view through the
 * constructor and implements setData.
 */
package com.fh.wifisecretary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.money.viewmodel.CoinViewModel;

@SuppressWarnings("deprecation")
public abstract class CoinActivityBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar allProgress;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final TextView coin;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView dismiss;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final CardView loader;

    @NonNull
    public final TextView sign;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    /**
     * Returned by getData and assigned through a subclass's setData; it remains null until a model
     * is supplied.
     */
    @Bindable
    protected CoinViewModel mData;

    /**
     * _localFieldCount sets how many observable fields the base class tracks. The views land in
     * final fields, so each handle is fixed once the binding exists.
     */
    protected CoinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar allProgress, ImageView bg, TextView coin, FrameLayout container, ImageView dismiss,
        FrameLayout fragmentContainer, ImageView iv, LinearLayout layout, LinearLayout layout1,
        CardView loader, TextView sign, TextView tv, TextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allProgress = allProgress;
        this.bg = bg;
        this.coin = coin;
        this.container = container;
        this.dismiss = dismiss;
        this.fragmentContainer = fragmentContainer;
        this.iv = iv;
        this.layout = layout;
        this.layout1 = layout1;
        this.loader = loader;
        this.sign = sign;
        this.tv = tv;
        this.tv1 = tv1;
    }

    /**
     * Implementations store the model in mData and schedule a rebind so the views reflect it.
     */
    public abstract void setData(CoinViewModel data);

    public CoinViewModel getData() {
        return mData;
    }

    @NonNull
    public static CoinActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @NonNull
    @Deprecated
    public static CoinActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.coin_activity; with attachToRoot false, root only
        // supplies layout params and the view is not added to it.
        return ViewDataBinding.<CoinActivityBinding>inflateInternal(inflater, R.layout.coin_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CoinActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @NonNull
    @Deprecated
    public static CoinActivityBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the inflated root comes out detached and without parent
        // layout params.
        return ViewDataBinding.<CoinActivityBinding>inflateInternal(inflater, R.layout.coin_activity, null, false, component);
    }

    public static CoinActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @Deprecated
    public static CoinActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a coin_activity layout for the binding looked up for it to be
        // this type.
        return (CoinActivityBinding)bind(component, view, R.layout.coin_activity);
    }
}
