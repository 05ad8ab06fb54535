/*
 * Concrete binding for the payment type card. It takes the four views found by mapBindings, and on
 * its first binding pass it rounds the progress bar's corners to 30 dp and sets the title to the
 * localized payment method title. It declares no variables and observes no fields, so a single
 * dirty bit drives everything. invalidateAll sets that bit, requestRebind schedules
 * executeBindings, and executeBindings consumes the bit under the object's lock.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.core.LocalizedString;

public class ViewPaymentTypeCardBindingImpl extends ViewPaymentTypeCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so all four views are
        // reached through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPaymentTypeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings returns a four-slot array. The private constructor reads slot 0 as the
        // title, 1 as the stroke, 2 as the progress bar and 3 as paymentTypes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPaymentTypeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.paymentTypes.setTag(null);
        this.progressBar.setTag(null);
        this.stroke.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the fixed values in executeBindings are applied on the first
        // pass. The field initializer's all-ones value is replaced here before any binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing anything; there is no variable to update.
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
            // Reading and resetting the flags in one locked step means a change marked while
            // bindings run sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // 30.0f is a dp value handed to the corner radius adapter; the adapter does any
            // conversion to pixels.
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.progressBar, (float) 30.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.PAYMENT_METHOD_TITLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
