/*
 * Shows the picture of an ImageURIViewModel in the recipe_image view and follows that model's
 * changes. setViewModel registers the model as observed field 0 and sets bit 0x1. onFieldChange
 * sets the same bit when the model reports a change, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits. If either bit was set, it hands the view and the
 * current model to ImageURLBindingAdapterObject.bindImageViewModel.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_recipe_detail_main_image.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewRecipeDetailMainImageBindingImpl extends ViewRecipeDetailMainImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.recipe_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewRecipeDetailMainImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 for the root FrameLayout, slot 1 for recipe_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRecipeDetailMainImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, at index 0: the listener that updateRegistration attaches to the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from 0x1 for a new or changed view model;
                // executeBindings tests both.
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
        // Other ids return false, so a caller can tell the variable is not part of this layout. A
        // value of another type throws ClassCastException at the cast.
        if (com.pelranex.BR.viewModel == variableId) {
            setViewModel((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModel) {
        // Detaches the listener from the previous model and attaches one to the new model (none
        // for null), before the field is swapped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own bindable viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model reports every change as _all, so any change reloads the picture.
        if (localFieldId == 0 && fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModel = mViewModel;
        // A null view model leaves the picture as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // After setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero. After
            // invalidateAll, 0x2 & 0x3 is non-zero too. In both cases the adapter runs with
            // whatever model is current, null included.
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.recipeImage, viewModel);
        }
    }
}
