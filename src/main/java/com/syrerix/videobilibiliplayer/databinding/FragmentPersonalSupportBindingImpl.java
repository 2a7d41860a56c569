/*
 * Concrete binding for the personal-support layout. A static table maps each non-root view id to a
 * slot number, mapBindings fills an array of views from the root using that table, and the private
 * constructor casts each slot into the matching parent field. Slot 0 is the root RelativeLayout.
 * The layout has no variables and no observed fields, so the only state is a single dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fh.wifisecretary.R;

public class FragmentPersonalSupportBindingImpl extends FragmentPersonalSupportBinding {

    /**
     * Null because no other layouts are included here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array and must match the index the private
        // constructor reads. For example, adContent is registered as slot 18, and bindings[18]
        // becomes the adContent argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.statusLayout, 4);
        sViewsWithIds.put(R.id.videoContainer, 5);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.back, 6);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.commentContainer, 7);
        sViewsWithIds.put(R.id.videoInfoLayout, 8);
        sViewsWithIds.put(R.id.videoContent, 9);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.divider, 10);
        sViewsWithIds.put(R.id.avatar, 11);
        sViewsWithIds.put(R.id.nickName, 12);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.date, 13);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.divider2, 14);
        sViewsWithIds.put(R.id.adLayout, 15);
        sViewsWithIds.put(R.id.adImage, 16);
        sViewsWithIds.put(R.id.adTitle, 17);
        sViewsWithIds.put(R.id.adContent, 18);
        sViewsWithIds.put(R.id.commentRefreshLayout, 19);
        sViewsWithIds.put(R.id.commentRecyclerView, 20);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.noMoreData, 21);
        sViewsWithIds.put(R.id.loadingLayout, 22);
        sViewsWithIds.put(R.id.noDataLayout, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPersonalSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus the 23 ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each slot is cast to the type
        // the parent field expects, so a view whose class changes in the layout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables need tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here, so the call reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views need updating, so clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x1
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
