/*
 * Concrete binding for the list tab layout that keeps the segmented control's own view model in
 * step with ListTabViewModel. setViewModel and change callbacks from either observed object set
 * bits in mDirtyFlags. executeBindings later snapshots and clears those bits, reads
 * segmentedControlViewModel from the current list tab model, registers that inner model as
 * observed slot 0 and passes it to the control. Slot 1 watches the list tab model itself, so a
 * change to it also reaches the control. Every read and write of the flags happens under
 * synchronized(this).
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentListTadaBindingImpl extends FragmentListTadaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 4 name the views found by id; as the constructor's casts show, the root
        // sits at 0 and the segmented control at 1, which is why 5 slots are requested.
        sViewsWithIds.put(R.id.fragment_shopping_lists, 2);
        sViewsWithIds.put(R.id.fragment_tada, 3);
        sViewsWithIds.put(R.id.spotlight_container, 4);
    }

    public FragmentListTadaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentListTadaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves listener slots 0 and 1 for the inner segmented control model and
        // the list tab model, matching the ids used in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelranex.shared.views.TwoStateSegmentedControlView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Only the root and the segmented control carry binding tags, so only those two are
        // cleared.
        this.root.setTag(null);
        this.segmentedControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) has no dependency; on its own it passes the 0x7 mask in
                // executeBindings and forces a full pass.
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
        // 8 is the generated id of the viewModel variable
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel ViewModel) {
        // Registering first stops listening to any previous list tab model in slot 1 and starts
        // listening to the new one, so a replaced model no longer triggers rebinds.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 records that the model reference changed; property id 8 is then announced to
            // anyone observing this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever inner model executeBindings last read, and slot 1 holds
                // the list tab model from setViewModel.
                return onChangeViewModelSegmentedControlViewModel((com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSegmentedControlViewModel(com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel ViewModelSegmentedControlViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's all-properties id, so only a whole-object change
            // notification sets bit 0; specific property ids return false and are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel viewModelSegmentedControlViewModel = null;
        // The 0x7 mask covers all three bits, so any dirty reason recomputes the inner model; for
        // example, with only bit 0 set, 0x1 & 0x7 = 1 still triggers a re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null list tab model leaves the inner model null, which clears slot 0 and hands
                // null to the control.
                if (viewModel != null) {
                    // read viewModel.segmentedControlViewModel
                    viewModelSegmentedControlViewModel = viewModel.getSegmentedControlViewModel();
                }
                // Registering on every pass moves the listener whenever the list tab model returns
                // a different inner model.
                updateRegistration(0, viewModelSegmentedControlViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // It uses the same mask as the read above, so the control receives exactly the value
            // that was just registered.
            this.segmentedControl.setViewModel(viewModelSegmentedControlViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.segmentedControlViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
