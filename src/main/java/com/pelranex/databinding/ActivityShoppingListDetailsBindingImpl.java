/*
 * Maps the activity_shopping_list_details view tree onto ActivityShoppingListDetailsBinding. Four
 * nullable fields are left empty, and dirty state is tracked for itself and the included content
 * binding. The constructor maps the tree once, wraps the included view in its own binding, and
 * marks everything dirty. A rebind only clears the flag and runs the included binding's pending
 * work, because the layout has no variables.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/activity_shopping_list_details.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ActivityShoppingListDetailsBindingImpl extends ActivityShoppingListDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.shopping_list_details_toolbar, 1);
        sViewsWithIds.put(com.pelranex.R.id.shopping_list_header, 2);
        // The root takes index 0 through its tag, so the three ids fill 1 to 3 and mapBindings
        // gets 4 slots.
        sViewsWithIds.put(com.pelranex.R.id.included, 3);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ActivityShoppingListDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingListDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , (IncludeShoppingListDetailContentBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[3], bindingComponent)
            , (android.view.View) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.pelranex.shoppinglist.ShoppingListDetailHeaderView) bindings[2]
            , null
            , null
            );
        // Reads the field the super constructor has just set, which is the same view as
        // bindings[0], and clears its mapping tag.
        this.shoppingListDetailsRoot.setTag(null);
        // Makes this binding the container of the included content binding, so that binding's
        // rebind requests go through this one.
        setContainedBinding(this.included);
        setRootTag(root);
        // Starts with a pending rebind, so the included content is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also invalidates the included binding, so both rebind together.
        if (included != null) included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (included != null && included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist for this layout, so the method always returns false.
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
            // The flags are cleared before the included binding runs, so a request made during
            // that run stays visible.
            mDirtyFlags = 0;
        }
        if (included != null) executeBindingsOn(included);
    }
}
