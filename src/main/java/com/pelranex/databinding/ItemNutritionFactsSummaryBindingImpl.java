/*
 * Binds the item_nutrition_facts_summary layout. It maps only the root LinearLayout and accepts
 * one variable, the nutritional-facts view model. The dirty flags use two bits: 0x1 for a changed
 * view model and 0x2 for a full invalidation. setVariable routes BR.viewModel to setViewModel,
 * which stores the model, sets bit 0x1, notifies observers and schedules a rebind. executeBindings
 * clears both bits and writes nothing to the views.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/item_nutrition_facts_summary.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ItemNutritionFactsSummaryBindingImpl extends ItemNutritionFactsSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the root is mapped, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemNutritionFactsSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNutritionFactsSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 from -1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards a pending 0x1. For example, flags 3 become 2,
                // which still counts as pending.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; the cast throws ClassCastException if the object is not a
        // RecipeNutritionalFactsItemViewModel.
        if (com.pelranex.BR.viewModel == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel) variable);
        }
        else {
            // Any other id reports false so the caller knows the variable was not set here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel ViewModel) {
        // Stored before the flag is set, so a rebind triggered by the notification sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidation: after construction the flags are 2, and setting a
            // model makes them 3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that viewModel changed.
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits (for example 3 becomes 0), so hasPendingBindings returns false
            // until the next set or invalidation.
            mDirtyFlags = 0;
        }
    }
}
