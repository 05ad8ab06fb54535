/*
 * Binds the default activity_checkout layout. The constructor collects views into a five-slot
 * array and hands them to the parent as typed handles. The only binding step, a 30 dp corner
 * radius on the blocking progress bar, runs when pending bindings execute. Dirty flags guarded by
 * the instance lock record whether that step is still due.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.R;
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps named views to their slots in the bindings array; slot 0 (root) and slot 1
        // (progress bar) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.checkout_summary, 4);
    }

    public ActivityCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tablet button and both guidelines have no slot in this layout and are passed as
        // null.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , null
            , (ConstraintLayout) bindings[0]
            , (ShoppingListDetailCheckoutButtonView) bindings[4]
            , null
            , (ScrollView) bindings[3]
            , null
            , (Toolbar) bindings[2]
            );
        // The tags set on these views for mapping are cleared once their handles exist.
        this.blockingLoading.setTag(null);
        this.checkoutRoot.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidation that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, (float) 30);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
