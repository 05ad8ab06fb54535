/*
 * Concrete binding for the wallet card. It maps eleven binding slots to the base fields and nests
 * the payment conditions binding, keeping it in step with its own invalidation, pending checks,
 * lifecycle owner and binding passes. Two dirty bits are used: 0x2 marks the one-time localized
 * texts for the retry button and the wallet title, and 0x1 marks a change reported by the nested
 * binding. executeBindings clears the flags under the object's lock, writes the texts when 0x2 is
 * set, and always ends by running the nested binding's pending work.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.core.LocalizedString;

public class ViewPaymentWalletBindingImpl extends ViewPaymentWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in all. Slot 3, the conditions CardView, holds the include for
        // view_payment_conditions, and that include's binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"view_payment_conditions"},
            new int[] {4},
            new int[] {com.pelranex.R.layout.view_payment_conditions});
        // Slots 5 to 10 are found by view id; slots 0 to 3 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.paysafeLogo, 5);
        sViewsWithIds.put(com.pelranex.R.id.firstStroke, 6);
        sViewsWithIds.put(com.pelranex.R.id.progressBar, 7);
        sViewsWithIds.put(com.pelranex.R.id.errorMessage, 8);
        sViewsWithIds.put(com.pelranex.R.id.paymentCards, 9);
        sViewsWithIds.put(com.pelranex.R.id.newCardView, 10);
    }

    public ViewPaymentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewPaymentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A local field count of 1 means the nested conditions binding is the only observed local
        // field, with id 0.
        super(bindingComponent, root[0], 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[6]
            , (com.pelranex.checkout.PaymentNewCardView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.pelranex.databinding.ViewPaymentConditionsBinding) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.errorRetryButton.setTag(null);
        // Registers the nested binding so that its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.paymentConditions);
        this.paymentConditionsContainer.setTag(null);
        this.paymentWalletContainer.setTag(null);
        this.walletTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here. The nested binding is invalidated directly on the next
                // line rather than through 0x1.
                mDirtyFlags = 0x2L;
        }
        paymentConditions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one, so a caller checking
        // this binding also waits for the conditions view.
        if (paymentConditions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes with the same lifecycle as this one.
        paymentConditions.setLifecycleOwner(lifecycleOwner);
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
                // Local field 0 is the conditions binding registered in the constructor.
                return onChangePaymentConditions((com.pelranex.databinding.ViewPaymentConditionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentConditions(com.pelranex.databinding.ViewPaymentConditionsBinding PaymentConditions, int fieldId) {
        // Field id 0 is the data binding catch-all id meaning that everything changed. Any other
        // id is ignored, and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked step, so a change flagged during the
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorRetryButton, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.ACTION_RETRY));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.PAYMENT_WALLET_TITLE));
        }
        // This call sits outside the 0x2 check, so every pass of this binding also flushes the
        // nested binding.
        executeBindingsOn(paymentConditions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentConditions
        flag 1 (0x2L): null
    flag mapping end*/
}
