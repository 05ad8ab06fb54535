/*
 * Payment screen binding for the w800dp layout variant. It works like the default binding but maps
 * seven slots: the include sits at slot 3, and the tablet checkout button, toolbar and both
 * guidelines are found by id. The tablet checkout button is bound as its own binding from slot 2,
 * and the checkout summary is passed as null. Rebinds follow the same flag protocol: invalidateAll
 * sets 0x2, a content change sets 0x1, and executeBindings clears both, sets a 30dp corner radius
 * on the loading indicator only for 0x2 and always runs the content binding.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.BR;
import com.pelranex.R;

public class ActivityPaymentBindingW800dpImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the slot count passed to mapBindings; the root's single include is
        // stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"activity_payment_content"},
            new int[] {3},
            new int[] {R.layout.activity_payment_content});
        // Four id-mapped views fill slots 2, 4, 5 and 6, the rest being found through binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkout_button_view, 2);
        sViewsWithIds.put(R.id.paymentToolbar, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
    }

    public ActivityPaymentBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, e.g. endGuideline comes from slot 6
        // before startGuideline from slot 5; the checkout button view is wrapped in its own
        // binding only when slot 2 was found, otherwise it is null.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (bindings[2] != null) ? com.pelranex.databinding.ViewCheckoutButtonTabletBinding.bind((android.view.View) bindings[2]) : null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.pelranex.databinding.ActivityPaymentContentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Binding tags used during mapping are cleared from the loading indicator and root.
        this.blockingLoading.setTag(null);
        // Registers the content binding as a child so it is included in the rebinds below.
        setContainedBinding(this.paymentContent);
        this.paymentRoot.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also invalidates the included content.
        paymentContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the child.
        if (paymentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the separately held child binding.
        paymentContent.setLifecycleOwner(lifecycleOwner);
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
                return onChangePaymentContent((com.pelranex.databinding.ActivityPaymentContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentContent(com.pelranex.databinding.ActivityPaymentContentBinding PaymentContent, int fieldId) {
        // Only an all-fields notification from the child counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock is held only while taking and clearing the flags, not while binding views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only after invalidateAll, including the one in the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, (float) 30);
        }
        // Runs the child every pass, whichever bits were set.
        executeBindingsOn(paymentContent);
    }
    // dirty flag: 0x1L paymentContent changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
