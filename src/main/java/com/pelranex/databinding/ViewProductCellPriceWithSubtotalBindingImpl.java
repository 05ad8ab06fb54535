/*
 * Binds a price cell layout that has no data variables: it maps seven views by id or binding tag,
 * and its only runtime work is writing two fixed localized texts, for subtotal and unit price,
 * into the two label views. Construction maps the views, clears their binding tags, then calls
 * invalidateAll, which sets the single dirty bit that executeBindings consumes on the next rebind
 * pass.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ViewProductCellPriceWithSubtotalBindingImpl extends ViewProductCellPriceWithSubtotalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get binding slots 3 to 6, so slot 5 is item_subtotal and slot 4 is
        // item_unit_price_striked; slots 0 to 2 hold the root and the two label views, which are
        // found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_unit_price, 3);
        sViewsWithIds.put(R.id.item_unit_price_striked, 4);
        sViewsWithIds.put(R.id.item_subtotal, 5);
        sViewsWithIds.put(R.id.item_subtotal_striked, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewProductCellPriceWithSubtotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 must cover the highest slot index used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProductCellPriceWithSubtotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.pelranex.shared.views.StrikedTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.pelranex.shared.views.StrikedTextView) bindings[4]
            );
        // Tags are cleared once the views are mapped; the root gets its own tag from setRootTag
        // below.
        this.itemSubtotalLabel.setTag(null);
        this.itemUnitPriceLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only dirty bit this binding uses, so assigning it instead of OR-ing
            // loses nothing.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so an invalidateAll arriving while the views
        // are updated sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set only by invalidateAll, so the label texts are rewritten once per
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubtotalLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SHOPPING_LIST_SUBTOTAL));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemUnitPriceLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SHOPPING_LIST_UNIT_PRICE));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
