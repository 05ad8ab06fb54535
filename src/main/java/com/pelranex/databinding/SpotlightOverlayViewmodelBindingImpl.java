/*
 * Binds the spotlight overlay layout to a SpotlightTargetViewModel and writes the model's modal
 * title and description into two text views. setViewModel registers the model as observed field 0,
 * stores it, sets dirty bit 0x1 and asks for a rebind. Any later _all change from the model sets
 * the same bit through onFieldChange. executeBindings takes and clears the bits under the lock. If
 * bit 0x1 or the invalidateAll bit 0x2 is set and a model is present, it passes the title to one
 * label adapter and the description to another.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/spotlight_overlay_viewmodel.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class SpotlightOverlayViewmodelBindingImpl extends SpotlightOverlayViewmodelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids take slots 1 to 6 and the root takes slot 0, so mapBindings asks for 7 slots.
        // Each slot number here must match the index the constructor reads.
        sViewsWithIds.put(com.pelranex.R.id.dialog_container, 1);
        sViewsWithIds.put(com.pelranex.R.id.dialog_arrow, 2);
        sViewsWithIds.put(com.pelranex.R.id.title, 3);
        sViewsWithIds.put(com.pelranex.R.id.separator, 4);
        sViewsWithIds.put(com.pelranex.R.id.description, 5);
        sViewsWithIds.put(com.pelranex.R.id.close_button, 6);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public SpotlightOverlayViewmodelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SpotlightOverlayViewmodelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the view model. The
        // views follow in the base constructor's parameter order, so bindings[6], the close
        // button, is passed first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // overlayContainer is bindings[0], the root. Its layout tag is cleared before setRootTag
        // records this binding on it.
        this.overlayContainer.setTag(null);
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
        if (com.pelranex.BR.viewModel == variableId) {
            setViewModel((com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel ViewModel) {
        // Moves observation of slot 0 from any previous model to this one, so a change on the old
        // model no longer reaches onFieldChange. A null model simply leaves the slot unregistered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelranex.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model reports every change as _all, so any change rebinds the texts.
        if (localFieldId == 0 && fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind. A change reported under
            // any other property id returns false and leaves the texts unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // then sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel viewModel = mViewModel;
        // A null view model leaves the texts as they are.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Mask 0x3 covers both the model bit and the invalidateAll bit. For example, the flags
            // are 0x2 after construction and setViewModel turns them into 0x3; since 0x3 & 0x3 is
            // nonzero, both texts are written.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.title, viewModel.getModalTitle());
            // The description goes through HtmlLabelBindingAdapterObject.bind, not through the
            // adapter used for the title.
            com.pelranex.binding.HtmlLabelBindingAdapterObject.bind(this.description, viewModel.getModalDescription());
        }
    }
}
