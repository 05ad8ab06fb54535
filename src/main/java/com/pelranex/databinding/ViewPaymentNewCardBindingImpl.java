/*
 * Binds a card-entry layout whose root comes as an array of views, with a text input layout at
 * index 0 and seven views found by id that become the base class's fields. It has no variables and
 * no observed fields. Its dirty flag therefore only marks the one pass queued by the constructor,
 * and executeBindings does nothing but clear it. mapBindings must run before the base constructor,
 * because the base class receives the found views as constructor arguments.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_payment_new_card.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewPaymentNewCardBindingImpl extends ViewPaymentNewCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root view, so the
        // ids take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.input_card_holder_name, 1);
        sViewsWithIds.put(com.pelranex.R.id.input_card_number, 2);
        sViewsWithIds.put(com.pelranex.R.id.card_company_logo, 3);
        sViewsWithIds.put(com.pelranex.R.id.expiration_date_input_layout, 4);
        sViewsWithIds.put(com.pelranex.R.id.input_expiration_date, 5);
        sViewsWithIds.put(com.pelranex.R.id.input_cvv, 6);
        sViewsWithIds.put(com.pelranex.R.id.cvv_help, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewPaymentNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 8 is the array size: the root slot plus the seven ids above. mapBindings walks the root
        // views and puts each one found into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPaymentNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The casts pick views by their sViewsWithIds index, while the argument order follows the
        // base constructor's parameters. Index and position therefore differ: the first argument
        // is slot 3, card_company_logo, and the second is slot 7.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        this.mboundView0 = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        // Clears the tag that was used to find this view, so the lookup tag does not stay on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root views, so it can be fetched again from any of them.
        setRootTag(root);
        // Sets the single flag and schedules the first executeBindings pass.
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
        boolean variableSet = true;
        // No variable id is accepted here, so the call always reports false.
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
            mDirtyFlags = 0;
        }
    }
}
