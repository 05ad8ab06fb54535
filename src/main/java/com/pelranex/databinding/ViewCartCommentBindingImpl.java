/*
 * Fills the cart comment layout with fixed content: a localized hint on the comment field, a
 * localized title and a 30.0f corner radius on the loading placeholder. No variables or observed
 * objects exist. The only trigger is invalidateAll, which sets the single dirty bit that
 * executeBindings consumes to apply those three values once per pass.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCartCommentBindingImpl extends ViewCartCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here, so mapBindings only maps plain views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // stroke has no expressions and is mapped by id into slot 4.
        sViewsWithIds.put(com.pelranex.R.id.stroke, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewCartCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCartCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots. Slot order differs from parameter order: title is slot 1,
        // comment slot 2, placeholder slot 3, stroke slot 4, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (com.pelranex.checkout.CartCommentEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.comment.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeholderLoading.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the hint, the radius and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * With no variables declared, every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so the switch has no cases and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a new invalidateAll during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values are constants, so they are applied only on passes where invalidateAll has set
        // bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            this.comment.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.CHECKOUT_COMMENT_PLACEHOLDER));
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.placeholderLoading, (float) 30.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.CHECKOUT_COMMENT_TITLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
