/*
 * Binds a GridSectionCellViewModel to a grid section layout that has a title label, a subtitle
 * label and a button, and redraws only the views whose source changed. The setter and the change
 * callbacks OR bits into the shared mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the affected child view models from
 * the current view model, re-registers listeners on them and pushes each one through its binding
 * adapter. The view model and its three child observables each own one listener slot, 0 to 3, and
 * onFieldChange maps each slot to one dirty bit.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGridSectionBindingImpl extends ItemGridSectionBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included-layout table and no id-to-index table
     * when it fills the bindings array.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGridSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns four views in the order the private constructor
        // expects: 0 is the root ConstraintLayout, 1 the title, 2 the subtitle and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGridSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped, and setRootTag then attaches this binding to
        // the root view.
        this.btnRecipeOfTheWeekSeeRecipe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGridSectionSubtitle.setTag(null);
        this.tvGridSectionTitle.setTag(null);
        setRootTag(root);
        // Starts from a full refresh, so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 is the refresh bit that every mask in
                // executeBindings includes, so all three views rebind and any other pending bits
                // add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the refresh bit, means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is handled, and it is forwarded to setViewModel. Any other id returns
     * false so the caller knows this layout has no such variable. An object of the wrong type for
     * id 8 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel ViewModel) {
        // Moves listener slot 2 from the old view model to the new one, or clears it for null, so
        // later changes on the view model reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model rebinds the title, the subtitle
            // and the button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; an unknown slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeeMoreButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeeMoreButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelSeeMoreButton, int fieldId) {
        // Only fieldId 0 sets a bit. Any other property id returns false and leaves the flags
        // alone, and the three handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubtitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelSeeMoreButton = null;

        // 0x15 is the button bit 0x1 plus the view model bit 0x4 plus the refresh bit 0x10. For
        // example, if only the subtitle label fired, dirtyFlags is 0x2, so this block and the
        // title block are skipped and only the subtitle is re-read.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.seeMoreButton
                    viewModelSeeMoreButton = viewModel.getSeeMoreButton();
                }
                // Registering on every re-read moves slot 0 onto the current button model, or
                // clears it when the view model or its button is null.
                updateRegistration(0, viewModelSeeMoreButton);
        }
        // 0x16 is the subtitle bit 0x2 plus the view model bit 0x4 plus the refresh bit 0x10.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);
        }
        // 0x1c is the view model bit 0x4 plus the title bit 0x8 plus the refresh bit 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // This uses the same mask as the read block, so a null here means the view model or
            // its button really is null, not that the read was skipped.
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.btnRecipeOfTheWeekSeeRecipe, viewModelSeeMoreButton);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvGridSectionSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvGridSectionTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seeMoreButton
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): null
    flag mapping end*/
}
