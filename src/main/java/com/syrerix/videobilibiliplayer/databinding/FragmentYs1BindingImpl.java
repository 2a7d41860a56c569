/*
 * Binds an already-inflated fragment layout that has no variables or expressions, as the concrete
 * subclass of FragmentYs1Binding. A static table gives 22 view IDs the slots 1 to 22. mapBindings
 * fills a 23-entry array from the view tree, and the private constructor casts the entries and
 * passes them up in the base constructor's order. After wiring, the constructor invalidates and
 * schedules a rebind, whose executeBindings only resets the dirty flag under the object lock.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fh.wifisecretary.R;

public class FragmentYs1BindingImpl extends FragmentYs1Binding {

    /**
     * Left null, so mapBindings handles no includes; the shimmer view in slot 1 is wrapped with
     * LayoutShimmerBinding.bind in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource IDs, values are indexes into the bindings array; index 0 is reserved
     * for the root.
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

    public FragmentYs1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 entries: the root at index 0 plus the 22 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentYs1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. Each cast must match the view type in the layout, and the
        // order must follow the base constructor or views of the same type get swapped.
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
        // The root is index 0; its tag is cleared once mapping is done, and setRootTag attaches
        // this binding to the root for later lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the only dirty state, a full invalidate.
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
        // With no declared variables, any id is reported as set and nothing is stored.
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
