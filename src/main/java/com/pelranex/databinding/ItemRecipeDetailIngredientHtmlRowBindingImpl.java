/*
 * Binds the ingredient HTML row: a linear layout root around one text view, whose content comes
 * from an HTML label view model. Setting the view model registers it in observable slot 0 and sets
 * dirty bit 0x1, and a whole-object change notification sets the same bit. executeBindings clears
 * the flags. If either the view model bit or the invalidate-all bit 0x2 was set, it passes the
 * text view and the view model to the HTML label adapter.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.BR;

public class ItemRecipeDetailIngredientHtmlRowBindingImpl extends ItemRecipeDetailIngredientHtmlRowBinding  {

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

    public ItemRecipeDetailIngredientHtmlRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array for the root and the text view. The superclass gets 1,
        // because only the view model is observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecipeDetailIngredientHtmlRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags mapBindings used to locate the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending 0x1, which loses nothing because the 0x3 mask
                // in executeBindings accepts either bit.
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
        // Variable id 8 is the only one this layout accepts. Any other id returns false, which
        // tells the caller the variable was not set.
        if (8 == variableId) {
            setViewModel((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel ViewModel, int fieldId) {
        // Returning true here lets the base class request a rebind. Single-property notifications
        // return false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is called even with a null view model, so clearing the view model still
            // reaches the text view.
            com.pelranex.binding.HtmlLabelBindingAdapterObject.bind(this.mboundView1, viewModel, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
