/*
 * Concrete data binding for the fragment layout with lists, video area, ad block and comments. A
 * static table assigns each of twenty-two view ids a slot, and the library's mapBindings fills a
 * 23-entry array from the inflated tree, with slot 0 for the RelativeLayout root. The private
 * constructor casts each slot into the parent constructor's parameter order and wraps the shimmer
 * slot in its own nested binding. There are no variables to push, so the dirty-flag methods only
 * track whether a rebind was requested, and executeBindings clears that without writing to views.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fh.wifisecretary.R;

public class FragmentGxBindingImpl extends FragmentGxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 22 and are the indexes the constructor reads back; ids here
        // come from two different R classes, and only the numeric id and slot number matter for
        // the lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutShimmer, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.statusLayout, 5);
        sViewsWithIds.put(R.id.videoContainer, 6);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.back, 7);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.commentContainer, 8);
        sViewsWithIds.put(R.id.videoInfoLayout, 9);
        sViewsWithIds.put(R.id.videoContent, 10);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.divider, 11);
        sViewsWithIds.put(R.id.avatar, 12);
        sViewsWithIds.put(R.id.nickName, 13);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.date, 14);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.divider2, 15);
        sViewsWithIds.put(R.id.adLayout, 16);
        sViewsWithIds.put(R.id.adImage, 17);
        sViewsWithIds.put(R.id.adTitle, 18);
        sViewsWithIds.put(R.id.adContent, 19);
        sViewsWithIds.put(R.id.commentRefreshLayout, 20);
        sViewsWithIds.put(R.id.commentRecyclerView, 21);
        sViewsWithIds.put(com.syrerix.videobilibiliplayer.R.id.noMoreData, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot 0 plus the twenty-two mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list, not the slot numbers; for
        // example, slot 19 is passed first as adContent. Slot 1 is the only one tested for null:
        // when found, it is wrapped by LayoutShimmerBinding.bind, and otherwise the nested binding
        // is null, while the other slots are cast directly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , bindings[1] != null ? LayoutShimmerBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding so that binding the same view again can find this
        // instance.
        setRootTag(root);
        // At this point the field initializer has set every bit of mDirtyFlags; invalidateAll
        // narrows it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 under the lock marks a pending rebind that hasPendingBindings reports
                // until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
         // The value is ignored, yet true is returned for every id.
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting to 0 makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
