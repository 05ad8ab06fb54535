/*
 * Binds the same view-model and theme variables for a layout whose root frame wraps an included
 * tablet content layout, and updates no views itself. executeBindings forwards the whole view
 * model and the theme into the included binding when their bits are set, then runs that binding's
 * pending bindings, which read the sub-models. Dirty bits are set under this object's lock by the
 * setters and by onFieldChange, and they are consumed as a single snapshot.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemRecipeOfTheWeekBindingSw600dpImpl extends ItemRecipeOfTheWeekBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root frame, which includes the tablet content layout at
        // slot 1; no view needs an id lookup, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_recipe_of_the_week_content_tablet"},
            new int[] {1},
            new int[] {R.layout.item_recipe_of_the_week_content_tablet});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRecipeOfTheWeekBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecipeOfTheWeekBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots match the ids 0 to 2 in onFieldChange; only the content-tablet
        // argument is filled, and the other four view arguments are null here.
        super(bindingComponent, root, 3
            , null
            , null
            , (com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) bindings[1]
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recipeOfTheWeekContentTablet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit and is part of both masks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        recipeOfTheWeekContentTablet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recipeOfTheWeekContentTablet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the other layout, 8 for the view model and 4 for the
        // theme; any other id returns false.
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
        // In this layout the view model is local field 1, so its change callbacks set 0x2 rather
        // than 0x4.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        this.mQuickInfoTheme = QuickInfoTheme;
        synchronized(this) {
            // Bit 0x8 is tested in executeBindings with mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recipeOfTheWeekContentTablet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the flag mapping at the end of the class; each handler sets its bit
        // only for fieldId 0 and returns whether it did.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeOfTheWeekQuickInfo((com.pelranex.databinding.ViewRecipeQuickInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 2 :
                return onChangeRecipeOfTheWeekContentTablet((com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) object, fieldId);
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
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekContentTablet(com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding RecipeOfTheWeekContentTablet, int fieldId) {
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
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;

        // 0x18 covers a full rebind or a theme change; for example, after setViewModel only 0x2 is
        // set, so the theme is skipped while 0x12 matches and the model is pushed.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recipeOfTheWeekContentTablet.setQuickInfoTheme(quickInfoTheme);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The whole view model goes to the included binding, which reads quickInfos, title and
            // image itself.
            this.recipeOfTheWeekContentTablet.setViewModel(viewModel);
        }
        // Flushes the included binding in this same pass, after its setters have marked it dirty.
        executeBindingsOn(recipeOfTheWeekContentTablet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeOfTheWeekQuickInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): recipeOfTheWeekContentTablet
        flag 3 (0x8L): quickInfoTheme
        flag 4 (0x10L): null
    flag mapping end*/
}
