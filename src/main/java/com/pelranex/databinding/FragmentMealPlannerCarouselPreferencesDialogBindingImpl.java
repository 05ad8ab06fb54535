/*
 * Binds a MealPlannerCarouselPreferencesViewModel to a preferences dialog layout. The constructor
 * pulls the layout's views into fields, while setViewModel and the property callbacks set bits in
 * mDirtyFlags. executeBindings later reads the view model's children and pushes them into the
 * views through binding adapters. Each observed child has a local field id from 0 to 9 and a
 * matching dirty bit (1 shifted left by the id), and bit 10 means rebind everything. All reads and
 * writes of mDirtyFlags happen under synchronized(this), so a callback can set a bit while a pass
 * is running and the bit survives into the next pass.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentMealPlannerCarouselPreferencesDialogBindingImpl extends FragmentMealPlannerCarouselPreferencesDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // diet_switch_container is located by id and placed at slot 9 of the array that
        // mapBindings returns; it is handed to the superclass but no value is ever bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diet_switch_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout and the TextView at slot 4 are kept as private fields, not public
     * ones; slot 4 shows the diet title through the HTML label adapter.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentMealPlannerCarouselPreferencesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 10-slot array indexed as the private
        // constructor expects, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerCarouselPreferencesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 10 is the count of observable local fields (ids 0 to 9 in onFieldChange), not the
        // view count, even though both happen to be 10 here.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Views found through their binding tags have those tags cleared to null; the slot 9 view
        // was found by id and is left untouched.
        this.applyButton.setTag(null);
        this.dietSectionDescription.setTag(null);
        this.dietSectionTitle.setTag(null);
        this.dietSwitch.setTag(null);
        this.filtersList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.prepTimeSectionDescription.setTag(null);
        this.prepTimeSectionTitle.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view returns this object instead of creating a new one.
        setRootTag(root);
        // Sets bit 10, so the first executeBindings reads and binds every child even before a view
        // model is set; with a null view model, every view receives null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is bit 10, and every mask in executeBindings includes it, so this one bit
                // forces a full pass.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 10 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the viewModel variable; any other id returns false, so callers can tell
        // the value was not taken.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel ViewModel) {
        // Moves the listener in local field 8 from the previous view model to this one, so its
        // property changes reach onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) appears in every mask in executeBindings, so a new view model makes
            // every child be reread and rebound.
            mDirtyFlags |= 0x100L;
        }
        // Reports the viewModel variable change to observers of this binding object itself.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so the cast in each case
        // must match the type of the object registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiet((com.pelranex.viewmodel.components.LabeledSwitchViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelRadioButtonGroup((com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelPrepTimeSectionTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelPrepTimeDescription((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelDietSectionTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelDietDescription((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelDietTitle((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelDietSwitchControl((com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel) object, fieldId);
            case 8 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelApplyButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiet(com.pelranex.viewmodel.components.LabeledSwitchViewModel ViewModelDiet, int fieldId) {
        // Only fieldId 0, meaning all properties changed, marks the object dirty; a change
        // reported for one specific property id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelRadioButtonGroup(com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel ViewModelRadioButtonGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelPrepTimeSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPrepTimeSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelPrepTimeDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPrepTimeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDietSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDietSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDietDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDietDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDietTitle(com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModelDietTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelDietSwitchControl(com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel ViewModelDietSwitchControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
    /**
     * Follows the same rule as the other handlers, but because bit 0x100 sits in every mask, it
     * invalidates every child read in executeBindings.
     */
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelApplyButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelApplyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any bit that a callback sets during
        // this pass for the next pass, instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel> androidxDatabindingViewAttrsBindAdapterBindDataAdaptersAdapterRadioButtonGroupRadioButtons = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPrepTimeSectionTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPrepTimeDescription = null;
        com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModelDietTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDietSectionTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDietDescription = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelApplyButton = null;
        com.pelranex.viewmodel.components.LabeledSwitchViewModel ViewModelDiet = null;
        com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel ViewModelRadioButtonGroup = null;
        // mViewModel is read once, so the whole pass works against one object even if setViewModel
        // runs in the meantime.
        com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel ViewModelDietSwitchControl = null;

        // 0x7ff covers bits 0 to 10; when no bit is set, nothing is read, and every binding step
        // below is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x5c1 combines bits 0, 6, 7, 8 and 10. Example: a switch control change sets only
            // 0x80, which hits 0x5c1, so diet is read; it misses 0x541, so the title is skipped;
            // it hits 0x581, so the switch control is reread and rebound.
            if ((dirtyFlags & 0x5c1L) != 0) {
                    // read viewModel.diet
                    ViewModelDiet = (viewModel != null) ? viewModel.getDiet() : null;
                    // updateRegistration moves the slot 0 listener onto the current diet object,
                    // so a diet that has been swapped out keeps reporting its changes.
                    updateRegistration(0, ViewModelDiet);


                    if ((dirtyFlags & 0x541L) != 0) {
                            // read viewModel.diet.title
                            ViewModelDietTitle = (ViewModelDiet != null) ? ViewModelDiet.getTitle() : null;
                            updateRegistration(6, ViewModelDietTitle);
                    }


                    if ((dirtyFlags & 0x581L) != 0) {
                            // read viewModel.diet.switchControl
                            ViewModelDietSwitchControl = (ViewModelDiet != null) ? ViewModelDiet.getSwitchControl() : null;
                            updateRegistration(7, ViewModelDietSwitchControl);
                    }
            }
            // Bits 1, 8 and 10. The radioButtons list is read in this same block but is not
            // observed itself, so swapping only that list marks nothing dirty until the group or
            // the view model reports a change.
            if ((dirtyFlags & 0x502L) != 0) {

                    // read viewModel.radioButtonGroup
                    ViewModelRadioButtonGroup = (viewModel != null) ? viewModel.getRadioButtonGroup() : null;
                    updateRegistration(1, ViewModelRadioButtonGroup);

                        // read viewModel.radioButtonGroup.radioButtons
                        androidxDatabindingViewAttrsBindAdapterBindDataAdaptersAdapterRadioButtonGroupRadioButtons = (ViewModelRadioButtonGroup) != null ? ViewModelRadioButtonGroup.getRadioButtons() : null;
            }
            // Each of the following blocks checks its own bit together with bits 8 and 10, and
            // registers the child it reads in the slot whose number matches that bit.
            if ((dirtyFlags & 0x504L) != 0) {

                    // read viewModel.prepTimeSectionTitle
                    ViewModelPrepTimeSectionTitle = (viewModel != null) ? viewModel.getPrepTimeSectionTitle() : null;
                    updateRegistration(2, ViewModelPrepTimeSectionTitle);
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    // read viewModel.prepTimeDescription
                    ViewModelPrepTimeDescription = (viewModel != null) ? viewModel.getPrepTimeDescription() : null;
                    updateRegistration(3, ViewModelPrepTimeDescription);
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    // read viewModel.dietSectionTitle
                    ViewModelDietSectionTitle = (viewModel != null) ? viewModel.getDietSectionTitle() : null;
                    updateRegistration(4, ViewModelDietSectionTitle);
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    // read viewModel.dietDescription
                    ViewModelDietDescription = (viewModel != null) ? viewModel.getDietDescription() : null;
                    updateRegistration(5, ViewModelDietDescription);
            }
            // 0x700 combines bits 8, 9 and 10.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel.applyButton
                    ViewModelApplyButton = (viewModel != null) ? viewModel.getApplyButton() : null;
                    updateRegistration(9, ViewModelApplyButton);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {
            // Each view is rebound under the same mask that guarded its read, so a view is touched
            // only when its value may have changed, and it receives null when the view model or
            // the parent is null.
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.applyButton, ViewModelApplyButton);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.dietSectionDescription, ViewModelDietDescription);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.dietSectionTitle, ViewModelDietSectionTitle);
        }
        if ((dirtyFlags & 0x581L) != 0) {
            // The switch uses 0x581, so a change to diet itself (bit 0) also rebinds it, along
            // with changes to the switch control.
            com.pelranex.binding.SwitchBindingAdapter.bindSwitchViewModel(this.dietSwitch, ViewModelDietSwitchControl);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // The RecyclerView adapter binding receives the radio button list, not the group
            // object.
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.filtersList, androidxDatabindingViewAttrsBindAdapterBindDataAdaptersAdapterRadioButtonGroupRadioButtons);
        }
        if ((dirtyFlags & 0x541L) != 0) {
            // The mask 0x541 matches the diet title read above, so this view updates whenever the
            // title, the diet or the view model changes.
            com.pelranex.binding.HtmlLabelBindingAdapterObject.bind(this.mboundView4, ViewModelDietTitle);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.prepTimeSectionDescription, ViewModelPrepTimeDescription);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // The prep time title and description are bound last, each from its own label child.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.prepTimeSectionTitle, ViewModelPrepTimeSectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.diet
        flag 1 (0x2L): viewModel.radioButtonGroup
        flag 2 (0x4L): viewModel.prepTimeSectionTitle
        flag 3 (0x8L): viewModel.prepTimeDescription
        flag 4 (0x10L): viewModel.dietSectionTitle
        flag 5 (0x20L): viewModel.dietDescription
        flag 6 (0x40L): viewModel.diet.title
        flag 7 (0x80L): viewModel.diet.switchControl
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.applyButton
        flag 10 (0x400L): null
    flag mapping end*/
}
