/*
 * Implements ViewCommonShoppingCartShoppingListDetailBinding for the default layout. A static
 * table assigns each of fourteen ids a slot. The constructor has the library fill a 15-slot array
 * from the view tree, passes the id views in the base class's field order, and keeps the root
 * LinearLayout from slot 0. With no variables, the rest of the class only manages one dirty bit:
 * the constructor sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_common_shopping_cart_shopping_list_detail.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewCommonShoppingCartShoppingListDetailBindingImpl extends ViewCommonShoppingCartShoppingListDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot numbers in the bindings array, starting at 1 because slot 0 belongs to
        // the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.item_image, 1);
        sViewsWithIds.put(com.pelranex.R.id.item_image_done, 2);
        sViewsWithIds.put(com.pelranex.R.id.item_brand_name, 3);
        sViewsWithIds.put(com.pelranex.R.id.item_name, 4);
        sViewsWithIds.put(com.pelranex.R.id.item_format, 5);
        sViewsWithIds.put(com.pelranex.R.id.item_unit_price_label, 6);
        sViewsWithIds.put(com.pelranex.R.id.item_unit_price_striked, 7);
        sViewsWithIds.put(com.pelranex.R.id.cart_additions, 8);
        sViewsWithIds.put(com.pelranex.R.id.item_subtotal_label, 9);
        sViewsWithIds.put(com.pelranex.R.id.item_subtotal, 10);
        sViewsWithIds.put(com.pelranex.R.id.item_subtotal_striked, 11);
        sViewsWithIds.put(com.pelranex.R.id.substitution_option, 12);
        sViewsWithIds.put(com.pelranex.R.id.item_comment_label, 13);
        sViewsWithIds.put(com.pelranex.R.id.comment, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewCommonShoppingCartShoppingListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewCommonShoppingCartShoppingListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into alphabetical field order. cartAdditions is first and comes from
        // bindings[8], where cart_additions was registered, and comment is next with bindings[14].
        // The table, the count and this list must change together when an id is added.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.pelranex.shared.views.CommentEditText) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.pelranex.shared.views.StrikedTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.pelranex.shared.views.StrikedTextView) bindings[7]
            , (android.widget.Spinner) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root after the mapping step has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so requestRebind only happens once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the layout has no variables or observed fields.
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
        // The value set on the line above is immediately replaced, so every call returns false and
        // ignores the argument.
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
            // Clearing under the lock pairs with invalidateAll; no view is written because nothing
            // is bound.
            mDirtyFlags = 0;
        }
    }
}
