/*
 * Connects a MealPlannerRecipeCellViewModel to two bubble ImageViews, feeding both the same
 * ImageViewModel read from getInFlyerBubble(). Two observable slots are kept: slot 0 watches the
 * view model, and slot 1 watches its current bubble image model. A change reported on either slot
 * sets a dirty bit and leads to a rebind. executeBindings takes the bits under the lock, re-reads
 * the bubble, moves the slot 1 listener onto it and rebinds both image views. The other four views
 * are located and exposed but not bound.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

@SuppressWarnings("unchecked")
public class ViewMainProteinInFlyerBindingImpl extends ViewMainProteinInFlyerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id listed here is located and stored at the given slot of the bindings array. The
        // two bubble views (slots 1 and 2) and the root (slot 0) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meal_protein_with_flyer_container, 3);
        sViewsWithIds.put(R.id.meal_protein_background_image, 4);
        sViewsWithIds.put(R.id.meal_main_protein, 5);
        sViewsWithIds.put(R.id.flyer_only_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    public ViewMainProteinInFlyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 and 2 for the bubbles, and 3 to 6 for the ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewMainProteinInFlyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots later filled by updateRegistration(0, ...) and
        // updateRegistration(1, ...).
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.inFlyerBubble.setTag(null);
        this.inFlyerBubbleOnly.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable or slot, but it lies inside the 0x7 mask, so it
                // forces the full bind path.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel ViewModel) {
        // Moves slot 0's listener onto the new model, so changes reported by a previous model no
        // longer dirty this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 8 matches the only id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true marks the
        // binding for a rebind, while false leaves it as is.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelInFlyerBubble((com.dralanor.scratch.viewmodel.components.image.ImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a change. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInFlyerBubble(com.dralanor.scratch.viewmodel.components.image.ImageViewModel ViewModelInFlyerBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the bubble model reports a change and bit 0x2 is set. The 0x7 test
                    // in executeBindings then re-reads the bubble and rebinds both image views.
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
        com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelInFlyerBubble = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the bubble null, so both image views are then bound
                // with null.
                if (viewModel != null) {
                    // read ViewModel.inFlyerBubble
                    viewModelInFlyerBubble = viewModel.getInFlyerBubble();
                }
                // Registering on every pass keeps slot 1 on whichever bubble model the view model
                // currently returns, including after setViewModel swaps the model.
                updateRegistration(1, viewModelInFlyerBubble);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The bubble view and the bubble-only view both receive the same ImageViewModel.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.inFlyerBubble, viewModelInFlyerBubble);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.inFlyerBubbleOnly, viewModelInFlyerBubble);
        }
    }
}
