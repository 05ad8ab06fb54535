/*
 * Concrete binding for the loading overlay. The root FrameLayout is its only view, and its
 * visibility follows isLoading. setIsLoading stores the value, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and
 * updates visibility when either was set. setVariable with BR.isLoading reaches the same setter.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/white_view_loading.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class WhiteViewLoadingBindingImpl extends WhiteViewLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so the bindings array holds only the root and has size 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public WhiteViewLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WhiteViewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it, so setRootTag can store this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies visibility even if isLoading is never set. With
        // null, the overlay starts gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is kept separate from the variable's bit
                // 0x1.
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
        // Other ids return false so callers can tell the variable was not taken. A non-Boolean
        // value for isLoading throws ClassCastException in the cast below.
        if (com.pelranex.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // The field is written before the flag is raised, so the pass that follows reads the new
        // value.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // OR keeps bit 0x2 if a full rebind is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that BR.isLoading changed.
        notifyPropertyChanged(com.pelranex.BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setIsLoading that arrives during the
            // update sets the bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null isLoading counts as false, which hides the indicator.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask 0x3 covers both bits. For example, flags 0x1 after setIsLoading(true) or
            // 0x2 after invalidateAll both pass, while 0 skips the update. GONE also removes the
            // overlay from layout instead of only hiding it.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
