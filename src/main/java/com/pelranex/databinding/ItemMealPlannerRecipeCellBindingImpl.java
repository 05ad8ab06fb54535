/*
 * Connects a recipe-cell view model to the favourite button, the recipe image, the title line, the
 * container's alpha, the protein-in-flyer view and a nested quick-info binding. Change callbacks
 * and setViewModel set bits in mDirtyFlags. executeBindings copies and clears those bits, re-reads
 * only the child view models whose masks match, and writes them into their views. The nested
 * binding is kept in step through invalidateAll, hasPendingBindings, setLifecycleOwner and a final
 * executeBindingsOn call.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemMealPlannerRecipeCellBindingImpl extends ItemMealPlannerRecipeCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8-slot bindings array. The view at slot 1 (ivRecipeContainer) holds one
        // include of view_recipe_quick_info, whose binding is stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"view_recipe_quick_info"},
            new int[] {6},
            new int[] {R.layout.view_recipe_quick_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // The image container is found by its id at slot 7 and is passed to the superclass without
        // any bound value.
        sViewsWithIds.put(R.id.iv_recipe_regular_image_container, 7);
    }

    public ItemMealPlannerRecipeCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMealPlannerRecipeCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observable fields, ids 0 to 5, as listed in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.pelranex.components.AspectRatioImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.pelranex.mealplanner.MainProteinInFlyerView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.favouriteButton.setTag(null);
        this.ivRecipeContainer.setTag(null);
        this.ivRecipeRegularImage.setTag(null);
        this.proteinInFlyer.setTag(null);
        this.recipeCardContainer.setTag(null);
        // Registers the quick-info binding as a child of this one, so its rebind requests go
        // through this binding's pass.
        setContainedBinding(this.recipeQuickInfo);
        this.tvRecipeRegularLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so this one assignment marks all views
                // dirty.
                mDirtyFlags = 0x40L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        recipeQuickInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this cell.
        if (recipeQuickInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel ViewModel) {
        // Slot 4 moves the change listener to the new view model; a null view model only removes
        // the old one.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every read mask, so a new view model rebinds all children, including
            // opacity.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so lifecycle-aware observables inside
        // it follow the same owner.
        recipeQuickInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the type registered at that slot; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelToggleIsFavouritedButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase) object, fieldId);
            case 4 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel) object, fieldId);
            case 5 :
                return onChangeRecipeQuickInfo((com.pelranex.databinding.ViewRecipeQuickInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the quick infos dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleIsFavouritedButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase ViewModelToggleIsFavouritedButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeQuickInfo(com.pelranex.databinding.ViewRecipeQuickInfoBinding RecipeQuickInfo, int fieldId) {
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
        // Stays 0f unless the opacity branch runs, and it is only used when that same 0x50 mask
        // matches.
        float viewModelOpacityFloat0 = 0f;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel viewModel = mViewModel;
        // read viewModel.opacity
        java.lang.Double viewModelOpacity = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase viewModelToggleIsFavouritedButton = null;

        // 0x5f covers every flag except 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x51 is 0x40, 0x10 and 0x1: full invalidation, a new view model, or a change to the
            // quick-info model.
            if ((dirtyFlags & 0x51L) != 0) {
                    viewModelQuickInfos = (viewModel != null) ? viewModel.getQuickInfos() : null;
                    updateRegistration(0, viewModelQuickInfos);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                    updateRegistration(1, viewModelTitle);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    viewModelImage = (viewModel != null) ? viewModel.getImage() : null;
                    updateRegistration(2, viewModelImage);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    viewModelToggleIsFavouritedButton = (viewModel != null) ? viewModel.getToggleIsFavouritedButton() : null;
                    updateRegistration(3, viewModelToggleIsFavouritedButton);
            }
            // 0x50 is 0x40 and 0x10, so opacity is re-read only on full invalidation or a new view
            // model. safeUnbox turns a null Double into 0.0, so a null view model or a null
            // opacity gives alpha 0f, which is fully transparent.
            if ((dirtyFlags & 0x50L) != 0) {
                    // read viewModel.opacity == null ? 0.0f : viewModel.opacity
                    viewModelOpacityFloat0 = (float) androidx.databinding.ViewDataBinding.safeUnbox((viewModel != null ? viewModel.getOpacity() : viewModelOpacity));
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.favouriteButton, viewModelToggleIsFavouritedButton);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // setAlpha is called only when the build SDK is 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.ivRecipeContainer.setAlpha(viewModelOpacityFloat0);
            }
            // The protein view is given the whole cell view model, under the same mask as opacity.
            this.proteinInFlyer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The image view model is passed to the project's URL image adapter, including null.
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeRegularImage, viewModelImage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Hands the quick-info model to the nested binding, which then marks itself dirty.
            this.recipeQuickInfo.setViewModel(viewModelQuickInfos);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvRecipeRegularLine, viewModelTitle);
        }
        // Runs the nested binding's pending pass inside this one, after its view model was set
        // above, so it draws the current quick infos in the same frame.
        executeBindingsOn(recipeQuickInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quickInfos
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel.toggleIsFavouritedButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): recipeQuickInfo
        flag 6 (0x40L): null
    flag mapping end*/
}
