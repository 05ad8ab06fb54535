/*
 * Binds a recipe tutorial page without an icon: the view model's main title and description labels
 * go to two text views, its done button model to the button and its swipe tutorial animation model
 * to a Lottie view. Five observable slots are tracked: 0 description label, 1 main title, 2 the
 * view model, 3 the animation and 4 the done button. Each slot has dirty bit 1 << slot, and
 * invalidateAll sets bit 0x20. A change on the view model re-reads every child, while a change on
 * one child rebinds only the view it feeds. executeBindings first reads and re-registers the dirty
 * children, then calls one binding adapter per dirty view.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMealPlannerRecipeTutorialPageBindingImpl extends ItemMealPlannerRecipeTutorialPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id alone, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelranex.lottie.CustomLottieAnimationView mboundView4;

    public ItemMealPlannerRecipeTutorialPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five entries: 0 root layout, 1 done button, 2 section title, 3 section
        // description, 4 Lottie view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMealPlannerRecipeTutorialPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no icon view, so null is passed and the base class's icon field stays
        // null here.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the view has been captured from the bindings
        // array.
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.pelranex.lottie.CustomLottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.sectionDescription.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask of executeBindings (0x25, 0x26, 0x2c, 0x34), so this
                // bit alone re-reads and rebinds all four views.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is handled; any other id is rejected with false.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel ViewModel) {
        // Slot 2 holds the view model; registering first moves the listener off the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every child mask, so a new view model refreshes all four children and
            // their views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the firing object was registered under; returning true makes
        // the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelMainTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelLottieSwipeTutorialAnimation((com.pelranex.viewmodel.lottie.LottieAnimationViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelDoneButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDescriptionLabel, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelMainTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLottieSwipeTutorialAnimation(com.pelranex.viewmodel.lottie.LottieAnimationViewModel ViewModelLottieSwipeTutorialAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelDoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDescriptionLabel = null;
        com.pelranex.viewmodel.lottie.LottieAnimationViewModel viewModelLottieSwipeTutorialAnimation = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelDoneButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelMainTitle = null;

        // 0x3f covers all six bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20 | 0x4 | 0x1 (invalidate, view model, description label); e.g.
            // dirtyFlags 0x2, a main title change alone, skips this read.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionLabel
                        viewModelDescriptionLabel = viewModel.getDescriptionLabel();
                    }
                    // Moves slot 0 onto the label just read, so its later changes set bit 0x1;
                    // with a null view model the label is null here.
                    updateRegistration(0, viewModelDescriptionLabel);
            }
            // 0x26 is 0x20 | 0x4 | 0x2, adding the main title bit.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainTitle
                        viewModelMainTitle = viewModel.getMainTitle();
                    }
                    updateRegistration(1, viewModelMainTitle);
            }
            // 0x2c is 0x20 | 0x8 | 0x4, with the animation bit 0x8.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lottieSwipeTutorialAnimation
                        viewModelLottieSwipeTutorialAnimation = viewModel.getLottieSwipeTutorialAnimation();
                    }
                    updateRegistration(3, viewModelLottieSwipeTutorialAnimation);
            }
            // 0x34 is 0x20 | 0x10 | 0x4, with the done button bit 0x10.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneButton
                        viewModelDoneButton = viewModel.getDoneButton();
                    }
                    updateRegistration(4, viewModelDoneButton);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.doneButton, viewModelDoneButton);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.pelranex.binding.LottieViewBindingAdapter.bindLottieView(this.mboundView4, viewModelLottieSwipeTutorialAnimation);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.sectionDescription, viewModelDescriptionLabel);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.sectionTitle, viewModelMainTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionLabel
        flag 1 (0x2L): viewModel.mainTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.lottieSwipeTutorialAnimation
        flag 4 (0x10L): viewModel.doneButton
        flag 5 (0x20L): null
    flag mapping end*/
}
