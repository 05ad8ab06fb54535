/*
 * Binds the default nutritional facts layout: a ConstraintLayout root, a title TextView and four
 * included summary layouts. A single long of dirty bits records what changed; setViewModel, title
 * changes and invalidateAll set bits and request a rebind. executeBindings then applies only the
 * branches whose bits are set. It passes one child view model from the summary model to each
 * included binding and observes the summary's title label. It finishes by flushing the included
 * bindings in the same pass. Bits: 0x1 protein, 0x2 fiber, 0x4 title, 0x8 carbs, 0x10 calories,
 * 0x20 view model, 0x40 full invalidation.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;

public class ViewRecipeNutitionalFactsBindingImpl extends ViewRecipeNutitionalFactsBinding  {

    /**
     * Root slot 0 includes the same summary layout four times, at binding slots 2 to 5; no extra
     * id lookups are needed, so sViewsWithIds stays null.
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

    public ViewRecipeNutitionalFactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the view tree: 0 is the root, 1 the title, and 2 to 5
        // the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecipeNutitionalFactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching onFieldChange ids 0 to 4; slot
        // order gives calories 2, protein 3, carbs 4, fiber 5.
        super(bindingComponent, root, 5
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[2]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[4]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[5]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Links each child binding to this one, so a child's rebind request goes through this
        // binding's pass.
        setContainedBinding(this.calories);
        setContainedBinding(this.carbs);
        setContainedBinding(this.fiber);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.protein);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the header text and child view models
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that enables the header text branch, so only a full
                // invalidation reapplies it.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so their own bindings rerun when this pass calls
        // executeBindingsOn.
        calories.invalidateAll();
        protein.invalidateAll();
        carbs.invalidateAll();
        fiber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or any of the four children does,
        // checked in that order.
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
        // 8 is the variable id for viewModel, the same id setViewModel notifies; any other id
        // returns false so the caller knows nothing was applied.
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
            // 0x20 alone selects the child-view-model and title branches, not the header text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        calories.setLifecycleOwner(lifecycleOwner);
        protein.setLifecycleOwner(lifecycleOwner);
        carbs.setLifecycleOwner(lifecycleOwner);
        fiber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 protein, 1 fiber, 2 title, 3 carbs, 4 calories; any other id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeProtein((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 1 :
                return onChangeFiber((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeCarbs((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 4 :
                return onChangeCalories((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProtein(com.pelranex.databinding.ItemNutritionFactsSummaryBinding ProtienViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; notifications for a single field
        // return false and leave the flags unchanged.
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
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                        // 0x4 is part of the 0x64 mask, so a title change alone reruns the title
                        // read and label binding only.
                        mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarbs(com.pelranex.databinding.ItemNutritionFactsSummaryBinding CarbsViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalories(com.pelranex.databinding.ItemNutritionFactsSummaryBinding CaloriesViewModelItemNutritionFactsSummaryBinding, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes arriving during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeNutritionalFactsSummaryViewModel viewModel = mViewModel;
        RecipeNutritionalFactsItemViewModel fibersViewModel = null;
        RecipeNutritionalFactsItemViewModel carbohydratesViewModel = null;
        RecipeNutritionalFactsItemViewModel caloriesViewModel = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        RecipeNutritionalFactsItemViewModel proteinViewModel = null;

        // 0x60 is the view-model bit 0x20 plus the full bit 0x40; after setViewModel the flags are
        // 0x20, and 0x20 & 0x60 is nonzero, so the children are reread.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null view model all four stay null, and the children receive null view
                // models below.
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
        // 0x64 adds the title bit; with flags 0x4 only, 0x4 & 0x60 is zero but 0x4 & 0x64 is not,
        // so only the title is refreshed.
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // observe the title so its changes trigger a rebind
                updateRegistration(2, viewModelTitle);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.calories.setViewModel(caloriesViewModel);
            this.carbs.setViewModel(carbohydratesViewModel);
            this.fiber.setViewModel(fibersViewModel);
            this.protein.setViewModel(proteinViewModel);
        }
        // Runs only on full invalidation, such as at construction; a setViewModel pass (0x20)
        // skips it.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_HEADER_TITLE));
        }
        // Comes after the header text, so when both branches run the label binding is the last to
        // act on sectionTitle.
        if ((dirtyFlags & 0x64L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.sectionTitle, viewModelTitle);
        }
        // Flushes the included bindings now, so they show the view models just assigned in the
        // same pass.
        executeBindingsOn(calories);
        executeBindingsOn(protein);
        executeBindingsOn(carbs);
        executeBindingsOn(fiber);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
}
