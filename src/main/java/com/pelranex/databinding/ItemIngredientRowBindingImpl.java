/*
 * Binds a RecipeIngredientViewModel to an ingredient row by passing its checkbox view model to the
 * AppCompatCheckBox through a binding adapter. The view model owns listener slot 1 and its
 * checkbox view model owns slot 0. Their change callbacks and setViewModel set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings takes and clears the bits,
 * re-reads the checkbox model and rebinds the toggle. Every bit falls inside the single mask 0x7,
 * so any change rebinds the checkbox.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemIngredientRowBindingImpl extends ItemIngredientRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemIngredientRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: 0 is the root ConstraintLayout, exposed as
        // ingredientRoot, and 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIngredientRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.ingredientRoot.setTag(null);
        this.ingredientToggle.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass binds the checkbox even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit, and it lies inside the 0x7 mask.
                mDirtyFlags = 0x4L;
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
     * Only variable id 8 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel ViewModel) {
        // Moves slot 1 to the new view model, or clears it for null. Slot 0 is left for the
        // checkbox model that executeBindings reads.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the checkbox model and slot 1 is the row view model; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckbox((com.pelranex.viewmodel.components.checkbox.CheckboxViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckbox(com.pelranex.viewmodel.components.checkbox.CheckboxViewModel ViewModelCheckbox, int fieldId) {
        // Only fieldId 0 marks a bit, here and in onChangeViewModel; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock lets a change made during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.components.checkbox.CheckboxViewModel viewModelCheckbox = null;

        // 0x7 is the checkbox bit 0x1 plus the view model bit 0x2 plus the refresh bit 0x4. For
        // example, if the checkbox model fires, dirtyFlags is 0x1, and the checkbox is re-read
        // from the view model and rebound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checkbox
                    viewModelCheckbox = viewModel.getCheckbox();
                }
                // Registering on each read moves slot 0 onto the current checkbox model, or clears
                // it when that model is null.
                updateRegistration(0, viewModelCheckbox);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when no view model is set or the view model returns no checkbox model.
            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.ingredientToggle, viewModelCheckbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkbox
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
