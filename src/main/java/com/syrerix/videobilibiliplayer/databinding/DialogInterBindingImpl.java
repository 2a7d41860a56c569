/*
 * Concrete data binding for a dialog layout whose root is a RelativeLayout. A fixed table maps
 * nine view ids to slot numbers. The library's mapBindings then fills an array from the inflated
 * tree, and the private constructor casts each slot and passes it to the parent class in that
 * constructor's parameter order. No variables or observable fields are handled, so the dirty-flag
 * methods only record that a rebind was requested, and executeBindings clears that record without
 * touching any view.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

public class DialogInterBindingImpl extends DialogInterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the index the constructor later reads from the bindings array; index 0
        // holds the root, so the mapped slots run from 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(com.umeng.umcrash.R.id.image, 3);
        sViewsWithIds.put(com.fh.wifisecretary.R.id.close, 4);
        sViewsWithIds.put(com.umeng.umcrash.R.id.content, 5);
        sViewsWithIds.put(R.id.cardView2, 6);
        sViewsWithIds.put(R.id.appImage, 7);
        sViewsWithIds.put(R.id.appName, 8);
        sViewsWithIds.put(R.id.download, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogInterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root slot plus the nine slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogInterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot numbers: slot 7
        // is passed first and slot 1 third, so reordering either list without the other hands
        // views to the wrong fields or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding so that binding the same view again can find the
        // existing instance.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags before this body runs;
        // invalidateAll narrows it to the single bit 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 1 left by invalidateAll, counts as pending until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // The value is ignored, yet true is returned for any id.
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views here, so running the bindings only resets the
            // flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
