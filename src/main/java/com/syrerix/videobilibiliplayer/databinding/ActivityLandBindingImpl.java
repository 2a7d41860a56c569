/*
 * Wraps the layout behind ActivityLandBinding as a data-binding object that only holds references
 * to its views. The static table gives each view with an id a slot in a 15-entry array that
 * mapBindings fills from the inflated tree, with slot 0 being the root ConstraintLayout. The
 * private constructor hands these slots to the ActivityLandBinding superclass. No variables or
 * observable fields are bound, so the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a single flag.
 */
package com.syrerix.videobilibiliplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrerix.videobilibiliplayer.R;

@SuppressWarnings("unchecked")
public class ActivityLandBindingImpl extends ActivityLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the array indexes the private constructor casts. For example,
        // R.id.close at 14 becomes the ImageView passed as the third view argument, so renumbering
        // one side alone would pass the wrong view or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.appLogo, 4);
        sViewsWithIds.put(R.id.appName, 5);
        sViewsWithIds.put(R.id.describe, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.tvScore, 8);
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.starNum, 10);
        sViewsWithIds.put(R.id.download, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.downloadProgress, 13);
        sViewsWithIds.put(R.id.close, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at index 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (Button) bindings[11]
            , (TextView) bindings[13]
            , (Guideline) bindings[7]
            , (ProgressBar) bindings[12]
            , (RatingBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[3]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here, and any nonzero value means a rebind is pending.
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
        boolean variableSet = true;
            // No field is written, and every id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
