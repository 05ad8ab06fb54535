/*
 * Wires the cardless row layout to its views and to one nested binding for the included product
 * content. Construction maps the view tree into three slots (0 root, 1 included content binding, 2
 * row line), registers the nested binding as a child and marks everything dirty. This layout binds
 * no values itself, so invalidation, the pending check, the lifecycle owner and each rebind pass
 * are forwarded to the child. Its own dirty bit only records that a rebind was asked for.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

public class ItemShoppingListDetailProductCardlessBindingImpl extends ItemShoppingListDetailProductCardlessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include lives under the root view (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_shopping_cart_detail_product_content"},
            new int[] {1},
            new int[] {R.layout.item_shopping_cart_detail_product_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_shopping_list_row_line, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to the full-rebind
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final com.pelranex.databinding.ItemShoppingCartDetailProductContentBinding productContentBinding;

    public ItemShoppingListDetailProductCardlessBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemShoppingListDetailProductCardlessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        this.productContentBinding = (com.pelranex.databinding.ItemShoppingCartDetailProductContentBinding) bindings[1];
        // Sets this binding as the child's container, so a rebind request from the child is passed
        // up to this binding.
        setContainedBinding(this.productContentBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, then setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this call the child would keep its old state through a full rebind.
        productContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (productContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included content observes with the same lifecycle owner as this
        // binding.
        productContentBinding.setLifecycleOwner(lifecycleOwner);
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
        // The flag is cleared under the lock before the child's pass, so a request arriving during
        // that pass marks the binding dirty again.
        executeBindingsOn(productContentBinding);
    }
}
