/*
 * Binds a recipe tutorial page that has an icon view: the main title and description labels go to
 * two text views, an image model to the icon, the done button model to the button and the swipe
 * tutorial animation model to a Lottie view. Six observable slots are tracked: 0 icon, 1
 * description label, 2 main title, 3 the view model, 4 the animation and 5 the done button. Each
 * slot has dirty bit 1 << slot, and invalidateAll sets bit 0x40. A change on the view model
 * re-reads every child, while a change on one child rebinds only the view it feeds.
 * executeBindings reads and re-registers the dirty children, then calls one binding adapter per
 * dirty view.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMealPlannerRecipeTutorialPageBindingSw600dpImpl extends ItemMealPlannerRecipeTutorialPageBinding  {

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
    private final com.pelranex.lottie.CustomLottieAnimationView mboundView5;

    public ItemMealPlannerRecipeTutorialPageBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six entries: 0 root layout, 1 done button, 2 icon, 3 section title, 4
        // section description, 5 Lottie view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMealPlannerRecipeTutorialPageBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one per child model plus slot 3 for the view model
        // itself.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.doneButton.setTag(null);
        // Each bound view's tag is cleared once it has been captured from the bindings array; the
        // icon view exists in this layout, so its tag is cleared too.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.pelranex.lottie.CustomLottieAnimationView) bindings[5];
        this.mboundView5.setTag(null);
        this.sectionDescription.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate bit alone and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask of executeBindings (0x49, 0x4a, 0x4c, 0x58, 0x68), so
                // this bit alone re-reads and rebinds all five views.
                mDirtyFlags = 0x40L;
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
        // Only variable id 8 is handled; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel ViewModel) {
        // Slot 3 holds the view model; registering before the assignment moves the listener off
        // the previous view model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every child mask, so a new view model refreshes all five children and
            // their views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of the object that fired; e.g. a change on the done button
        // model arrives as slot 5 and sets bit 0x20. Returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMainTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelLottieSwipeTutorialAnimation((com.pelranex.viewmodel.lottie.LottieAnimationViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelDoneButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelIcon, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDescriptionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelMainTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLottieSwipeTutorialAnimation(com.pelranex.viewmodel.lottie.LottieAnimationViewModel ViewModelLottieSwipeTutorialAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelDoneButton, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are bound set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelIcon = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDescriptionLabel = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelMainTitle = null;
        com.pelranex.viewmodel.lottie.LottieAnimationViewModel viewModelLottieSwipeTutorialAnimation = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelDoneButton = null;

        // 0x7f covers all seven bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is 0x40 | 0x8 | 0x1 (invalidate, view model, icon); e.g. dirtyFlags 0x20, a
            // done button change alone, skips this read.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    // Moves slot 0 onto the icon model just read, so its later changes set bit
                    // 0x1; with a null view model the icon model is null here.
                    updateRegistration(0, viewModelIcon);
            }
            // 0x4a is 0x40 | 0x8 | 0x2, adding the description label bit.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionLabel
                        viewModelDescriptionLabel = viewModel.getDescriptionLabel();
                    }
                    updateRegistration(1, viewModelDescriptionLabel);
            }
            // 0x4c is 0x40 | 0x8 | 0x4, adding the main title bit.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainTitle
                        viewModelMainTitle = viewModel.getMainTitle();
                    }
                    updateRegistration(2, viewModelMainTitle);
            }
            // 0x58 is 0x40 | 0x10 | 0x8, with the animation bit 0x10.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lottieSwipeTutorialAnimation
                        viewModelLottieSwipeTutorialAnimation = viewModel.getLottieSwipeTutorialAnimation();
                    }
                    updateRegistration(4, viewModelLottieSwipeTutorialAnimation);
            }
            // 0x68 is 0x40 | 0x20 | 0x8, with the done button bit 0x20.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneButton
                        viewModelDoneButton = viewModel.getDoneButton();
                    }
                    updateRegistration(5, viewModelDoneButton);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.doneButton, viewModelDoneButton);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The icon is bound through the image adapter; when the view model is null, null is
            // passed on here.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.icon, viewModelIcon);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.pelranex.binding.LottieViewBindingAdapter.bindLottieView(this.mboundView5, viewModelLottieSwipeTutorialAnimation);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.sectionDescription, viewModelDescriptionLabel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.sectionTitle, viewModelMainTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.descriptionLabel
        flag 2 (0x4L): viewModel.mainTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.lottieSwipeTutorialAnimation
        flag 5 (0x20L): viewModel.doneButton
        flag 6 (0x40L): null
    flag mapping end*/
}
