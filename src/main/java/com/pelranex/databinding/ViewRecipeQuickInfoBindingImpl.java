/*
 * Binds an optional QuickInfoTheme and a RecipeQuickInfosViewModel onto a LinearLayout that holds
 * three RecipePreparationView rows and two separator views. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes only the affected values to the views. The view model and five
 * objects read from it (cook time, preparation time, servings and two separators) are each watched
 * through a numbered registration slot, and onFieldChange maps a notification from slot N back to
 * its flag bit. Replacing the view model re-reads every child and moves the watchers to the new
 * objects.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Relies on ViewRecipeQuickInfoBinding for the view fields and for mTheme and mViewModel, which
 * this class fills and reads.
 */
public class ViewRecipeQuickInfoBindingImpl extends ViewRecipeQuickInfoBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings gets null for
     * both tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewRecipeQuickInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array that mapBindings fills: index 0 is the root
        // LinearLayout and indices 1 to 5 are the other tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecipeQuickInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views out of order: 1 is preparation time, 2 is separaror1, 3 is
        // cooking time, 4 is separaror2 and 5 is servings. The 6 passed to super matches the six
        // watcher slots 0 to 5 that onFieldChange handles.
        super(bindingComponent, root, 6
            , (com.pelranex.recipe.RecipePreparationView) bindings[3]
            , (com.pelranex.recipe.RecipePreparationView) bindings[1]
            , (com.pelranex.recipe.RecipePreparationView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already collected these views, so their tags are reset to null.
        // setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.recipeCookingTime.setTag(null);
        this.recipePreparationTime.setTag(null);
        this.recipeServingQuantity.setTag(null);
        this.separaror1.setTag(null);
        this.separaror2.setTag(null);
        setRootTag(root);
        // Sets only the 0x80 bit, which executeBindings treats as a full refresh, so the first
        // pass applies icon widths, the theme and every child view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which also replaces the all-ones start value. 0x80
                // alone already selects every block in executeBindings, because each mask there
                // includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own flags, since there are no included child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the two variable ids handled below. Any other id leaves state untouched and
        // returns false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (6 == variableId) {
            setTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        // The theme gets no watcher slot, so only this setter marks bit 0x40, which makes
        // executeBindings re-apply the theme to the three rows.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id that setVariable maps to the theme.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModel) {
        // Moves watcher slot 4 to the new view model before storing it, so notifications from the
        // old object stop reaching onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every child mask (0x91, 0x92, 0x94, 0x98, 0xb0). The next pass
            // therefore re-reads all five children from the new view model, or sets them to null
            // if it is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 cook time, 1 second separator, 2
        // preparation time, 3 servings, 4 the view model and 5 first separator. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCookTime((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSecondSeparator((com.dralanor.scratch.viewmodel.components.ComponentViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelPreparationTime((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelServings((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelFirstSeparator((com.dralanor.scratch.viewmodel.components.ComponentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCookTime(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModelCookTime, int fieldId) {
        // Only a notification with field id 0 marks the object dirty. Any other field id returns
        // false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondSeparator(com.dralanor.scratch.viewmodel.components.ComponentViewModel ViewModelSecondSeparator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 only appears in mask 0x92, so just the second separator is re-read
                    // and re-bound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreparationTime(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModelPreparationTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServings(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModelServings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 only appears in mask 0x98, so only the servings row is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change on the view model sets the same bit as setViewModel,
                    // so all five children are fetched again.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstSeparator(com.dralanor.scratch.viewmodel.components.ComponentViewModel ViewModelFirstSeparator, int fieldId) {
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
        // The snapshot and clear happen under the lock, so bits set by another thread during this
        // pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.recipe.QuickInfoTheme theme = mTheme;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModel = mViewModel;
        // Children start as null and stay null when their read block is skipped. Each view update
        // below uses the same mask as the block that read its value, so a skipped null is never
        // pushed to a view.
        com.dralanor.scratch.viewmodel.components.ComponentViewModel viewModelSecondSeparator = null;
        com.dralanor.scratch.viewmodel.components.ComponentViewModel viewModelFirstSeparator = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModelCookTime = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModelServings = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModelPreparationTime = null;

        long dirtyFlagsCloned = dirtyFlags;
        // 0xbf is every bit except the theme bit 0x40, so a theme-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {

            // 0x91 = cook time 0x1 + view model 0x10 + full refresh 0x80. For example, with only
            // 0x1 set, 0x1 & 0x91 is non-zero so the cook time is read and re-bound, while 0x1 &
            // 0x94 is zero so preparation time is left alone.
            if ((dirtyFlagsCloned & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookTime
                        viewModelCookTime = viewModel.getCookTime();
                    }
                // Runs even with null so that slot 0 drops its watcher on the previous cook-time
                // object and watches the current one. Its notifications return through
                // onFieldChange case 0.
                updateRegistration(0, viewModelCookTime);
            }
            if ((dirtyFlagsCloned & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondSeparator
                        viewModelSecondSeparator = viewModel.getSecondSeparator();
                    }
                updateRegistration(1, viewModelSecondSeparator);
            }
            if ((dirtyFlagsCloned & 0x94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preparationTime
                        viewModelPreparationTime = viewModel.getPreparationTime();
                    }
                updateRegistration(2, viewModelPreparationTime);
            }
            if ((dirtyFlagsCloned & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.servings
                        viewModelServings = viewModel.getServings();
                    }
                updateRegistration(3, viewModelServings);
            }
            // Mask 0xb0 pairs the first-separator bit 0x20 with the view-model and full-refresh
            // bits. This child uses slot 5, because slot 4 belongs to the view model.
            if ((dirtyFlagsCloned & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstSeparator
                        viewModelFirstSeparator = viewModel.getFirstSeparator();
                    }
                updateRegistration(5, viewModelFirstSeparator);
            }
        }
        // Icon widths come from dimension resources and depend on no variable, so they are set
        // only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            com.pelranex.recipe.RecipePreparationView.setIconWidth(this.recipeCookingTime, this.recipeCookingTime.getResources().getDimension(R.dimen.recipe_preparation_view_cooking_icon_width));
            com.pelranex.recipe.RecipePreparationView.setIconWidth(this.recipePreparationTime, this.recipePreparationTime.getResources().getDimension(R.dimen.recipe_preparation_view_prep_icon_width));
            com.pelranex.recipe.RecipePreparationView.setIconWidth(this.recipeServingQuantity, this.recipeServingQuantity.getResources().getDimension(R.dimen.recipe_preparation_view_servings_icon_width));
        }
        // 0xc0 = theme bit 0x40 + full refresh 0x80. The same theme, possibly null, goes to all
        // three rows.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recipeCookingTime.setTheme(theme);
            this.recipePreparationTime.setTheme(theme);
            this.recipeServingQuantity.setTheme(theme);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // A cook-time notification re-reads the child and passes it here again, even when it
            // is the same object.
            this.recipeCookingTime.setViewModel(viewModelCookTime);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.recipePreparationTime.setViewModel(viewModelPreparationTime);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.recipeServingQuantity.setViewModel(viewModelServings);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The first separator binds to separaror1 and the second binds to separaror2 through
            // ComponentBindingAdapters.bindViewModel.
            com.pelranex.binding.ComponentBindingAdapters.bindViewModel(this.separaror1, viewModelFirstSeparator);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.pelranex.binding.ComponentBindingAdapters.bindViewModel(this.separaror2, viewModelSecondSeparator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cookTime
        flag 1 (0x2L): viewModel.secondSeparator
        flag 2 (0x4L): viewModel.preparationTime
        flag 3 (0x8L): viewModel.servings
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.firstSeparator
        flag 6 (0x40L): theme
        flag 7 (0x80L): null
    flag mapping end*/
}
