/*
 * Builds the store locator header binding for the layout-sw600dp variant, which Android picks in
 * place of the default resource on screens whose smallest width is at least 600dp. Its
 * view-to-slot mapping matches the default one: the ConstraintLayout root is in slot 0 and the six
 * views with ids are in slots 1 to 6, passed to the base class in its declared order. It holds no
 * variable and observes nothing, so its only state is dirty bit 0x1, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout-sw600dp/store_locator_details_header_view.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class StoreLocatorDetailsHeaderViewBindingSw600dpImpl extends StoreLocatorDetailsHeaderViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root, giving mapBindings 7 slots in
        // all; store_details_name lands in slot 1 and is passed fourth, as storeDetailsName.
        sViewsWithIds.put(com.pelranex.R.id.store_details_name, 1);
        sViewsWithIds.put(com.pelranex.R.id.store_details_distance, 2);
        sViewsWithIds.put(com.pelranex.R.id.store_details_rachelle_bery_icon, 3);
        sViewsWithIds.put(com.pelranex.R.id.store_details_rachelle_bery_store, 4);
        sViewsWithIds.put(com.pelranex.R.id.close_btn, 5);
        sViewsWithIds.put(com.pelranex.R.id.store_details_delivery_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public StoreLocatorDetailsHeaderViewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreLocatorDetailsHeaderViewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this variant observes no model, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then links this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty bit set here keeps hasPendingBindings true until executeBindings resets it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is known, so any id is rejected with false.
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
            // No view is written in this pass; resetting the flags to 0 is all it does.
            mDirtyFlags = 0;
        }
    }
}
