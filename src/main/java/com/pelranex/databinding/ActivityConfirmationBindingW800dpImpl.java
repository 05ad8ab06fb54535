/*
 * Binds the variant of activity_confirmation built from a FrameLayout root, a LinearLayout holding
 * the included content, an overlay view, a modal card and an end button. This layout has no
 * progress bar, root ConstraintLayout or toolbar, so those base fields are null here. The included
 * binding is the only thing executed. Dirty flags are set exactly as in the default variant, but
 * executeBindings only clears them before delegating to the content binding.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

public class ActivityConfirmationBindingW800dpImpl extends ActivityConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the FrameLayout root, 1 the LinearLayout, 2 the included content, 3 the
        // overlay, 4 the modal card and 5 the end button. setIncludes(1, ...) places the include
        // inside the slot-1 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"activity_confirmation_content"},
            new int[] {2},
            new int[] {R.layout.activity_confirmation_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.modalRoot, 4);
        sViewsWithIds.put(R.id.endButton, 5);
    }
    /**
     * The root and the include's parent are kept only in this class; the base type does not expose
     * them.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityConfirmationBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmationBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for blockingLoading, confirmationRoot and confirmationToolbar, so any code
        // using those fields must handle this variant.
        super(bindingComponent, root, 1
            , null
            , (ActivityConfirmationContentBinding) bindings[2]
            , null
            , null
            , (Button) bindings[5]
            , (CardView) bindings[4]
            , (View) bindings[3]
            );
        setContainedBinding(this.confirmationContent);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tags on the two tagged containers before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 only keeps hasPendingBindings true until executeBindings resets the flags.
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
        // fieldId 0 sets bit 0x1. The next executeBindings clears it and rebinds the content.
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
        // Resets every bit without reading it, because this layout binds nothing of its own; the
        // included binding is then executed.
        synchronized(this) {
            mDirtyFlags = 0;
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
