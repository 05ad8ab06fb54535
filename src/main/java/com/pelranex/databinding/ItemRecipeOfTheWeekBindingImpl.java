/*
 * Binds a recipe-of-the-week view model and a quick-info theme onto a layout that holds an image,
 * a title text, a card and an included quick-info layout. Setters and observer callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads the view model's quickInfos, title and image, and pushes each value to its view only
 * when a bit it depends on is set. The included quick-info binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemRecipeOfTheWeekBindingImpl extends ItemRecipeOfTheWeekBinding {

    /**
     * Describes one include on the root (slot 0), which is the quick-info layout placed at slot 3;
     * the size 5 matches the five slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_recipe_quick_info"},
            new int[] {3},
            new int[] {R.layout.view_recipe_quick_info});
        // The card is looked up by its id and stored in slot 4; no binding in executeBindings
        // writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recipe_of_the_week_card, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecipeOfTheWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns five entries: 0 root, 1 image, 2 title, 3 the
        // included quick-info binding and 4 the card; the private constructor unpacks them by
        // those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecipeOfTheWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots match the ids 0 to 5 dispatched in onFieldChange; the
        // content-tablet view argument is null because this layout's includes list only the
        // quick-info layout.
        super(bindingComponent, root, 6
            , (com.pelranex.components.AspectRatioImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , null
            , (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivRecipeOfTheWeekImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the quick-info binding as contained here, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.recipeOfTheWeekQuickInfo);
        this.tvRecipeOfTheWeekTitle.setTag(null);
        setRootTag(root);
        // Starts with a full rebind; the field initializer's all-ones value is replaced here by
        // 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the catch-all: every mask in executeBindings includes it, so the
                // next pass re-reads and rebinds every value.
                mDirtyFlags = 0x80L;
        }
        recipeOfTheWeekQuickInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's own bits is set or if the included
        // quick-info binding still has changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recipeOfTheWeekQuickInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the view model and 4 is the theme, the same ids passed to
        // notifyPropertyChanged; any other id returns false and the value is ignored.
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
        // Moves the observer for local field 2 onto the new model, so its later change
        // notifications arrive in onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the quickInfos, title and image masks, so replacing the model
            // re-reads all three.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        // The theme is not observed, so only this setter marks it dirty, through bit 0x40, which
        // executeBindings tests with mask 0xc0.
        this.mQuickInfoTheme = QuickInfoTheme;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same one.
        recipeOfTheWeekQuickInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler sets its bit from the
        // flag mapping only when fieldId is 0 and returns whether it did.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeOfTheWeekQuickInfo((com.pelranex.databinding.ViewRecipeQuickInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 3 :
                return onChangeRecipeOfTheWeekContentTablet((com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekQuickInfo(com.pelranex.databinding.ViewRecipeQuickInfoBinding RecipeOfTheWeekQuickInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekContentTablet(com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding RecipeOfTheWeekContentTablet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;

        // 0xb6 is the union of the three masks below (0x86 | 0x94 | 0xa4); a sub-model stays null
        // when its branch is skipped, but each later use is guarded by that same mask.
        if ((dirtyFlags & 0xb6L) != 0) {

            // 0x86 covers a full rebind (0x80), a new view model (0x4) or a changed quickInfos
            // (0x2); for example, a title change alone sets only 0x10, so this branch is skipped
            // and only the 0x94 branch runs.
            if ((dirtyFlags & 0x86L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quickInfos
                    viewModelQuickInfos = viewModel.getQuickInfos();
                }
                // Re-registering after each read moves the observer to the current quickInfos
                // object, or removes it when viewModel is null.
                updateRegistration(1, viewModelQuickInfos);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateRegistration(5, viewModelImage);
            }
        }
        // Each view update is guarded by the same mask as the read that produced its value, so
        // viewModelImage here is the one just read.
        if ((dirtyFlags & 0xa4L) != 0) {

            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeOfTheWeekImage, viewModelImage);
        }
        // 0xc0 covers a full rebind or a theme change; a view-model change alone (0x4) does not
        // push the theme again.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recipeOfTheWeekQuickInfo.setTheme(quickInfoTheme);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.recipeOfTheWeekQuickInfo.setViewModel(viewModelQuickInfos);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvRecipeOfTheWeekTitle, viewModelTitle);
        }
        // Runs the included binding's pending bindings last, after the setters above have marked
        // it dirty.
        executeBindingsOn(recipeOfTheWeekQuickInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeOfTheWeekQuickInfo
        flag 1 (0x2L): viewModel.quickInfos
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): recipeOfTheWeekContentTablet
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.image
        flag 6 (0x40L): quickInfoTheme
        flag 7 (0x80L): null
    flag mapping end*/
}
