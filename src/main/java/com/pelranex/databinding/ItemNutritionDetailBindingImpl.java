/*
 * Binds a RecipeNutritionalFactsItemViewModel to item_nutrition_detail. It reads the model's
 * percentage, title and value LabelViewModels and passes each to bindLabelViewModel on the
 * matching TextView. Each label is observed in its own local field: 0 percentage, 1 title, 2
 * value. mDirtyFlags carries one bit per input: 0x1, 0x2 and 0x4 for those labels, 0x8 for a new
 * view model and 0x10 for a full refresh. executeBindings clears the bits, then re-reads and
 * rebinds only the labels whose own bit, or the model or refresh bit, is set.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemNutritionDetailBindingImpl extends ItemNutritionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 4 to 6 in the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_details_container, 4);
        sViewsWithIds.put(R.id.bottom_title_seperator, 5);
        sViewsWithIds.put(R.id.bottom_seperator, 6);
    }
    /**
     * The root ConstraintLayout, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNutritionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 title, 2 value, 3 percentage, 4 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNutritionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed label.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemPercentage.setTag(null);
        this.itemTitle.setTag(null);
        this.itemValue.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this bit alone forces all three
                // labels to be re-read. The field starts with all bits set and is replaced here
                // when the constructor runs.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the viewModel variable
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel ViewModel) {
        // Unlike the labels, the model object itself is not registered for changes. A new model
        // reaches the views only through this call's 0x8 bit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change event by the slot number it was registered under in
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPercentage((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelValue((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPercentage(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelPercentage, int fieldId) {
        // Only a change reported with field id 0 marks the label dirty. Other ids return false and
        // request no rebind; the title and value handlers follow the same rule with bits 0x2 and
        // 0x4.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Takes the snapshot and resets under the lock, so bits set during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelPercentage = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelValue = null;

        // Skips all reads when no bit in 0x1f is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the percentage is re-read on a full refresh, a new model
            // or its own change. Example: flags 0x2 (only the title changed) give 0x2 & 0x19 = 0,
            // so the percentage keeps its last binding.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.percentage
                        viewModelPercentage = viewModel.getPercentage();
                    }
                    // Moves slot 0's listener to the current label. A null label, which is what a
                    // null model gives, drops it.
                    updateRegistration(0, viewModelPercentage);
            }
            // 0x1a = 0x10 | 0x8 | 0x2, for the title.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);
            }
            // 0x1c = 0x10 | 0x8 | 0x4, for the value.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                    updateRegistration(2, viewModelValue);
            }
        }
        // Uses the same masks as the reads above, so a label is rebound only in a pass that
        // re-read it. A null label is passed through to the adapter.
        if ((dirtyFlags & 0x19L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.itemPercentage, viewModelPercentage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.itemTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.itemValue, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
