/*
 * Binds a disclaimer cell: a card whose text view shows the description label of the bound view
 * model, with an info icon handed to the base class. setViewModel registers the view model in
 * observable slot 1 and sets dirty bit 0x2. A change on the view model, or on its description
 * label in slot 0 (bit 0x1), sets that bit and leads to a rebind. executeBindings snapshots and
 * clears the bits, reads the label again, moves the slot 0 listener onto it and passes it to the
 * label adapter. Every read and write of the dirty bits is synchronized on the binding.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemMealPlannerRecipeDisclaimerCellBindingImpl extends ItemMealPlannerRecipeDisclaimerCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The info icon is located by its id and stored at index 2 of the bindings array, which
        // the constructor passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_icon, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMealPlannerRecipeDisclaimerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three entries: 0 is the card, 1 is the label text view and 2 is the
        // info icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMealPlannerRecipeDisclaimerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: slot 0 for the description label and slot 1 for the
        // view model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate bit alone and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is handled; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel ViewModel) {
        // Registering before the assignment moves the slot 1 listener from the previous view model
        // to this one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDescriptionLabel, int fieldId) {
        // Only fieldId 0 sets the bit; a notification for any other property id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDescriptionLabel = null;

        // 0x7 covers all three bits, so the label is read on any change; with a null view model it
        // stays null, and null goes to both the registration and the adapter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.descriptionLabel
                    viewModelDescriptionLabel = viewModel.getDescriptionLabel();
                }
                updateRegistration(0, viewModelDescriptionLabel);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView1, viewModelDescriptionLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
