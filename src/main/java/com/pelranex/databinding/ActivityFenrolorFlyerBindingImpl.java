/*
 * Concrete binding for activity_fenrolor_flyer. Its constructor maps five views, keeps the
 * TouchRippleOverlayView root privately, clears binding tags and schedules a first pass through
 * invalidateAll. The only bound value is a constant: executeBindings passes 30 to
 * bindCornerRadiusDp for the loading indicator whenever flag 0x1 is set. Only invalidateAll sets
 * that flag, since onFieldChange ignores every change.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.WayfinderView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.R;
import com.pelranex.util.TouchRippleOverlayView;

public class ActivityFenrolorFlyerBindingImpl extends ActivityFenrolorFlyerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the loading indicator, both found by binding tag. Slots 2
        // to 4 are the wayfinder, close image and ripple view, found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wayfinder_view, 2);
        sViewsWithIds.put(R.id.flyer_close, 3);
        sViewsWithIds.put(R.id.ripple_view, 4);
    }
    @NonNull
    private final TouchRippleOverlayView mboundView0;

    public ActivityFenrolorFlyerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFenrolorFlyerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[4]
            , (WayfinderView) bindings[2]
            );
        // Clears the tags mapBindings read, then setRootTag stores this binding on the root.
        this.flyerLoading.setTag(null);
        this.mboundView0 = (TouchRippleOverlayView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: construction turns the all-ones start into 0x1, so the first
                // executeBindings sees 0x1 & 0x1 as non-zero and applies the radius. A later pass
                // without another invalidateAll finds 0 and skips it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and reset under the lock, so an invalidateAll during the pass
            // sets the bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.flyerLoading, (float) 30);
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
