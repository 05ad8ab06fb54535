/*
 * Binds the sw600dp carousel layout, whose frame root holds only an included tablet content
 * layout. This binding therefore draws no views itself and forwards its two variables to the child
 * binding. Setting the view model or the theme sets a dirty bit and requests a rebind.
 * executeBindings passes whichever value changed to the child and then runs the child's pending
 * bindings in the same pass. Invalidation, the pending-bindings check and the lifecycle owner are
 * propagated to the child as well.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.BR;
import com.pelranex.recipe.QuickInfoTheme;

public class ItemRecipeCarouselBindingSw600dpImpl extends ItemRecipeCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the root at index 0: the tablet content layout, whose
        // binding lands at index 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_recipe_of_the_week_content_tablet"},
            new int[] {1},
            new int[] { com.pelranex.R.layout.item_recipe_of_the_week_content_tablet});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRecipeCarouselBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecipeCarouselBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the included binding exists here. The card, image and title fields stay null, so
        // code that reads those fields must handle this variant.
        super(bindingComponent, root, 2
            , null
            , null
            , (com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) bindings[1]
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the child's container, so the child's bindings are run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.recipeOfTheWeekContentTablet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of both masks in executeBindings, so a
                // full refresh re-sends both the theme and the view model to the child.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, because its own flags decide what executeBindingsOn
        // redraws.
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
        // Reports pending work even when this binding's flags are 0 but the child still has
        // unbound changes of its own.
        if (recipeOfTheWeekContentTablet.hasPendingBindings()) {
            return true;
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
            setQuickInfoTheme((QuickInfoTheme) variable);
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
    public void setQuickInfoTheme(@Nullable QuickInfoTheme ViewModel) {
        this.mQuickInfoTheme = ViewModel;
        synchronized(this) {
            // Here the theme is forwarded to the child, so it gets dirty bit 0x4 and a rebind
            // request.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included layout observes lifecycle-aware data with the same
        // owner.
        recipeOfTheWeekContentTablet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 1 :
                return onChangeRecipeOfTheWeekContentTablet((com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        QuickInfoTheme quickInfoTheme = mQuickInfoTheme;
        // 0xc is the theme (0x4) plus invalidate-all (0x8); 0x9 is the view model (0x1) plus
        // invalidate-all. A theme change alone (0x4) re-sends only the theme.
        if ((dirtyFlags & 0xcL) != 0) {
                this.recipeOfTheWeekContentTablet.setQuickInfoTheme(quickInfoTheme);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.recipeOfTheWeekContentTablet.setViewModel(viewModel);
        }
        // Runs after both setters, so the child binds the new values in this same pass.
        executeBindingsOn(recipeOfTheWeekContentTablet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): recipeOfTheWeekContentTablet
        flag 2 (0x4L): quickInfoTheme
        flag 3 (0x8L): null
    flag mapping end*/
}
