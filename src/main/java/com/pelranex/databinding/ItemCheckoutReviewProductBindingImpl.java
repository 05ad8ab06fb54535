/*
 * Concrete binding for the checkout-review product row. The constructor has mapBindings fill an
 * 18-slot array, including the nested price binding built from an included layout, then registers
 * that nested binding and observes it as local field 0. Two dirty bits drive executeBindings: a
 * full rebind sets the localized comment label text, and every pass, full or not, runs the nested
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the nested
 * binding so parent and child stay in step.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelranex.R;

public class ItemCheckoutReviewProductBindingImpl extends ItemCheckoutReviewProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout at root slot 0 includes view_product_cell_price_with_subtotal, whose binding
        // goes into slot 2; the size of 18 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_product_cell_price_with_subtotal"},
            new int[] {2},
            new int[] {R.layout.view_product_cell_price_with_subtotal});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry: slot 0 is the container root, and slot 1 is the comment
        // label, the one view with an expression, found through its binding tag.
        sViewsWithIds.put(R.id.layout_product_image, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.item_image_done, 5);
        sViewsWithIds.put(R.id.brand_name, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.format, 8);
        sViewsWithIds.put(R.id.quantity_button, 9);
        sViewsWithIds.put(R.id.quantity_button_background, 10);
        sViewsWithIds.put(R.id.item_count, 11);
        sViewsWithIds.put(R.id.substitution, 12);
        sViewsWithIds.put(R.id.commentContent, 13);
        sViewsWithIds.put(R.id.cart_additions, 14);
        sViewsWithIds.put(R.id.separatorBackground, 15);
        sViewsWithIds.put(R.id.headerSeparator, 16);
        sViewsWithIds.put(R.id.productSeparator, 17);
    }

    public ItemCheckoutReviewProductBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCheckoutReviewProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the base class track one observable, the nested price binding, as local
        // field 0; that id is what onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.pelranex.databinding.ViewProductCellPriceWithSubtotalBinding) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags on the container and the comment label now that mapBindings has
        // used them to find both views.
        this.container.setTag(null);
        this.itemCommentLabel.setTag(null);
        // Registers the nested binding with this one so the base class treats it as a contained
        // child.
        setContainedBinding(this.priceAndSubtotal);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-rebind bit; the nested binding is then invalidated
                // too, so both redo their work on the next pass.
                mDirtyFlags = 0x2L;
        }
        priceAndSubtotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the nested binding still counts as pending here.
        if (priceAndSubtotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same owner as this one.
        priceAndSubtotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePriceAndSubtotal((com.pelranex.databinding.ViewProductCellPriceWithSubtotalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceAndSubtotal(com.pelranex.databinding.ViewProductCellPriceWithSubtotalBinding PriceAndSubtotal, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the nested binding sets bit 0; returning true tells the base class a
            // rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that lands during this pass
            // sets fresh bits and triggers another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so 0x2 & 0x2 is nonzero and the label
        // text is set; a later nested-binding change leaves 0x1, 0x1 & 0x2 is 0, and only the
        // nested binding runs.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.itemCommentLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.CHECKOUT_REVIEW_PRODUCT_COMMENT));
        }
        // Runs on every pass, so bit 0 on its own still refreshes the nested price views.
        executeBindingsOn(priceAndSubtotal);
    }
    // bit 0: priceAndSubtotal changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
