/*
 * Concrete binding for the payment content layout, with no variables and no observed fields. It
 * maps nine view slots, one found through a binding tag (the scroll view root) and eight by
 * resource id, and passes them to the parent's fields. Its single dirty flag is set by
 * invalidateAll and cleared by executeBindings, which touches no views, so a rebind only marks the
 * binding as up to date.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ActivityPaymentContentBindingImpl extends ActivityPaymentContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout.
        sIncludes = null;
        // Slots 1 to 8 are filled by resource id; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_content, 1);
        sViewsWithIds.put(R.id.modalitiesContainer, 2);
        sViewsWithIds.put(R.id.paymentDisclaimerView, 3);
        sViewsWithIds.put(R.id.afterModalitiesContent, 4);
        sViewsWithIds.put(R.id.paymentTypeContainer, 5);
        sViewsWithIds.put(R.id.paymentTypeOptions, 6);
        sViewsWithIds.put(R.id.paymentMethodContainer, 7);
        sViewsWithIds.put(R.id.paymentMethodOptions, 8);
    }

    public ActivityPaymentContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 matches the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means onFieldChange is never asked about any field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.pelranex.checkout.PaymentDisclaimerView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.pelranex.checkout.PaymentMethodView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.pelranex.checkout.PaymentTypeView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root's binding tag is cleared after mapping.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, only the local flags decide.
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
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; clearing the flags is the whole pass, which makes
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
