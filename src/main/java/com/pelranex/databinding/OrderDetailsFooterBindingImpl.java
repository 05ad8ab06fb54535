/*
 * Concrete binding for order_details_footer that maps its views and writes two fixed captions:
 * mboundView1 gets the localized sub-total label and mboundView2 the total label. Each caption
 * comes from a LocalizedString constant converted by LocalizedStringBindingAdapter and set through
 * TextViewBindingAdapter. Work is gated by the dirty bit 0x1, which the constructor's
 * invalidateAll sets, so the captions are written on the first executeBindings and again only
 * after another invalidateAll. onFieldChange ignores all changes.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralanor.circumflex.android.LocalizedStringBindingAdapter;
import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class OrderDetailsFooterBindingImpl extends OrderDetailsFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the caption views, are absent from this map; mapBindings fills them
        // without an id lookup, while slots 3 to 6 are matched by id.
        sViewsWithIds.put(R.id.order_details_footer_sub_total, 3);
        sViewsWithIds.put(R.id.cv_additional_fees_container, 4);
        sViewsWithIds.put(R.id.order_details_footer_additional_fees_container, 5);
        sViewsWithIds.put(R.id.order_details_footer_total, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public OrderDetailsFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, captions 1 and 2, and the four id'd views 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDetailsFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Root and caption views stay private because only executeBindings writes to them.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared after mapping; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first pass writes both captions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after this, mDirtyFlags is 0x1; executeBindings copies it, finds 0x1 &
                // 0x1 nonzero, and sets both texts.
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
        synchronized(this) {
            // Copy then clear under the lock, so an invalidateAll arriving during the text writes
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Also true for the all-ones start value; after a pass the copy is 0 and nothing is
        // written.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.ORDER_DETAILS_SUB_TOTAL));
            TextViewBindingAdapter.setText(this.mboundView2, LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.ORDER_DETAILS_TOTAL));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
