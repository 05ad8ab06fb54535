/*
 * Binds one ingredient-detail row, a root layout holding a list, a select-all checkbox and an add
 * button, to a recipe details view model. Setting the view model or a change notification from it
 * or its two nested view models sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then takes those bits under a lock and re-reads only the parts they cover. It then hands each
 * value to a binding adapter. Bit 0x8 stands for a full refresh, and the constructor sets it so
 * the first pass binds every view.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecipeIngredientDetailBindingImpl extends RecipeIngredientDetailBinding {

    /**
     * Both are null, so there are no included layouts and no views found by id alone; mapBindings
     * locates all four views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecipeIngredientDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array by tag index, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecipeIngredientDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registration ids 0 to 2 used by
        // onFieldChange. Array slot 0 is the root layout, 1 the list, 2 the checkbox and 3 the
        // button.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.ingredientToggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeDetailAddButton.setTag(null);
        this.recipeIngredientContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x8, which every mask in executeBindings
        // contains, so the first pass binds all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here because 0x8 already covers every other
                // bit.
                mDirtyFlags = 0x8L;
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
        // Only variable id 8 is accepted. Any other id leaves the binding unchanged and returns
        // false so the caller knows the variable is not used by this layout.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        // Registering in slot 2 makes later change notifications from this view model reach
        // onFieldChange, and it releases whatever object held that slot before.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: 0 is the add button, 1 the
        // select-all checkbox and 2 the screen view model. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddItemsToListButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSelectAllButton((com.pelranex.viewmodel.components.checkbox.CheckboxViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddItemsToListButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelAddItemsToListButton, int fieldId) {
        // Only field id 0, the whole-object change id, marks the flag. A notification for any
        // other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllButton(com.pelranex.viewmodel.components.checkbox.CheckboxViewModel ViewModelSelectAllButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.components.checkbox.CheckboxViewModel viewModelSelectAllButton = null;
        java.util.List ingredientGroups = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelAddItemsToListButton = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Each mask ORs a part's own bit with the view model bit 0x4 and the refresh bit
                // 0x8. 0xc covers the list, 0xd adds the button bit 0x1 and 0xe adds the checkbox
                // bit 0x2. For example, a checkbox change leaves flags at 0x2. Only 0x2 & 0xe is
                // nonzero, so only the checkbox is re-read and rebound.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.ingredientGroups
                        ingredientGroups = viewModel.getIngredientGroups();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.addItemsToListButton
                        viewModelAddItemsToListButton = viewModel.getAddItemsToListButton();
                    }
                    // Re-registers whatever button view model is current so its changes arrive as
                    // local field 0. With no view model this passes null and slot 0 stops
                    // observing.
                    updateRegistration(0, viewModelAddItemsToListButton);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.selectAllButton
                        viewModelSelectAllButton = viewModel.getSelectAllButton();
                    }
                    updateRegistration(1, viewModelSelectAllButton);
                }
        }
        // Views are written only after all reads. When the view model is null, the adapters still
        // receive the null values.
        if ((dirtyFlags & 0xeL) != 0) {

            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.ingredientToggle, viewModelSelectAllButton);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.recipeDetailAddButton, viewModelAddItemsToListButton);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.recipeIngredientContainer, ingredientGroups);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addItemsToListButton
        flag 1 (0x2L): viewModel.selectAllButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
