/*
 * Fills text1 with the string converted from LocalizedString.CHECKOUT_TIMESLOTS_HOUR and nothing
 * else. The layout has no variables or observed fields, so the single dirty bit 0x1 is set only by
 * invalidateAll, which the constructor calls. The text is therefore written on the first pass and
 * again only after a later invalidateAll.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralanor.circumflex.android.LocalizedStringBindingAdapter;
import com.pelranex.core.LocalizedString;

public class ItemNoHourSelectedBindingImpl extends ItemNoHourSelectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemNoHourSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 1-slot array whose index 0 is the root, which is text1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemNoHourSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every event returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears under the lock, so an invalidateAll arriving during
            // the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // convertLocalizedString turns the constant into the value handed to
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.text1,
                    LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.CHECKOUT_TIMESLOTS_HOUR));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
