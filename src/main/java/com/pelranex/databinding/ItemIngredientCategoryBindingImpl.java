/*
 * Binds a RecipeIngredientGroupViewModel to a LinearLayout with a title TextView and two
 * RecyclerViews, one for ingredient checkbox rows and one for HTML label rows. setViewModel and
 * the two change callbacks set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits, re-reads the title and both lists from the
 * current view model and passes them to the binding adapters. The view model owns listener slot 0
 * and its title label owns slot 1, and a change to the title alone leaves the lists untouched.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemIngredientCategoryBindingImpl extends ItemIngredientCategoryBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemIngredientCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: 0 is the root LinearLayout, 1 the title TextView, 2 the
        // checkbox list and 3 the HTML list. Only two listener slots are reserved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIngredientCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root and the title TextView have no public field, so they are kept here for
        // executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recipeIngredientDetailContainer.setTag(null);
        this.recipeIngredientDetailHtmlContainer.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass binds the title and both lists even when
        // no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit and is part of both masks, 0x7 and 0x5, so everything
                // rebinds.
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 8 is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel ViewModel) {
        // Moves slot 0 to the new group view model, or clears it for null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new view model rebinds the title and both lists.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x7, so a change to the title label rebinds just the
                    // title.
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
            // Copying and clearing under the lock lets changes that arrive mid-pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel> viewModelIngredientLabels = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel viewModel = mViewModel;
        java.util.List<com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel> viewModelIngredientCheckboxes = null;

        // 0x7 covers the view model bit 0x1, the title bit 0x2 and the refresh bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // The title is registered each time it is read, so slot 1 follows the current
                // label and is cleared when the label is null.
                updateRegistration(1, viewModelTitle);


            // 0x5 is the view model bit 0x1 plus the refresh bit 0x4. For example, a title-only
            // change gives dirtyFlags 0x2, and 0x2 & 0x5 is 0, so the lists are neither re-read
            // nor rebound. The lists get no listener slot here.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ingredientLabels
                        viewModelIngredientLabels = viewModel.getIngredientLabels();
                        // read viewModel.ingredientCheckboxes
                        viewModelIngredientCheckboxes = viewModel.getIngredientCheckboxes();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView1, viewModelTitle);
        }
        // This uses the same 0x5 mask as the read, so both lists are null here only when the view
        // model is null or returns null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.recipeIngredientDetailContainer, viewModelIngredientCheckboxes);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.recipeIngredientDetailHtmlContainer, viewModelIngredientLabels);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
