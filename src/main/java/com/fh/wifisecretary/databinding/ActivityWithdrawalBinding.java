/*
 * Declares the view handles and the WithdrawalViewModel variable for the activity_withdrawal
 * layout binding, along with the factory methods that create it. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil's default component. It then forwards to
 * its deprecated twin, which does the work through ViewDataBinding. A concrete binding passes
 * every view in through the constructor and implements setData, which stores the model and
 * schedules a rebind.
 */
package com.fh.wifisecretary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.money.viewmodel.WithdrawalViewModel;

@SuppressWarnings("deprecation")
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final TextView coin;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final CardView loader;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView rule;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final View viewHolder;

    @NonNull
    public final ImageView wechat;

    @NonNull
    public final Button withdrawal;

    @NonNull
    public final RelativeLayout withdrawalLayout;

    /**
     * Read by getData and assigned by the subclass's setData; it stays null until a model is
     * supplied, and every bound value then falls back to null or zero.
     */
    @Bindable
    protected WithdrawalViewModel mData;

    /**
     * _localFieldCount tells the base class how many observable fields the binding tracks. The
     * views are stored in final fields, so each handle stays fixed for the binding's life.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView coin, RelativeLayout layout1, RelativeLayout layout2, LinearLayout layout3,
        CardView loader, TextView money, TextView rule, TextView titleTv, Toolbar toolbar,
        TextView tv, TextView tv1, TextView tv2, TextView tv3, View viewHolder, ImageView wechat,
        Button withdrawal, RelativeLayout withdrawalLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coin = coin;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.loader = loader;
        this.money = money;
        this.rule = rule;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.viewHolder = viewHolder;
        this.wechat = wechat;
        this.withdrawal = withdrawal;
        this.withdrawalLayout = withdrawalLayout;
    }

    /**
     * Implementations store the model in mData and mark the binding dirty so the views are rebound
     * from it.
     */
    public abstract void setData(WithdrawalViewModel data);

    public WithdrawalViewModel getData() {
        return mData;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Passing root with attachToRoot false lets layout params come from the parent without
        // adding the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_withdrawal and returns its binding; with
        // attachToRoot true the new view is also added to root.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @NonNull
    @Deprecated
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the inflated root comes out detached and without parent
        // layout params.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
    }

    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object.
     */
    @Deprecated
    public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_withdrawal layout for the looked-up binding to be
        // this type.
        return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
    }
}
