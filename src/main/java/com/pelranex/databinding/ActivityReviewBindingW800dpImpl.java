/*
 * Binds the review layout variant for widths of at least 800 dp. It uses the same slot table and
 * field wiring as the default variant, so both stand behind the shared base type. It holds no
 * expressions, and running the binding just resets its dirty flags.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout-w800dp/activity_review.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ActivityReviewBindingW800dpImpl extends ActivityReviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Same id-to-slot table as the default variant: root 0, toolbar 1, loading 2, list 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.review_toolbar, 1);
        sViewsWithIds.put(com.pelranex.R.id.blocking_loading, 2);
        sViewsWithIds.put(com.pelranex.R.id.review_recycler_view, 3);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ActivityReviewBindingW800dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReviewBindingW800dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 2, 3, 0, 1 to match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.reviewRoot.setTag(null);
        setRootTag(root);
        // The dirty flag starts at -1, and this narrows it to one bit and requests a rebind, whose
        // executeBindings clears it.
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
        // Reads under the same lock that executeBindings and invalidateAll write under.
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
        variableSet = false;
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
}
