/*
 * Concrete binding for the store screen layout. The constructor maps five views into fields,
 * clears the tags used to find them, attaches itself to the root and requests a first pass. The
 * only binding work is a fixed 30dp corner radius on the loading indicator. It is applied whenever
 * the single dirty bit is set, which happens on construction and on each invalidateAll.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.stores.StoreDetailsView;

public class ActivityStoreBindingImpl extends ActivityStoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1, the root and the loading indicator, are found by tag. These ids fill
        // slots 2 to 4, matching the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_toolbar, 2);
        sViewsWithIds.put(R.id.store_profile_map, 3);
        sViewsWithIds.put(R.id.store_details_view, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DelayedProgressBar) bindings[1]
            , (LinearLayout) bindings[0]
            , (StoreDetailsView) bindings[4]
            , (FragmentContainerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        // Clears the tags that marked these two views for mapBindings.
        this.loadingIndicator.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; it means the corner radius must be applied again.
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
        // This layout has no variables, so any id reports success and nothing is stored.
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
        // Reading and clearing the flags under the lock means an invalidateAll that arrives during
        // the pass sets the bit again. That request is then handled by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Runs only when bit 0x1 was set at snapshot time. Because the value is a
                    // constant, repeated passes reapply the same 30dp radius.
                    BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0F);
        }
    }
}
