/*
 * Keeps the picker dialog's list and title in step with its view model through a bit set of dirty
 * flags. Setting the view model, or a change reported by the view model, its radio-button group or
 * its picker title, sets one flag and asks for a rebind. executeBindings later takes and clears
 * the flags under the object lock, re-reads only the affected getters, moves change listeners to
 * the objects it finds, and pushes the results to the list adapter and the title label. A full
 * refresh, marked by flag 0x8, runs both halves.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMealPlannerSectionPickerDialogBindingImpl extends FragmentMealPlannerSectionPickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view is found by its tag rather than through an
        // included layout or a resource id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMealPlannerSectionPickerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the tagged views into an array of length 3: slot 0 is the root, slot
        // 1 the title and slot 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerSectionPickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the count of observable slots, numbered 0 to 2 in onFieldChange, not the view
        // count.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate the views are cleared once the views are held, so they are not
        // read again as binding tags.
        this.itemList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Starts with a full refresh so that the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 lies inside both masks used
                // in executeBindings (0xb and 0xe), so every view is rebound.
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
        // 8 is the same variable id that setViewModel passes to notifyPropertyChanged; any other
        // id returns false, so the caller knows the variable was not taken.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel ViewModel) {
        // Slot 1 now listens to the new view model and stops listening to the previous one;
        // passing null only drops the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both 0xb and 0xe, so a new view model rebinds both the list and the
            // title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot n sets dirty bit 1
        // << n, e.g. slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRadioButtonGroup((com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelPickerTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRadioButtonGroup(com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel ViewModelRadioButtonGroup, int fieldId) {
        // fieldId 0 is the catch-all id for a whole-object change; any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickerTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPickerTitle, int fieldId) {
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
            // Copying and then clearing under the lock means that changes arriving during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel> viewModelRadioButtonGroupRadioButtons = null;
        com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelPickerTitle = null;
        com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel viewModelRadioButtonGroup = null;

        // 0xf is the union of all four flags, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers the group (0x1), the view model (0x2) and a full refresh (0x8); a title
            // change alone (0x4) skips this block.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radioButtonGroup
                        viewModelRadioButtonGroup = viewModel.getRadioButtonGroup();
                    }
                    // Called even with null, so slot 0 always tracks whichever group is current;
                    // with no view model the list adapter receives a null list.
                    updateRegistration(0, viewModelRadioButtonGroup);


                    if (viewModelRadioButtonGroup != null) {
                        // read viewModel.radioButtonGroup.radioButtons
                        viewModelRadioButtonGroupRadioButtons = viewModelRadioButtonGroup.getRadioButtons();
                    }
            }
            // 0xe covers the title (0x4), the view model and a full refresh; for example flags 0x1
            // give 0x1 & 0xe = 0, so the title is left untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickerTitle
                        viewModelPickerTitle = viewModel.getPickerTitle();
                    }
                    updateRegistration(2, viewModelPickerTitle);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.itemList, viewModelRadioButtonGroupRadioButtons);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.title, viewModelPickerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.radioButtonGroup
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.pickerTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
