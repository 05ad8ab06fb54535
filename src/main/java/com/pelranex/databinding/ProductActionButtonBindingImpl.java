/*
 * Feeds a ProductActionButtonViewModel into the action button layout: the icon, the count switcher
 * and the button text. setViewModel observes the new model in local field slot 0 and marks bit
 * 0x1. Any _all change from that model comes back through onFieldChange and marks the same bit.
 * executeBindings then reads the model once and pushes its image, count and text through binding
 * adapters; bit 0x2 is the full refresh set by invalidateAll.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/product_action_button.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ProductActionButtonBindingImpl extends ProductActionButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the LinearLayout root, so mapBindings is given 4 entries.
        sViewsWithIds.put(com.pelranex.R.id.iv_action_button_icon, 1);
        sViewsWithIds.put(com.pelranex.R.id.tv_action_button_count, 2);
        sViewsWithIds.put(com.pelranex.R.id.tv_button_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ProductActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, the view model in slot 0. The views follow in the
        // base constructor's order: icon, count, text.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextSwitcher) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted. Other ids return false, and a wrong type throws
        // ClassCastException on the cast.
        if (com.pelranex.BR.viewModel == variableId) {
            setViewModel((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModel) {
        // Registered before storing, so the previous model stops being observed and changes from
        // the new one reach onFieldChange with id 0. Passing null just drops the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit, keeping any pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registration, made in setViewModel.
                return onChangeViewModel((com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel ViewModel, int fieldId) {
        // The view model reports every change as _all, so any change rebinds the three views.
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    // Marks the same bit as setViewModel, so a change inside the model and a model
                    // swap take the same path.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the library schedule a rebind.
            return true;
        }
        // A change reported for a single property id is ignored here and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared together under the lock, so a change during the pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three adapters see the same model even if setViewModel
        // runs meanwhile.
        com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel viewModel = mViewModel;
        // A null view model leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so with a
            // model set the icon, the count in the TextSwitcher and the button text are all
            // refreshed through their adapters.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.ivActionButtonIcon, viewModel.getImage());
            com.pelranex.binding.LabelBindingAdapters.bindNavigationCartView(this.tvActionButtonCount, viewModel.getCount());
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvButtonText, viewModel.getButtonText());
        }
    }
}
