/*
 * Binds the meal planner recipe list screen to a MealPlannerRecipeListViewModel and drives three
 * included layouts alongside its own views. Observers registered through updateRegistration report
 * changes to onFieldChange, which sets a bit in mDirtyFlags and returns true. executeBindings then
 * takes and clears those bits under the lock and pushes only the values whose bits are set. The
 * view model and its header picker, add button and transfer buttons children each own a bit, 0x40
 * stands for a full refresh including the fixed styling and titles, and the included bindings run
 * last so they see their new variables.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

public class FragmentMealPlannerRecipeListBindingImpl extends FragmentMealPlannerRecipeListBinding {

    /**
     * Tells mapBindings which slots hold included layouts: slot 0, the root, contains the transfer
     * buttons in slot 9 and the subtle loading indicator in slot 10, and slot 1 contains the
     * picker header in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_transfer_buttons", "layout_subtle_loading_indicator"},
            new int[] {9, 10},
            new int[] {R.layout.view_transfer_buttons,
                R.layout.layout_subtle_loading_indicator});
        sIncludes.setIncludes(1, 
            new String[] {"meal_planner_picker_header"},
            new int[] {8},
            new int[] {R.layout.meal_planner_picker_header});
        // Views found by resource id rather than by binding tag, each mapped to its slot, 11 to
        // 16, in the array handed to the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_swipe_cooked, 11);
        sViewsWithIds.put(R.id.iv_cooked, 12);
        sViewsWithIds.put(R.id.cl_swipe_delete, 13);
        sViewsWithIds.put(R.id.iv_delete, 14);
        sViewsWithIds.put(R.id.rv_recipe_list, 15);
        sViewsWithIds.put(R.id.spotlight_container, 16);
    }
    /**
     * The subtle loading indicator include has no field in the parent class, so it is held here
     * and given isLoading in executeBindings.
     */
    @NonNull
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x40
     * before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMealPlannerRecipeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the slot array and must exceed the highest slot index used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerRecipeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, matching the cases in
        // onFieldChange; each cast must agree with the slot numbers set in sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.pelranex.databinding.MealPlannerPickerHeaderBinding) bindings[8]
            , (com.pelranex.databinding.ViewTransferButtonsBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.addRecipeButton.setTag(null);
        this.backgroundSwipeActions.setTag(null);
        this.blockingLoading.setTag(null);
        this.brandedLoading.setTag(null);
        this.cookedTitle.setTag(null);
        this.deleteTitle.setTag(null);
        this.mboundView0 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[10];
        // Ties each include to this binding so their rebind requests are routed through it.
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.preferencesContainer);
        setContainedBinding(this.recipeListButtons);
        this.recipeListHeader.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the view model is still null here, so every getter is
        // skipped and isLoading unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough because 0x40 alone satisfies every mask tested in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so a full refresh also re-runs their own bindings.
        preferencesContainer.invalidateAll();
        recipeListButtons.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; the includes are asked only when nothing is pending
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (preferencesContainer.hasPendingBindings()) {
            return true;
        }
        if (recipeListButtons.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for viewModel; any other id is ignored and false tells the caller
        // nothing was set.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel ViewModel) {
        // Observes the new model as local field 5 and drops the observer on the previous one, so
        // its change events arrive as case 5 in onFieldChange.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every branch mask below, so each child is re-read from the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to each include so they observe under the same lifecycle as this binding.
        preferencesContainer.setLifecycleOwner(lifecycleOwner);
        recipeListButtons.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slots 0 to 5 map to bits 0x1 to
        // 0x20; an unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePreferencesContainer((com.pelranex.databinding.MealPlannerPickerHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderPicker((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel) object, fieldId);
            case 2 :
                return onChangeRecipeListButtons((com.pelranex.databinding.ViewTransferButtonsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAddButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelTransferButtons((com.pelranex.viewmodel.transfer.TransferButtonsViewModel) object, fieldId);
            case 5 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreferencesContainer(com.pelranex.databinding.MealPlannerPickerHeaderBinding PreferencesContainer, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false. Bit 0x1 is in no mask
        // in executeBindings, so a change here only leads to executeBindingsOn for the include.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the header picker branch, which reads the picker again and hands it to
     * preferencesContainer.
     */
    private boolean onChangeViewModelHeaderPicker(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel ViewModelHeaderPicker, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Like 0x1, bit 0x4 matches no branch mask, so only the include's own pending work runs.
     */
    private boolean onChangeRecipeListButtons(com.pelranex.databinding.ViewTransferButtonsBinding RecipeListButtons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the add button and passes it to bindButtonViewModel again.
     */
    private boolean onChangeViewModelAddButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelAddButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the transfer buttons and sets them on recipeListButtons again.
     */
    private boolean onChangeViewModelTransferButtons(com.pelranex.viewmodel.transfer.TransferButtonsViewModel ViewModelTransferButtons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same bit as setViewModel, so a change reported by the model refreshes every child it
     * exposes.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null or false when their branch is skipped or the model is null, and each is
        // only used under the same mask that fills it.
        java.lang.Boolean viewModelIsLoading = null;
        com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel viewModelHeaderPicker = null;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelAddButton = null;
        com.pelranex.viewmodel.transfer.TransferButtonsViewModel viewModelTransferButtons = null;

        // 0x7a is the union of the masks below: bits 0x2, 0x8, 0x10, 0x20 and 0x40. For example, a
        // change from the add button sets only 0x8, so just the 0x68 branch reads getAddButton and
        // rebinds the button.
        if ((dirtyFlags & 0x7aL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerPicker
                    viewModelHeaderPicker = viewModel.getHeaderPicker();
                }
                // Re-registering on every read moves the slot 1 observer to the picker the model
                // now returns, or removes it when that is null.
                updateRegistration(1, viewModelHeaderPicker);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addButton
                    viewModelAddButton = viewModel.getAddButton();
                }
                updateRegistration(3, viewModelAddButton);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.transferButtons
                    viewModelTransferButtons = viewModel.getTransferButtons();
                }
                updateRegistration(4, viewModelTransferButtons);
            }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading);
                    if((dirtyFlags & 0x60L) != 0) {
                        if(viewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Runs for bits 0x8, 0x20 or 0x40; a null add button goes to the adapter unchanged.
        if ((dirtyFlags & 0x68L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.addRecipeButton, viewModelAddButton);
        }
        // The corner radii and localized titles depend on no variable, so they are applied only on
        // a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.backgroundSwipeActions, (float) 13);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, (float) 30);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.brandedLoading, (float) 30);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookedTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.MEAL_PLANNER_COOKED_BUTTON_TITLE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.ACTION_DELETE));
        }
        // isLoading drives both the branded loading view, VISIBLE or GONE, and the included subtle
        // indicator, which receives the raw Boolean, possibly null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.brandedLoading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.mboundView0.setIsLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.preferencesContainer.setViewModel(viewModelHeaderPicker);
        }
        // Runs for bits 0x10, 0x20 or 0x40, giving the include the transfer buttons read above.
        if ((dirtyFlags & 0x70L) != 0) {
            this.recipeListButtons.setTransferButtons(viewModelTransferButtons);
        }
        // Included bindings run last, after their variables were set above, so they bind in this
        // same pass.
        executeBindingsOn(preferencesContainer);
        executeBindingsOn(recipeListButtons);
        executeBindingsOn(mboundView0);
    }
}
