/*
 * Drives the withdrawal screen's views from a WithdrawalViewModel. It watches four LiveData fields
 * of the model, records which ones changed as bits in mDirtyFlags, and on the next rebind
 * executeBindings recomputes only the views those bits cover. The money amount toggles between the
 * loader card and the withdrawal layout, and the chosen amount highlights one of four option
 * tiles. Two string LiveData fill the money and coin texts. Taps on the four tiles come back
 * through _internalCallbackOnClick, which passes the tile's amount to changeMoneyChoice on the
 * current model.
 */
package com.fh.wifisecretary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fh.wifisecretary.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding implements com.fh.wifisecretary.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to their slots 13–25 in the array that mapBindings fills. Slots 0–12
     * hold the views that carry binding expressions and are found without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.layout2, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.wechat, 18);
        sViewsWithIds.put(R.id.viewHolder, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.title_tv, 21);
        sViewsWithIds.put(R.id.withdrawal, 22);
        sViewsWithIds.put(R.id.layout3, 23);
        sViewsWithIds.put(R.id.tv3, 24);
        sViewsWithIds.put(R.id.rule, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The four amount tiles and their check icons come in pairs: 4/5 for 0.3, 6/7 for 20.0, 8/9
     * for 30.0 and 10/11 for 50.0. mboundView0 is the root layout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries its source id into _internalCallbackOnClick. Id 1 is attached to
     * mboundView4, 2 to mboundView6, 3 to mboundView8 and 4 to mboundView10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root into a 26-slot array (indices 0–25) before the private constructor
     * casts each slot to its view type.
     */
    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields observed, matching localFieldId cases 0–3 in
        // onFieldChange. Each remaining argument casts one slot; for example, slot 3 becomes coin,
        // slot 12 loader and slot 1 withdrawalLayout.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The bound views are cleared of their tags once located, and setRootTag then ties the
        // root view to this binding.
        this.coin.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.money.setTag(null);
        this.withdrawalLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fh.wifisecretary.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.fh.wifisecretary.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.fh.wifisecretary.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.fh.wifisecretary.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value with 0x20 and schedules the first bind. That pass
        // recomputes every view and attaches the tile click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every update mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38 and the listener mask) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting, which includes the all-ones start value before
            // the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the data variable, and any other id is reported as not set by returning
        // false. A value of the wrong type fails the cast with a ClassCastException.
        if (1 == variableId) {
            setData((com.fh.wifisecretary.money.viewmodel.WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fh.wifisecretary.money.viewmodel.WithdrawalViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 marks a new model. Every LiveData mask includes it, so the next pass re-reads
            // and re-registers all four LiveData from the new model.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells property listeners that data changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is moneyLiveData, 1
        // moneyChoiceLiveData, 2 money1LiveData and 3 coinLiveData. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMoneyLiveData((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeDataMoneyChoiceLiveData((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeDataMoney1LiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataCoinLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMoneyLiveData(androidx.lifecycle.MutableLiveData<java.lang.Double> dataMoneyLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, dirties the binding; its bit 0x1
        // feeds the 0x31 visibility mask. Returning true lets the base class schedule a rebind,
        // while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMoneyChoiceLiveData(androidx.lifecycle.MutableLiveData<java.lang.Double> dataMoneyChoiceLiveData, int fieldId) {
        // Same rule with bit 0x2, which feeds the 0x32 tile mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMoney1LiveData(androidx.lifecycle.MutableLiveData<java.lang.String> dataMoney1LiveData, int fieldId) {
        // Same rule with bit 0x4, which feeds the 0x34 money-text mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCoinLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> dataCoinLiveData, int fieldId) {
        // Same rule with bit 0x8, which feeds the 0x38 coin-text mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are read and cleared under the lock. Changes arriving while the views
        // update then set fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works from a single model even if setData runs
        // meanwhile.
        com.fh.wifisecretary.money.viewmodel.WithdrawalViewModel data = mData;
        // These defaults apply when the model or a LiveData is null. Strings stay null and doubles
        // 0.0, so the texts are cleared and no tile reads as selected.
        java.lang.String dataMoney1LiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> dataMoneyChoiceLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataCoinLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataMoney1LiveData = null;
        double dataMoneyValue = 0.0;
        double dataMoneyChoiceLiveDataValue = 0.0;
        androidx.lifecycle.MutableLiveData<java.lang.Double> dataMoneyLiveData = null;
        java.lang.String dataCoinLiveDataGetValue = null;
        int dataMoneyLiveDataValueJavaLangObjectNullBooleanFalseViewGONEViewVISIBLE = 0;
        boolean dataMoneyLiveDataValueJavaLangObjectNullBooleanFalse = false;
        boolean dataMoneyChoiceLiveDataValueDouble30 = false;
        boolean dataMoneyChoiceLiveDataValueDouble20 = false;
        boolean dataMoneyChoiceLiveDataValueDouble50 = false;
        boolean dataMoneyChoiceLiveDataValueDouble03 = false;
        int dataMoneyLiveDataValueJavaLangObjectNullBooleanFalseViewVISIBLEViewGONE = 0;
        int dataMoneyChoiceLiveDataValueDouble50ViewVISIBLEViewGONE = 0;
        int dataMoneyChoiceLiveDataValueDouble03ViewVISIBLEViewGONE = 0;
        int dataMoneyChoiceLiveDataValueDouble20ViewVISIBLEViewGONE = 0;
        int dataMoneyChoiceLiveDataValueDouble30ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable dataMoneyChoiceLiveDataValueDouble50BackgroundDrawable = null;
        android.graphics.drawable.Drawable dataMoneyChoiceLiveDataValueDouble03BackgroundDrawable = null;
        android.graphics.drawable.Drawable dataMoneyChoiceLiveDataValueDouble20BackgroundDrawable = null;
        android.graphics.drawable.Drawable dataMoneyChoiceLiveDataValueDouble30BackgroundDrawable = null;

        // 0x3f covers the six source bits: four LiveData, setData and invalidateAll. When none of
        // them is set, nothing is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the amount LiveData changed (0x1), a new model arrived (0x10) or
            // everything was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.moneyLiveData
                        dataMoneyLiveData = data.moneyLiveData;
                    }
                    // Observer slot 0 is pointed at the current LiveData so its changes reach
                    // onFieldChange. With no model, the null argument leaves slot 0 observing
                    // nothing.
                    updateLiveDataRegistration(0, dataMoneyLiveData);


                    // Worked example: a value of 2999.5 is below 3000.0, so loader is GONE and
                    // withdrawalLayout is VISIBLE. A value of 3000.0 or more flips both, and a
                    // null value unboxes to 0.0 and shows withdrawalLayout.
                    if (dataMoneyLiveData != null) {
                        // read data.moneyLiveData.getValue(), null counts as 0
                        dataMoneyValue = androidx.databinding.ViewDataBinding.safeUnbox(dataMoneyLiveData.getValue());
                    }


                    // read (data.moneyLiveData.getValue()) >= (3000.0)
                    dataMoneyLiveDataValueJavaLangObjectNullBooleanFalse = (dataMoneyValue) >= (3000.0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(dataMoneyLiveDataValueJavaLangObjectNullBooleanFalse) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read (data.moneyLiveData.getValue()) >= (3000.0) ? View.GONE : View.VISIBLE
                    dataMoneyLiveDataValueJavaLangObjectNullBooleanFalseViewGONEViewVISIBLE = ((dataMoneyLiveDataValueJavaLangObjectNullBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (data.moneyLiveData.getValue()) >= (3000.0) ? View.VISIBLE : View.GONE
                    dataMoneyLiveDataValueJavaLangObjectNullBooleanFalseViewVISIBLEViewGONE = ((dataMoneyLiveDataValueJavaLangObjectNullBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on a choice change (0x2), a new model or a full invalidation. All four tiles
            // are recomputed together, and since the four constants differ, at most one equality
            // test can be true.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (data != null) {
                        // read data.moneyChoiceLiveData
                        dataMoneyChoiceLiveData = data.moneyChoiceLiveData;
                    }
                    // Observer slot 1 follows the current choice LiveData the same way slot 0
                    // follows the amount.
                    updateLiveDataRegistration(1, dataMoneyChoiceLiveData);


                    // Each tile matches by exact double equality with the amount its click passes
                    // to changeMoneyChoice. For example, a choice of 20.0 gives mboundView6
                    // shape_withdrawal_selected and shows mboundView7, while the other three tiles
                    // get shape_withdrawal and hide their icons. The 0.0 from a null value selects
                    // none.
                    if (dataMoneyChoiceLiveData != null) {
                        // read data.moneyChoiceLiveData.getValue(), null counts as 0
                        dataMoneyChoiceLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(dataMoneyChoiceLiveData.getValue());
                    }


                    // read (data.moneyChoiceLiveData.getValue()) == (30.0)
                    dataMoneyChoiceLiveDataValueDouble30 = (dataMoneyChoiceLiveDataValue) == (30.0);
                    // read (data.moneyChoiceLiveData.getValue()) == (0.3)
                    dataMoneyChoiceLiveDataValueDouble03 = (dataMoneyChoiceLiveDataValue) == (0.3);
                    // read (data.moneyChoiceLiveData.getValue()) == (20.0)
                    dataMoneyChoiceLiveDataValueDouble20 = (dataMoneyChoiceLiveDataValue) == (20.0);
                    // read (data.moneyChoiceLiveData.getValue()) == (50.0)
                    dataMoneyChoiceLiveDataValueDouble50 = (dataMoneyChoiceLiveDataValue) == (50.0);
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataMoneyChoiceLiveDataValueDouble50) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataMoneyChoiceLiveDataValueDouble03) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataMoneyChoiceLiveDataValueDouble20) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataMoneyChoiceLiveDataValueDouble30) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (data.moneyChoiceLiveData.getValue()) == (50.0) ? drawable.shape_withdrawal_selected : drawable.shape_withdrawal
                    dataMoneyChoiceLiveDataValueDouble50BackgroundDrawable = ((dataMoneyChoiceLiveDataValueDouble50) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.shape_withdrawal_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.shape_withdrawal)));
                    // read (data.moneyChoiceLiveData.getValue()) == (50.0) ? View.VISIBLE : View.GONE
                    dataMoneyChoiceLiveDataValueDouble50ViewVISIBLEViewGONE = ((dataMoneyChoiceLiveDataValueDouble50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (data.moneyChoiceLiveData.getValue()) == (0.3) ? View.VISIBLE : View.GONE
                    dataMoneyChoiceLiveDataValueDouble03ViewVISIBLEViewGONE = ((dataMoneyChoiceLiveDataValueDouble03) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (data.moneyChoiceLiveData.getValue()) == (0.3) ? drawable.shape_withdrawal_selected : drawable.shape_withdrawal
                    dataMoneyChoiceLiveDataValueDouble03BackgroundDrawable = ((dataMoneyChoiceLiveDataValueDouble03) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.shape_withdrawal_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.shape_withdrawal)));
                    // read (data.moneyChoiceLiveData.getValue()) == (20.0) ? drawable.shape_withdrawal_selected : drawable.shape_withdrawal
                    dataMoneyChoiceLiveDataValueDouble20BackgroundDrawable = ((dataMoneyChoiceLiveDataValueDouble20) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.shape_withdrawal_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.shape_withdrawal)));
                    // read (data.moneyChoiceLiveData.getValue()) == (20.0) ? View.VISIBLE : View.GONE
                    dataMoneyChoiceLiveDataValueDouble20ViewVISIBLEViewGONE = ((dataMoneyChoiceLiveDataValueDouble20) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (data.moneyChoiceLiveData.getValue()) == (30.0) ? View.VISIBLE : View.GONE
                    dataMoneyChoiceLiveDataValueDouble30ViewVISIBLEViewGONE = ((dataMoneyChoiceLiveDataValueDouble30) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (data.moneyChoiceLiveData.getValue()) == (30.0) ? drawable.shape_withdrawal_selected : drawable.shape_withdrawal
                    dataMoneyChoiceLiveDataValueDouble30BackgroundDrawable = ((dataMoneyChoiceLiveDataValueDouble30) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.shape_withdrawal_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.shape_withdrawal)));
            }
            // Runs on 0x4, 0x10 or 0x20. The string goes through unchanged, so a null value clears
            // the money text.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (data != null) {
                        // read data.money1LiveData
                        dataMoney1LiveData = data.money1LiveData;
                    }
                    // Observer slot 2 follows money1LiveData, the LiveData that fills the money
                    // text; moneyLiveData only drives visibility.
                    updateLiveDataRegistration(2, dataMoney1LiveData);


                    if (dataMoney1LiveData != null) {
                        // read data.money1LiveData.getValue()
                        dataMoney1LiveDataGetValue = dataMoney1LiveData.getValue();
                    }
            }
            // Runs on 0x8, 0x10 or 0x20, and observer slot 3 follows coinLiveData the same way.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (data != null) {
                        // read data.coinLiveData
                        dataCoinLiveData = data.coinLiveData;
                    }
                    updateLiveDataRegistration(3, dataCoinLiveData);


                    if (dataCoinLiveData != null) {
                        // read data.coinLiveData.getValue()
                        dataCoinLiveDataGetValue = dataCoinLiveData.getValue();
                    }
            }
        }
        // Each apply block uses the same mask as its compute block above, so a view is only
        // written with values computed in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coin, dataCoinLiveDataGetValue);
        }
        // The two visibilities are always opposite: exactly one of loader and withdrawalLayout is
        // shown.
        if ((dirtyFlags & 0x31L) != 0) {

            this.loader.setVisibility(dataMoneyLiveDataValueJavaLangObjectNullBooleanFalseViewVISIBLEViewGONE);
            this.withdrawalLayout.setVisibility(dataMoneyLiveDataValueJavaLangObjectNullBooleanFalseViewGONEViewVISIBLE);
        }
        // The listeners depend on no data, so only a full invalidation attaches them. setData does
        // not reattach them, yet taps still reach the new model because the callback reads mData
        // at tap time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        // Each tile gets its computed background, and its check icon gets the matching visibility,
        // so a selected tile is both highlighted and checked.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, dataMoneyChoiceLiveDataValueDouble50BackgroundDrawable);
            this.mboundView11.setVisibility(dataMoneyChoiceLiveDataValueDouble50ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, dataMoneyChoiceLiveDataValueDouble03BackgroundDrawable);
            this.mboundView5.setVisibility(dataMoneyChoiceLiveDataValueDouble03ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, dataMoneyChoiceLiveDataValueDouble20BackgroundDrawable);
            this.mboundView7.setVisibility(dataMoneyChoiceLiveDataValueDouble20ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, dataMoneyChoiceLiveDataValueDouble30BackgroundDrawable);
            this.mboundView9.setVisibility(dataMoneyChoiceLiveDataValueDouble30ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // money shows money1LiveData's string, not the moneyLiveData amount that sets the
            // visibilities.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.money, dataMoney1LiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mData at tap time, so the current model receives the click; with no model the tap
        // is ignored.
        com.fh.wifisecretary.money.viewmodel.WithdrawalViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        // sourceId is the number each callback was built with: 1 gives 0.3, 2 gives 20.0, 3 gives
        // 30.0 and 4 gives 50.0. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                if (dataJavaLangObjectNull) {

                    data.changeMoneyChoice(0.3);
                }
                break;
            }
            case 2: {
                if (dataJavaLangObjectNull) {

                    data.changeMoneyChoice(20.0);
                }
                break;
            }
            case 3: {
                if (dataJavaLangObjectNull) {

                    data.changeMoneyChoice(30.0);
                }
                break;
            }
            case 4: {
                if (dataJavaLangObjectNull) {

                    data.changeMoneyChoice(50.0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
