/*
 * Connects an onboarding-slide view model to a slide layout with one image, two text views and two
 * buttons, and redraws only the views whose values changed. setViewModel and the per-field change
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then takes a copy of
 * those bits and clears them under the lock. It reads each child view model from the slide view
 * model, re-registers listeners on it, and pushes it into its view through static binding
 * adapters. Bit 0x8 (a new view model) and bit 0x40 (full invalidation) appear in every mask, so
 * either one refreshes all five views.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemMealPlannerOnboardingSlideBindingImpl extends ItemMealPlannerOnboardingSlideBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The info container is stored at slot 6 of the bindings array; it is handed to the
        // superclass but no value is ever bound to it.
        sViewsWithIds.put(R.id.info_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button at bindings slot 4, driven by the yes-button view model.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Button at bindings slot 5, driven by the no-button view model.
     */
    @NonNull
    private final android.widget.Button mboundView5;

    public ItemMealPlannerOnboardingSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 5 hold the tagged views and slot 6 holds
        // the info container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMealPlannerOnboardingSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, ids 0 to 5, shared by updateRegistration and
        // onFieldChange; slots 1, 6, 3 and 2 become image, the info container, subtitle and title.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, so no bound view keeps a
        // leftover tag.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last in the constructor so the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value; 0x40 is
                // in every mask in executeBindings, so this one bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because this layout contains no nested
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one this layout accepts; any other id returns false and
        // nothing is stored.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one at local field 3, so
        // later changes come in through onFieldChange case 3; a null view model only removes the
        // old listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all five masks, so a new view model re-reads and rebinds every child.
            mDirtyFlags |= 0x8L;
        }
        // Tells anyone observing this binding that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration; each case casts to the type
        // registered in that slot. Returning true makes the base class schedule a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelYesButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelNoButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitleLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelImage((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitleLabel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the title dirty; any other property
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYesButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelYesButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelNoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSubtitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change flagged during this pass
        // stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlideViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitleLabel = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelYesButton = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelNoButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubtitleLabel = null;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelImage = null;

        // 0x7f covers all seven flags; if none is set, every local stays null and nothing is
        // re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is 0x40, 0x8 and 0x1 combined. For example, a new view model sets 0x8, and 0x8
            // AND 0x49 is nonzero, so the title is re-read.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel != null ? viewModel.getTitleLabel() : null
                    viewModelTitleLabel = (viewModel != null) ? viewModel.getTitleLabel() : null;
                    // Re-registering slot 0 moves the listener from the old title label to the
                    // current one; a null label just unregisters.
                    updateRegistration(0, viewModelTitleLabel);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                    // read viewModel != null ? viewModel.getYesButton() : null
                    viewModelYesButton = (viewModel != null) ? viewModel.getYesButton() : null;
                    updateRegistration(1, viewModelYesButton);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                    // read viewModel != null ? viewModel.getNoButton() : null
                    viewModelNoButton = (viewModel != null) ? viewModel.getNoButton() : null;
                    updateRegistration(2, viewModelNoButton);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    // read viewModel != null ? viewModel.getSubtitleLabel() : null
                    viewModelSubtitleLabel = (viewModel != null) ? viewModel.getSubtitleLabel() : null;
                    updateRegistration(4, viewModelSubtitleLabel);
            }
            // 0x68 is 0x40, 0x20 and 0x8, so the image is re-read on full invalidation, a new view
            // model, or a change to the image model.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.getImage() : null
                    viewModelImage = (viewModel != null) ? viewModel.getImage() : null;
                    updateRegistration(5, viewModelImage);
            }
        }
        // Views are written after all reads, using the same masks; when viewModel is null the
        // locals are null and each adapter receives null.
        if ((dirtyFlags & 0x68L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.image, viewModelImage);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // The yes button is written into the button at slot 4.
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.mboundView4, viewModelYesButton);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The no button is written into the button at slot 5.
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.mboundView5, viewModelNoButton);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.subtitle, viewModelSubtitleLabel);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.title, viewModelTitleLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleLabel
        flag 1 (0x2L): viewModel.yesButton
        flag 2 (0x4L): viewModel.noButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.subtitleLabel
        flag 5 (0x20L): viewModel.image
        flag 6 (0x40L): null
    flag mapping end*/
}
