/*
 * Binds an already-inflated fragment layout that declares no binding variables. A static table
 * assigns 22 view IDs to slots 1 through 22. mapBindings walks the root and fills a 23-slot array,
 * with slot 0 holding the root RelativeLayout. The private constructor casts each slot to its view
 * type and hands them to the superclass in its parameter order, then marks the binding dirty and
 * requests a rebind. There are no expressions, so executeBindings only clears the dirty flag,
 * which is read and written under synchronized(this).
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fh.wifisecretary.R;

public class FragmentXqBindingImpl extends FragmentXqBinding {

    /**
     * Null: no included layouts are mapped here, so slot 1 is turned into a LayoutShimmerBinding
     * by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a resource ID to its slot in the bindings array; slot 0 is kept for the root, so
     * numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentXqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the 22 mapped IDs plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentXqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The argument order must match the
        // superclass constructor, and a slot whose view has a different type fails here with
        // ClassCastException.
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
        // Slot 0 is the root; clearing its tag after mapping and storing this binding with
        // setRootTag lets DataBindingUtil find the binding from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the only dirty condition is invalidate-all.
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
        // No variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
