/*
 * Applies a fixed 30.0f corner radius to the order-details loading indicator through
 * bindCornerRadiusDp and otherwise only exposes the layout's views. Nothing is observed and no
 * variable is held. invalidateAll, which the constructor calls, is therefore the only source of
 * the single dirty bit 0x1 that executeBindings checks.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

@SuppressWarnings("unchecked")
public class ViewOrderDetailsBindingImpl extends ViewOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar, header and RecyclerView are located by id at slots 2, 3 and 4. The loading
        // indicator (slot 1) and the LinearLayout root (slot 0) are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_details_toolbar, 2);
        sViewsWithIds.put(R.id.order_details_header, 3);
        sViewsWithIds.put(R.id.order_details_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    public ViewOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the loading indicator and the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The layout tag is cleared once mapBindings has used it to locate the indicator.
        this.loadingIndicator.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation is only bit 0x1, the one bit this class uses.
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
            // Nothing is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so an invalidateAll during this run
            // sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
        // Example: after the constructor's invalidateAll the flags equal 0x1 and the radius is
        // applied. A later rebind with no new invalidation finds 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0f);
        }
    }
}
