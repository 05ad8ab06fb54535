/*
 * Binds the default activity_confirmation layout: a ConstraintLayout root holding a progress bar,
 * a toolbar, an end button and the included content layout. The constructor maps the views into a
 * five-slot array, hands them to the base constructor, clears binding tags and calls
 * invalidateAll. Dirty state lives in mDirtyFlags and is guarded by this object's lock.
 * invalidateAll and content changes set bits; executeBindings takes and clears them, passes 30 to
 * bindCornerRadiusDp for the progress bar on a full invalidation, then runs the content binding's
 * own pass.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.R;

public class ActivityConfirmationBindingImpl extends ActivityConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the progress bar found by its binding tag, 2 is the
        // included content, 3 is the toolbar and 4 is the end button. setIncludes(0, ...) records
        // that the include sits inside the slot-0 view and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_confirmation_content"},
            new int[] {2},
            new int[] {R.layout.activity_confirmation_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmationToolbar, 3);
        sViewsWithIds.put(R.id.endButton, 4);
    }

    public ActivityConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, which onFieldChange maps as id 0 to
        // confirmationContent. The two nulls are modalRoot and overlay, which this layout lacks.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (ActivityConfirmationContentBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[3]
            , (Button) bindings[4]
            , null
            , null
            );
        // Clears the tags mapBindings read to find these views. setRootTag then stores this
        // binding on the root so later lookups on that view find it.
        this.blockingLoading.setTag(null);
        setContainedBinding(this.confirmationContent);
        this.confirmationRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value, so after construction only
                // bit 1 is set. For example, the first executeBindings reads 0x2, and 0x2 & 0x2 is
                // non-zero, so the radius is applied.
                mDirtyFlags = 0x2L;
        }
        confirmationContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when the included binding has some, because executeBindings
        // runs that binding too.
        if (confirmationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        confirmationContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmationContent((ActivityConfirmationContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmationContent(ActivityConfirmationContentBinding ConfirmationContent, int fieldId) {
        // Only fieldId 0 sets bit 0x1. The next pass then skips the radius call, since 0x1 & 0x2
        // is 0, but still runs the content binding.
        if (fieldId == 0) {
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
            // Taking and resetting the flags under the lock means changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, (float) 30);
        }
        executeBindingsOn(confirmationContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmationContent
        flag 1 (0x2L): null
    */

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
