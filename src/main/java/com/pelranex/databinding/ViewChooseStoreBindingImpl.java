/*
 * Implements ViewChooseStoreBinding for the default view_choose_store layout. A static id table
 * gives each named view a slot. The constructor has the library fill a 12-slot array from the
 * inflated tree, hands the eleven id views to the base constructor, and keeps the root
 * LinearLayout in slot 0. With no variables, the remaining methods only set, test and clear a
 * single dirty bit.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_choose_store.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewChooseStoreBindingImpl extends ViewChooseStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that view gets in the bindings array; slot 0 is reserved for the
        // tagged root, so the ids take 1 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.store_name, 1);
        sViewsWithIds.put(com.pelranex.R.id.store_address, 2);
        sViewsWithIds.put(com.pelranex.R.id.phone_number, 3);
        sViewsWithIds.put(com.pelranex.R.id.action_phone, 4);
        sViewsWithIds.put(com.pelranex.R.id.change_button, 5);
        sViewsWithIds.put(com.pelranex.R.id.separator, 6);
        sViewsWithIds.put(com.pelranex.R.id.no_store_description, 7);
        sViewsWithIds.put(com.pelranex.R.id.no_store_button, 8);
        sViewsWithIds.put(com.pelranex.R.id.error_message, 9);
        sViewsWithIds.put(com.pelranex.R.id.retry_button, 10);
        sViewsWithIds.put(com.pelranex.R.id.placeholder_loading, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewChooseStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the slot count: 1 for the root plus the 11 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewChooseStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base class's alphabetical field order, so the indexes are shuffled.
        // The first argument, actionPhone, is bindings[4] because action_phone was registered at
        // 4, and the last, storeName, is bindings[1]. Adding an id means updating the table, the
        // count and this list together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the mapping step has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, because requestRebind can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 alone, the only flag this binding has; the constructor depends on
                // this to replace the initial -1.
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
        // With no variables declared, every variableId is rejected with false.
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
            // Resetting to 0 ends the pending state reported by hasPendingBindings; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
}
