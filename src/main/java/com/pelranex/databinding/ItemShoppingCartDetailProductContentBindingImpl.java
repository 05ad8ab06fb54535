/*
 * Builds the item_shopping_cart_detail_product_content binding from the views under a root.
 * mapBindings fills a seven-slot array using the id table, and the constructor casts each slot to
 * its field type and wraps the two included layouts in their own bindings. The nested ...Vn2
 * binding is registered as a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings first handle this binding's single dirty bit, then forward to it.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/item_shopping_cart_detail_product_content.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ItemShoppingCartDetailProductContentBindingImpl extends ItemShoppingCartDetailProductContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 6. For example, item_count goes to slot 5, which the
        // constructor casts to TextView and passes as itemCount.
        sViewsWithIds.put(com.pelranex.R.id.quantity_container, 1);
        sViewsWithIds.put(com.pelranex.R.id.item_shopping_cart_detail_product_content_vn2, 2);
        sViewsWithIds.put(com.pelranex.R.id.quantity_button, 3);
        sViewsWithIds.put(com.pelranex.R.id.quantity_button_background, 4);
        sViewsWithIds.put(com.pelranex.R.id.item_count, 5);
        sViewsWithIds.put(com.pelranex.R.id.item_unit_price, 6);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemShoppingCartDetailProductContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root layout plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartDetailProductContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , ItemShoppingCartShoppingListQuantityContainerBinding.bind((View) bindings[1])
            , (ViewCommonShoppingCartShoppingListDetailBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[2], bindingComponent)
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag on the root after mapping has read it.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the nested one, so rebind requests from the nested
        // binding are handled through this binding.
        setContainedBinding(this.itemShoppingCartDetailProductContentVn2);
        setRootTag(root);
        // Called last so that this binding and the nested one both start out dirty and a first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The forward happens outside the lock and is skipped when the nested binding is null.
        if (itemShoppingCartDetailProductContentVn2 != null) itemShoppingCartDetailProductContentVn2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported while either this binding's bit is set or the nested binding
        // still has pending bindings.
        if (itemShoppingCartDetailProductContentVn2 != null && itemShoppingCartDetailProductContentVn2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every call returns false.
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
        // This binding's own flags are cleared first, then the nested binding runs through
        // executeBindingsOn so its changes apply in the same pass.
        if (itemShoppingCartDetailProductContentVn2 != null) executeBindingsOn(itemShoppingCartDetailProductContentVn2);
    }
}
