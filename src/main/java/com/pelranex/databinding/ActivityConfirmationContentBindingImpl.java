/*
 * Concrete binding for activity_confirmation_content. It maps five views, clears the tag on the
 * ScrollView root and registers itself on that root. It has no variables, observed fields or
 * includes, so its dirty flag only records that a pass is owed. invalidateAll sets 0x1, and
 * executeBindings clears it without binding anything.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.checkout.ConfirmationOrderInformationView;
import com.pelranex.checkout.ConfirmationOrderSuccessView;

public class ActivityConfirmationContentBindingImpl extends ActivityConfirmationContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested includes. Slot 0 is the ScrollView root, found by its tag, and slots 1 to 4
        // are the views listed by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmationContainer, 1);
        sViewsWithIds.put(R.id.successView, 2);
        sViewsWithIds.put(R.id.informationContainer, 3);
        sViewsWithIds.put(R.id.informationView, 4);
    }

    public ActivityConfirmationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (ConfirmationOrderInformationView) bindings[4]
            , (ScrollView) bindings[0]
            , (ConfirmationOrderSuccessView) bindings[2]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones start with 0x1 leaves hasPendingBindings true until
                // executeBindings runs, either through the scheduled rebind or a parent's
                // executeBindingsOn.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the only effect, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
        return variableSet;
    }
}
