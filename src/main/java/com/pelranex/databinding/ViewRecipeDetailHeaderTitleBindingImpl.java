/*
 * Implements the recipe title binding: a single LabelViewModel is applied to the title text view
 * through bindLabelViewModel. Replacing the model, or a whole-object change on it, sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings clears the flags and reapplies the model
 * whenever either bit was set. The model is observed in registration slot 0, which onFieldChange
 * routes back to the same bit.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRecipeDetailHeaderTitleBindingImpl extends ViewRecipeDetailHeaderTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: the title view is the root itself, so one binding slot suffices and no ids or
        // includes need mapping.
        sViewsWithIds = null;
    }

    public ViewRecipeDetailHeaderTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRecipeDetailHeaderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root doubles as the title view, and one local field backs the slot 0 observer.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.recipeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is separate from the model bit but inside the 0x3 mask, so it forces the label
            // to be reapplied.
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
        // Variable id 8 is the only one this binding accepts; other ids return false.
        if (8 == variableId) {
            setViewModel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModel) {
        // Observing slot 0 replaces any observer on the previous model; a null model leaves
        // nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property 8 before scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModel, int fieldId) {
        // Only field id 0 counts; a change reported for any other field returns false and
        // schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x1, 0x1 & 0x3 is nonzero, so the label is
        // applied; the adapter also receives null when no model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.recipeTitle, viewModel);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
