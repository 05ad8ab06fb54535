/*
 * Fills the order_history_row views for a row with no bound variables, so the only work is writing
 * three localized label strings into their TextViews. mapBindings places the tagged views at slots
 * 0 to 3 and the id-mapped views at slots 4 to 10. The constructor hands them to the base class
 * and requests a bind. No observable is ever registered, so the only dirty bit is flag 0 from
 * invalidateAll. On that bit, executeBindings converts the three LocalizedString constants and
 * sets the texts.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class OrderHistoryRowBindingImpl extends OrderHistoryRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_history_row_root, 4);
        sViewsWithIds.put(R.id.order_history_row_price, 5);
        sViewsWithIds.put(R.id.order_history_store_name, 6);
        sViewsWithIds.put(R.id.order_history_row_line, 7);
        sViewsWithIds.put(R.id.order_history_row_item_count, 8);
        sViewsWithIds.put(R.id.order_history_row_date, 9);
        sViewsWithIds.put(R.id.order_history_row_location, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public OrderHistoryRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: four tagged views plus the seven id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderHistoryRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots means onFieldChange never gets a registered object. The slots map to
        // fields as follows: slot 9 goes to orderHistoryRowDate, slot 2 to
        // orderHistoryRowDateLabel, slot 1 to the item-count label and slot 3 to the location
        // label.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The four tagged views needed their tags only for lookup in mapBindings, so the tags are
        // reset to null once mapped.
        this.mboundView0.setTag(null);
        this.orderHistoryRowDateLabel.setTag(null);
        this.orderHistoryRowItemCountLabel.setTag(null);
        this.orderHistoryRowLocationLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit this class uses, so a full invalidation is the one thing
                // that rewrites the labels.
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
            // No variable is stored. Every id is reported as set, and nothing is marked dirty.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so an invalidateAll during
            // the pass sets the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderHistoryDateLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryDate = null;
        java.lang.String orderHistoryNumberOfItemsLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryNumberOfItems = null;
        java.lang.String orderHistoryLocationLabelDeliveryLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryLocationLabelDelivery = null;

        // The texts come from LocalizedString constants, not from row data, so they are converted
        // only on a full invalidation. The date, count, price, store name and location value views
        // are left untouched here.
        if ((dirtyFlags & 0x1L) != 0) {

            orderHistoryDateLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryDate = com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.ORDER_HISTORY_DATE);
            orderHistoryNumberOfItemsLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryNumberOfItems = com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.ORDER_HISTORY_NUMBER_OF_ITEMS);
            orderHistoryLocationLabelDeliveryLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryLocationLabelDelivery = com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.ORDER_HISTORY_LOCATION_LABEL_DELIVERY);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each label gets its own converted constant: the date label, the number-of-items
            // label, and the delivery location label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderHistoryRowDateLabel, orderHistoryDateLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderHistoryRowItemCountLabel, orderHistoryNumberOfItemsLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryNumberOfItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderHistoryRowLocationLabel, orderHistoryLocationLabelDeliveryLabelAndroidCircumflexLocalizedStringLocalizedStringOrderHistoryLocationLabelDelivery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
