/*
 * Default-configuration binding for the payment screen. It maps the inflated tree into a five-slot
 * array, hands the slots to the parent's fields and drives the included content binding along with
 * its own rebinds. Dirty flags record pending work under the instance lock: invalidateAll sets the
 * full-rebind bit, and executeBindings reads and clears the flags, applies a 30dp corner radius to
 * the loading indicator on a full rebind and then runs the content binding. The tablet checkout
 * button and both guidelines are passed to the parent as null.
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

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count given to mapBindings; the root in slot 0 holds the one
        // include, which is stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_payment_content"},
            new int[] {2},
            new int[] {R.layout.activity_payment_content});
        // Views located by resource id rather than by binding tag, placed at slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentToolbar, 3);
        sViewsWithIds.put(R.id.checkout_summary, 4);
    }

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, e.g. the toolbar
        // comes from slot 3 and the checkout summary from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , null
            , (com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView) bindings[4]
            , null
            , (com.pelranex.databinding.ActivityPaymentContentBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , null
            );
        // These views were found through their binding tags, which are cleared once mapping is
        // done so the views carry no leftover tag.
        this.blockingLoading.setTag(null);
        setContainedBinding(this.paymentContent);
        this.paymentRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-rebind bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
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
        // Pending if either this binding's flags or the child's report work.
        if (paymentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is a separate binding, so it needs the owner as well.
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
        // Only BR._all marks the child as changed; any other field id returns false and leaves the
        // flags alone.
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
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a pass triggered by a child change alone (0x1) skips the
        // corner radius and goes straight to the child.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, (float) 30);
        }
        executeBindingsOn(paymentContent);
    }
    // dirty flag: 0x1L paymentContent changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
