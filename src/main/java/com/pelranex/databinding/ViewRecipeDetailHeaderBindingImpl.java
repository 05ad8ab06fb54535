/*
 * Implements the recipe detail header binding: it pushes a RecipeDetailsViewModel's meal planner
 * period label and recipe title into the period text view and the included title binding. Four
 * observed slots feed onFieldChange, each setting one dirty bit (0x1 title binding, 0x2 period
 * label, 0x4 recipe title, 0x8 view model), and invalidateAll sets 0x10. executeBindings reads and
 * clears those bits, re-reads only the branches whose masks match, re-registers observers on the
 * freshly read child models, then lets the included binding apply its own pending work. The flag
 * field is read and written only under the instance lock.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ViewRecipeDetailHeaderBindingImpl extends ViewRecipeDetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the period title view found by tag, and 2 the
        // binding of the included title layout placed inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_recipe_detail_header_title"},
            new int[] {2},
            new int[] {R.layout.view_recipe_detail_header_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewRecipeDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecipeDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the observer slots 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.pelranex.databinding.ViewRecipeDetailHeaderTitleBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mealPlannerPeriodTitle.setTag(null);
        // Registers the included binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.recipeTitleContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is outside every single-change bit yet inside all three masks in
            // executeBindings, so it forces every branch to be read and written.
            mDirtyFlags = 0x10L;
        }
        // The included binding has separate dirty flags, so it must be invalidated on its own, and
        // hasPendingBindings checks it separately.
        recipeTitleContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title counts as pending here too, even when this
        // binding's own flags are clear.
        if (recipeTitleContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        // Slot 3 observes the model itself, so a later whole-object change comes back through
        // onFieldChange case 3 and sets the same 0x8 bit.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside both the 0x1a and 0x1c masks, so a new model rebinds the period label
            // and the recipe title together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes its model with the same lifecycle as
        // this one.
        recipeTitleContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecipeTitleContainer((com.pelranex.databinding.ViewRecipeDetailHeaderTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMealPlannerPeriodTitle((com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelRecipeTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecipeTitleContainer(com.pelranex.databinding.ViewRecipeDetailHeaderTitleBinding RecipeTitleContainer, int fieldId) {
        // Only field id 0 marks a change; the same rule holds in the three handlers below, and any
        // other field id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMealPlannerPeriodTitle(com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel ViewModelMealPlannerPeriodTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelRecipeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel viewModelMealPlannerPeriodTitle = null;
        com.dralanor.scratch.viewmodel.color.Color viewModelMealPlannerPeriodTitleBackgroundColor = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelRecipeTitle = null;

        // 0x1e is every bit except 0x1, so a change in the included binding alone (0x1) skips all
        // reads here and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Example: a period label change sets 0x2; 0x2 & 0x1a is nonzero but 0x2 & 0x1c is
            // zero, so only this branch reads, and the recipe title keeps its current value.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mealPlannerPeriodTitle
                        viewModelMealPlannerPeriodTitle = viewModel.getMealPlannerPeriodTitle();
                    }
                    // Re-registering slot 1 moves the observer to the current period label, or
                    // drops it when the model or its label is null.
                    updateRegistration(1, viewModelMealPlannerPeriodTitle);


                    // A null label leaves the color null, and the adapters below are still called
                    // with the null values.
                    if (viewModelMealPlannerPeriodTitle != null) {
                        // read viewModel.mealPlannerPeriodTitle.backgroundColor
                        viewModelMealPlannerPeriodTitleBackgroundColor = viewModelMealPlannerPeriodTitle.getBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeTitle
                        viewModelRecipeTitle = viewModel.getRecipeTitle();
                    }
                    updateRegistration(2, viewModelRecipeTitle);
            }
        }
        // Each write step repeats its read mask, so views are touched only for values read in this
        // pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bind(this.mealPlannerPeriodTitle, viewModelMealPlannerPeriodTitleBackgroundColor);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mealPlannerPeriodTitle, viewModelMealPlannerPeriodTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Handing the title model to the included binding sets its dirty bit;
            // executeBindingsOn below then applies it within the same pass.
            this.recipeTitleContainer.setViewModel(viewModelRecipeTitle);
        }
        executeBindingsOn(recipeTitleContainer);
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
