/*
 * Binds a MealPlannerCarouselRecipeViewModel to the recipe image item. setViewModel and the change
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings then clears the bits and
 * updates only the views whose inputs changed. The model is observed as local field 0, and the
 * ImageURIViewModel from its getImage() as local field 1. Field 1 is re-registered on each pass so
 * its listener follows the current image object. Bit 0x1 marks the model, 0x2 the image object and
 * 0x4 a full refresh.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMealRecipeImageBindingImpl extends ItemMealRecipeImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMealRecipeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a 3-slot array: 0 is the root container, 1
        // the image, 2 the MainProteinInFlyerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMealRecipeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the view model and 1 for its image object.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (com.pelranex.mealplanner.MainProteinInFlyerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags now that the views are held directly.
        this.mealPictureContainer.setTag(null);
        this.proteinInFlyer.setTag(null);
        this.recipeImage.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this call replaces it with the full-refresh bit
        // so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x4, so
                // this bit alone forces every branch.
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
     * Any id other than 8 returns false, telling the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the viewModel variable
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel ViewModel) {
        // Moves the local-field-0 listener from the old model to the new one so onChangeViewModel
        // hears its changes. Passing null drops the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change event by the slot number it was registered under in
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty. Other ids return false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        // Same rule for the image object, but it sets bit 0x2, which reaches only the image
        // binding.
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
            // Takes the snapshot and resets under the lock, so bits set by changes arriving during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;

        // Any bit re-reads the image object. With a null model it stays null, and registering null
        // drops the previous image listener.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelImage = viewModel.getImage();
            }
            updateRegistration(1, viewModelImage);
        }
        // The constant corner radius depends on no variable, so it is applied only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.mealPictureContainer, 13.0f);
        }
        // Example: flags 0x2 (only the image changed) give 0x2 & 0x5 = 0, so the protein view is
        // left alone while the image below is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            this.proteinInFlyer.setViewModel((com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel) viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.recipeImage, viewModelImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
