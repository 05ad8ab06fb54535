/*
 * Concrete binding for the regular recipe card, built on the same pattern as the tablet card but
 * with no button. Here observer slot 1 and bit 0x2 belong to the view model, and 0x40 is the
 * catch-all bit. Setters and observer callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the bits, rereads quickInfos, title and image where needed, re-points
 * the observers and calls the image and label adapters. The included quick-info binding receives
 * the theme, view model, lifecycle owner and invalidation, and is flushed at the end of each pass.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemRecipeRegularBindingImpl extends ItemRecipeRegularBinding  {

    /**
     * The view at index 1 (a ConstraintLayout) hosts view_recipe_quick_info, whose binding is
     * stored at index 4 of the five-entry array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_recipe_quick_info"},
            new int[] {4},
            new int[] {R.layout.view_recipe_quick_info});
        // No views are looked up by id alone; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The include host at index 1; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemRecipeRegularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecipeRegularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.pelranex.components.AspectRatioImageView) bindings[2]
            , (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivRecipeRegularImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding as a child before the first invalidate.
        setContainedBinding(this.recipeQuickInfo);
        this.tvRecipeRegularLine.setTag(null);
        setRootTag(root);
        // Runs last, so the child and all views exist when the first full bind is scheduled.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x40, which every mask in executeBindings includes, forcing a full
     * rebind. The child is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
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
        if (recipeQuickInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 8 sets the view model and id 4 the theme; any other id returns false. The order of the
     * checks has no effect because the ids differ.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel) variable);
        }
        else if (4 == variableId) {
            setQuickInfoTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 1 observes the view model, and its notifications set 0x2. Example: setting it marks
     * 0x2, which hits masks 0x43, 0x46 and 0x4a. Quickinfos, title and image are therefore all
     * reread, while the theme (mask 0x60) is left alone.
     */
    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The theme is not observed, so only this setter marks 0x20.
     */
    @Override
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        this.mQuickInfoTheme = QuickInfoTheme;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recipeQuickInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers differ from the tablet card: here slot 1 is the view model and slot 4 is the
     * included binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickInfos((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
            case 4 :
                return onChangeRecipeQuickInfo((com.pelranex.databinding.ViewRecipeQuickInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, this reacts only to field id 0: it sets its bit and returns true.
     * Other field ids return false and cause no rebind.
     */
    private boolean onChangeViewModelQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModelQuickInfos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeQuickInfo(com.pelranex.databinding.ViewRecipeQuickInfoBinding RecipeQuickInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags inside the lock, so changes made during the pass are kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = null;

        // 0x4f covers the view model, title, image, quickInfos and catch-all bits. A theme-only
        // change (0x20) or a child-binding change (0x10) skips the rereads.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {

                // A null view model leaves the child null, which removes slot 0's listener and
                // clears the quick-info view model below.
                if (viewModel != null) {
                    // read viewModel.quickInfos
                    viewModelQuickInfos = viewModel.getQuickInfos();
                }
                // Re-points slot 0 at the current quickInfos object, so its updates set 0x1.
                updateRegistration(0, viewModelQuickInfos);
            }

            if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);
            }

            if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateRegistration(3, viewModelImage);
            }
        }
        // Each view update uses the same mask as its read. Example: an image notification (0x8)
        // rebinds only the image view.
        if ((dirtyFlags & 0x4aL) != 0) {

            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeRegularImage, viewModelImage);
        }
        // 0x60 means the theme changed or a full rebind was requested.
        if ((dirtyFlags & 0x60L) != 0) {

            this.recipeQuickInfo.setTheme(quickInfoTheme);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.recipeQuickInfo.setViewModel(viewModelQuickInfos);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvRecipeRegularLine, viewModelTitle);
        }
        // Runs the child's bindings now, after its theme and view model were pushed, so the
        // included row is current within this pass.
        executeBindingsOn(recipeQuickInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quickInfos
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): recipeQuickInfo
        flag 5 (0x20L): quickInfoTheme
        flag 6 (0x40L): null
    flag mapping end*/
}
