package com.fh.wifisecretary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fh.wifisecretary.R;

/**
 * Binds a CoinViewModel to coin_activity. Bits in mDirtyFlags: 0x1 isNoAdLiveData, 0x2
 * coinLiveData, 0x4 coinNumLiveData, 0x8 isSignLiveData, 0x10 the data variable, 0x20 full
 * refresh. The received coins, the balance line, the double button's text and icon, and the
 * sign-in line follow the view model.
 */
public class CoinActivityBindingImpl extends CoinActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.dismiss, 7);
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.layout1, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.fragmentContainer, 11);
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.allProgress, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CoinActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CoinActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.coin.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sign.setTag(null);
        this.tv.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.fh.wifisecretary.BR.data == variableId) {
            setData((com.fh.wifisecretary.money.viewmodel.CoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fh.wifisecretary.money.viewmodel.CoinViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.fh.wifisecretary.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // Slot n is bit 1 << n: 0 isNoAd, 1 coin, 2 coinNum, 3 isSign.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fh.wifisecretary.money.viewmodel.CoinViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsNoAdLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataCoinLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataCoinNumLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsSignLiveData = null;
        boolean dataIsNoAd = false;
        boolean dataIsSign = false;
        java.lang.String dataCoinLiveDataGetValue = null;
        java.lang.String dataCoinNumLiveDataGetValue = null;

        if ((dirtyFlags & 0x39L) != 0) {
            if (data != null) {
                // read data.isNoAdLiveData and data.isSignLiveData
                dataIsNoAdLiveData = data.isNoAdLiveData;
                dataIsSignLiveData = data.isSignLiveData;
            }
            updateLiveDataRegistration(0, dataIsNoAdLiveData);
            updateLiveDataRegistration(3, dataIsSignLiveData);
            if (dataIsNoAdLiveData != null) {
                dataIsNoAd = androidx.databinding.ViewDataBinding.safeUnbox(dataIsNoAdLiveData.getValue());
            }
            if (dataIsSignLiveData != null) {
                dataIsSign = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSignLiveData.getValue());
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (data != null) {
                // read data.coinLiveData
                dataCoinLiveData = data.coinLiveData;
            }
            updateLiveDataRegistration(1, dataCoinLiveData);
            if (dataCoinLiveData != null) {
                dataCoinLiveDataGetValue = dataCoinLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (data != null) {
                // read data.coinNumLiveData
                dataCoinNumLiveData = data.coinNumLiveData;
            }
            updateLiveDataRegistration(2, dataCoinNumLiveData);
            if (dataCoinNumLiveData != null) {
                dataCoinNumLiveDataGetValue = dataCoinNumLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coin, dataCoinLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, dataCoinNumLiveDataGetValue);
        }
        // Without an ad the button only takes the coins; otherwise it plays a video to double them,
        // or, on the advanced sign-in page, to sign in.
        if ((dirtyFlags & 0x39L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dataIsNoAd
                    ? "开心收下" : (dataIsSign ? "看视频提前签到" : "看视频金币翻倍"));
            this.iv.setVisibility(dataIsNoAd ? android.view.View.GONE : android.view.View.VISIBLE);
            this.sign.setVisibility(dataIsSign ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
