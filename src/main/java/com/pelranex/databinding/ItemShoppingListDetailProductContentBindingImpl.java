/*
 * Connects the product content layout to its views, to the included image binding in layoutImage
 * and to an optional quantity container binding. The constructor maps seven slots (0 root, 2 the
 * include, 3 to 6 the button, background, count and price), registers layoutImage as a child and
 * marks everything dirty. Two dirty bits are kept: 0x2 for a full invalidate and 0x1 for a change
 * reported by layoutImage, which is watched as local field 0. Each rebind clears both bits and
 * runs layoutImage's pending bindings, since this layout binds no values of its own.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

public class ItemShoppingListDetailProductContentBindingImpl extends ItemShoppingListDetailProductContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_shopping_cart_shopping_list_detail"},
            new int[] {2},
            new int[] {R.layout.view_common_shopping_cart_shopping_list_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quantity_button, 3);
        sViewsWithIds.put(R.id.quantity_button_background, 4);
        sViewsWithIds.put(R.id.item_count, 5);
        sViewsWithIds.put(R.id.item_unit_price, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.pelranex.databinding.ItemShoppingCartShoppingListQuantityContainerBinding quantityContainerBinding;
    private long mDirtyFlags = -1L;

    public ItemShoppingListDetailProductContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemShoppingListDetailProductContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.pelranex.databinding.ViewCommonShoppingCartShoppingListDetailBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        setContainedBinding(this.layoutImage);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Set only when the mapped array holds a view in slot 1; otherwise the field stays null.
        this.quantityContainerBinding = bindings[1] != null ? com.pelranex.databinding.ItemShoppingCartShoppingListQuantityContainerBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 so that it stays separate from the child-change bit 0x1.
                mDirtyFlags = 0x2L;
        }
        layoutImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutImage.hasPendingBindings()) {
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
        layoutImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local field id is not tracked and returns false, so no rebind is
                // scheduled.
                return onChangeLayoutImage((com.pelranex.databinding.ViewCommonShoppingCartShoppingListDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutImage(ViewCommonShoppingCartShoppingListDetailBinding LayoutImage, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after invalidateAll sets 0x2, a whole-binding change ORs in 0x1 to
                    // give 0x3, and returning true then makes the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs even when only bit 0x1 was set, so changes in the child are applied in this same
        // pass.
        executeBindingsOn(layoutImage);
    }
}
