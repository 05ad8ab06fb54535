/*
 * Maps the order history layout's root and five views with ids: a toolbar, a frame holding a
 * recycler view, the recycler view itself, a no-results text and a delayed progress bar. It then
 * passes them to the base class. There are no variables or observed fields, so setVariable returns
 * false for every id and executeBindings only clears the dirty flags. Construction marks the
 * binding dirty once, and the first executeBindings clears it.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_order_history.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewOrderHistoryBindingImpl extends ViewOrderHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers in the mapped array; the base constructor reads them in reverse, from 5
        // down to 1.
        sViewsWithIds.put(com.pelranex.R.id.order_history_toolbar, 1);
        sViewsWithIds.put(com.pelranex.R.id.order_history_recycler_view_container, 2);
        sViewsWithIds.put(com.pelranex.R.id.order_history_recycler_view, 3);
        sViewsWithIds.put(com.pelranex.R.id.order_history_no_results, 4);
        sViewsWithIds.put(com.pelranex.R.id.loading_indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The mapped views go in the order the base constructor declares
        // them, bindings[5] first and bindings[1] last. Each cast throws ClassCastException if the
        // view found for that id has another type.
        super(bindingComponent, root, 0
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used to map the root; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, as there is nothing else to track; hasPendingBindings stays true
                // until the next executeBindings.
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
        // No variable ids exist here, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all there is to do, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
