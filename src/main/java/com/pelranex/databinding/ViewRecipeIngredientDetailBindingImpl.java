/*
 * Binds the default ingredient detail layout: a root LinearLayout and, at slot 1, a
 * RecipeIngredientDetailView that receives the RecipeDetailsViewModel. setViewModel stores the
 * model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings forwards the stored
 * model to that view when either bit is set and the model is not null. The model itself is not
 * observed, so the view is updated only when a model is set or everything is invalidated.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_recipe_ingredient_detail.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewRecipeIngredientDetailBindingImpl extends ViewRecipeIngredientDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by their binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.pelranex.recipe.RecipeIngredientDetailView mboundView1;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewRecipeIngredientDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 for the root, slot 1 for the RecipeIngredientDetailView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRecipeIngredientDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelranex.recipe.RecipeIngredientDetailView) bindings[1];
        // Clears the lookup tag on the custom view as well, so no binding tag stays on either
        // view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 marks a newly set view model.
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
        if (com.pelranex.BR.viewModel == variableId) {
            // Any other id returns false; a value of another type throws ClassCastException.
            setViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        // Stored only; the view sees the model at the next executeBindings pass, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // the ingredient list, its select all and its add button (recipe_ingredient_detail)
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // After setViewModel(model) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the view
            // gets the model. After setViewModel(null) the null test fails and the view keeps the
            // model it had.
            this.mboundView1.setViewModel(viewModel);
        }
    }
}
