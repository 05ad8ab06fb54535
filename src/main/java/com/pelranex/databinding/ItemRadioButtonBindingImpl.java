/*
 * Binds one RadioButtonViewModel to the checkbox in the radio button item, observing the model
 * itself rather than any children. Setting the model, or a whole-model change, sets bit 0, and
 * invalidateAll sets bit 1. executeBindings clears both bits and passes the model to the checkbox
 * adapter when either one was set.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRadioButtonBindingImpl extends ItemRadioButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills just two tagged slots: 0 for
        // the root layout and 1 for the checkbox.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The only view that receives a value; the root layout in slot 0 just has its tag cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;

    public ItemRadioButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model itself.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidate, so the first pass calls the adapter even while
        // the model is still null.
        invalidateAll();
    }

    /**
     * Assigns bit 1 outright, dropping any other bits; the 0x3 mask in executeBindings still
     * matches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only variable id 8, cast to RadioButtonViewModel; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 0 listener to the new model before storing it; null removes the listener.
     */
    public void setViewModel(@Nullable com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and requests a rebind; changes reported with any other field id
     * leave the checkbox as it is.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel ViewModel, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change arriving during the adapter call
        // causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel ViewModel = mViewModel;

        // 0x3 is bit 0 or bit 1. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 2, so the adapter runs with the current model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.mboundView1, ViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
