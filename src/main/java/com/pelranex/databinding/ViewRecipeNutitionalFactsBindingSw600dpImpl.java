/*
 * Binds the sw600dp variant of the nutritional facts layout, with the same views and slot layout
 * as the default variant. It passes each child view model from the summary model to its included
 * binding. It does not read or observe the summary's title, so the title TextView only gets the
 * localized header. Four local fields (the included bindings) are observed. Dirty bits: 0x1
 * protein, 0x2 fiber, 0x4 carbs, 0x8 calories, 0x10 view model, 0x20 full invalidation.
 * executeBindings runs each branch whose mask matches and then flushes the children.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;

public class ViewRecipeNutitionalFactsBindingSw600dpImpl extends ViewRecipeNutitionalFactsBinding  {

    /**
     * Root slot 0 includes the summary layout four times at binding slots 2 to 5; no views are
     * looked up by id, so sViewsWithIds is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_nutrition_facts_summary", "item_nutrition_facts_summary", "item_nutrition_facts_summary", "item_nutrition_facts_summary"},
            new int[] {2, 3, 4, 5},
            new int[] {com.pelranex.R.layout.item_nutrition_facts_summary, com.pelranex.R.layout.item_nutrition_facts_summary,
                com.pelranex.R.layout.item_nutrition_facts_summary, com.pelranex.R.layout.item_nutrition_facts_summary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewRecipeNutitionalFactsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the title TextView, and 2 to 5 the included
        // summary bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecipeNutitionalFactsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields match onFieldChange ids 0 to 3; slot order gives calories 2, protein 3,
        // carbs 4, fiber 5.
        super(bindingComponent, root, 4
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[2]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[4]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[5]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registers each child under this binding, so a child's rebind request is served by this
        // binding's pass.
        setContainedBinding(this.calories);
        setContainedBinding(this.carbs);
        setContainedBinding(this.fiber);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.protein);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes the header text and child view
        // models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this variant 0x20 is the full bit; it is the only bit that triggers the
                // header text.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated as well, so the executeBindingsOn calls rerun all their
        // bindings.
        calories.invalidateAll();
        protein.invalidateAll();
        carbs.invalidateAll();
        fiber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any child has pending bindings; the first true answer
        // returns at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calories.hasPendingBindings()) {
            return true;
        }
        if (protein.hasPendingBindings()) {
            return true;
        }
        if (carbs.hasPendingBindings()) {
            return true;
        }
        if (fiber.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @SuppressWarnings("RedundantCast")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the viewModel, is accepted; other ids return false and leave state
        // unchanged.
        if (8 == variableId) {
            setViewModel((RecipeNutritionalFactsSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RecipeNutritionalFactsSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model changed; it is within the 0x30 mask but not the 0x20
            // header mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down to all four included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        calories.setLifecycleOwner(lifecycleOwner);
        protein.setLifecycleOwner(lifecycleOwner);
        carbs.setLifecycleOwner(lifecycleOwner);
        fiber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 protein, 1 fiber, 2 carbs, 3 calories; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProtein((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 1 :
                return onChangeFiber((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 2 :
                return onChangeCarbs((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 3 :
                return onChangeCalories((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProtein(com.pelranex.databinding.ItemNutritionFactsSummaryBinding ProtienViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit and returns true; other field
        // ids return false.
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFiber(com.pelranex.databinding.ItemNutritionFactsSummaryBinding FiberViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarbs(com.pelranex.databinding.ItemNutritionFactsSummaryBinding CarbsViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalories(com.pelranex.databinding.ItemNutritionFactsSummaryBinding CaloriesViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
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
            // Copies and clears the bits under the lock, so updates during this pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeNutritionalFactsSummaryViewModel viewModel = mViewModel;
        RecipeNutritionalFactsItemViewModel fibersViewModel = null;
        RecipeNutritionalFactsItemViewModel carbohydratesViewModel = null;
        RecipeNutritionalFactsItemViewModel caloriesViewModel = null;
        RecipeNutritionalFactsItemViewModel proteinViewModel = null;

        // 0x30 is 0x10 (view model) plus 0x20 (full); after setViewModel the flags are 0x10 and
        // 0x10 & 0x30 is nonzero, so all four children are reread.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model leaves every child model null, which clears the included
                // bindings.
                if (viewModel != null) {
                    // read viewModel.fibers
                    fibersViewModel = viewModel.getFibers();
                    // read viewModel.calories
                    caloriesViewModel = viewModel.getCalories();
                    // read viewModel.protein
                    proteinViewModel = viewModel.getProtein();
                    // read viewModel.carbohydrates
                    carbohydratesViewModel = viewModel.getCarbohydrates();
                }
        }

        // Same mask as the read above, so children are reassigned exactly when their models were
        // reread.
        if ((dirtyFlags & 0x30L) != 0) {
            this.calories.setViewModel(caloriesViewModel);
            this.carbs.setViewModel(carbohydratesViewModel);
            this.fiber.setViewModel(fibersViewModel);
            this.protein.setViewModel(proteinViewModel);
        }
        // Only a full invalidation writes the header text; with flags 0x10, 0x10 & 0x20 is zero
        // and the text is left alone.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_HEADER_TITLE));
        }
        // Runs the included bindings in this pass, so they reflect the view models just set.
        executeBindingsOn(calories);
        executeBindingsOn(protein);
        executeBindingsOn(carbs);
        executeBindingsOn(fiber);
    }

    /**
     * Begins with all bits set; the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;
}
