/*
 * Binds a fragment layout whose root is a RelativeLayout by resolving 22 id-bearing child views
 * into the typed slots of FragmentYzBinding. The static table maps each view id to an index in the
 * Object array that mapBindings fills from the root. The private constructor then casts each index
 * to its widget type and passes them to the superclass in field order. No variables or observable
 * fields are bound, so the dirty flag only records whether a pass is pending, and executeBindings
 * just clears it.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fh.wifisecretary.R;

public class FragmentYzBindingImpl extends FragmentYzBinding  {

    /**
     * With no included layouts declared, the view at index 1 is wrapped with
     * LayoutShimmerBinding.bind in the constructor rather than by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Index 0 is the root RelativeLayout, so slots
     * run from 1 to 22 and the array size passed to mapBindings is 23. Keys must be distinct,
     * because a second put with the same id overwrites the earlier slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 23-slot array by id lookup; the
     * private constructor below consumes that array.
     */
    public FragmentYzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the table above; for example, bindings[19] is the view registered
     * as adContent and is passed first as a TextView. If the table and a cast disagree, a
     * ClassCastException is thrown at construction. A missing view at index 1 gives a null
     * LayoutShimmerBinding rather than an exception.
     */
    private FragmentYzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , bindings[1] != null ? com.syrerix.videobilibiliplayer.databinding.LayoutShimmerBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tag left on the root, after which setRootTag tags the root view with this
        // binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, which has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this class uses; any non-zero value counts as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so a concurrent
        // reset is seen consistently.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the empty switch matches nothing and no field
        // change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, so hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
