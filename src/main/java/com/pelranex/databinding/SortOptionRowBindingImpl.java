/*
 * Keeps the sort-option checkbox in step with a RadioButtonViewModel. The layout's root view is
 * the checkbox itself, so mapBindings fills a single slot. Setting the view model, or a change it
 * reports, sets bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2. executeBindings clears the
 * flags and, when either bit is set, hands the current view model, possibly null, to
 * CheckBoxBindingAdapters.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.binding.CheckBoxBindingAdapters;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

public class SortOptionRowBindingImpl extends SortOptionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SortOptionRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root, which is also ingredientToggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SortOptionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration slot 0 watches the view model.
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[0]
            );
        this.ingredientToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit; executeBindings tests 0x3, so this bit alone forces
                // a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is viewModel; any other id returns false.
        if (8 == variableId) {
            setViewModel((RadioButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RadioButtonViewModel ViewModel) {
        // Re-points slot 0 so the new view model's changes arrive through onFieldChange, and the
        // old one is detached.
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
                return onChangeViewModel((RadioButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RadioButtonViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty; other field ids return false and cause no rebind.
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
            // Snapshot and clear under the lock, so a change raised during binding sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioButtonViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter receives whatever mViewModel held at snapshot time, including null.
            CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.ingredientToggle, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): viewModel
    flag mapping end*/
}
