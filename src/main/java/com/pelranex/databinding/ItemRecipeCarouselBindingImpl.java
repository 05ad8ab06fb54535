/*
 * Binds the default carousel item layout: a constraint root holding a card, an image and a title.
 * Setting the view model registers it in observable slot 0 and sets dirty bit 0x1, while change
 * callbacks from the view model, its title and its image set their own bits through onFieldChange.
 * executeBindings snapshots and clears the bits, re-reads the title and image only when a relevant
 * bit is set, and re-registers them in slots 2 and 3. It then hands them to the label and image
 * binding adapters. The quick-info theme is stored but never read here.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.BR;
import com.pelranex.R;
import com.pelranex.recipe.QuickInfoTheme;

public class ItemRecipeCarouselBindingImpl extends ItemRecipeCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card has no bound data, so it is located by its view id and placed at index 3 of the
        // bindings array; the image and title occupy indices 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecipeCarouselBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecipeCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 for the view model, 1 for tablet content, 2
        // for the title and 3 for the image. This layout has no tablet content, so that field is
        // null.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.ivRecipeItemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarouselRecipeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x20 is the invalidate-all bit and is
                // included in every mask in executeBindings, so this single bit forces both the
                // title and the image paths.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) variable);
        }
        else if (4 == variableId) {
            setQuickInfoTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setQuickInfoTheme(@Nullable QuickInfoTheme ViewModel) {
        this.mQuickInfoTheme = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 1 :
                return onChangeRecipeOfTheWeekContentTablet((com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty. A notification for a
        // single property id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekContentTablet(com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding RecipeOfTheWeekContentTablet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The snapshot and the clear happen together under the lock, so a change that arrives
            // while the views update sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;

        if ((dirtyFlags & 0x2dL) != 0) {
            // 0x25 combines view model (0x1), title (0x4) and invalidate-all (0x20). For example,
            // a title change alone gives 0x4: the title is re-read and the image path is skipped.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registers slot 2 on every read, so that later changes to the new title object
                // reach onChangeViewModelTitle. With a null view model, null is passed here.
                updateRegistration(2, viewModelTitle);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateRegistration(3, viewModelImage);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeItemImage, viewModelImage);
        }
        // Runs even when the view model is null, in which case the label adapter receives a null
        // title.
        if ((dirtyFlags & 0x25L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvCarouselRecipeTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): recipeOfTheWeekContentTablet
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.image
        flag 5 (0x20L): null
    flag mapping end*/
}
