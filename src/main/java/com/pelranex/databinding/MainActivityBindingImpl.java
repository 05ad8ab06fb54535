/*
 * Builds the concrete binding for main_activity. mapBindings walks the view tree into a 9-slot
 * array, placing id-bearing views at the slots listed in sViewsWithIds, and the private
 * constructor casts each slot into its field. The layout declares no variables, so setVariable and
 * onFieldChange have nothing to act on. The only binding work is giving the loading indicator a 30
 * dp corner radius. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings runs
 * that adapter only while the bit is set.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.pelranex.R;
import com.pelranex.navigation.BottomNavigationView;
import com.pelranex.navigation.ToolbarContainerView;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.toast.ToastContainerView;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.main_fragment_container, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
        sViewsWithIds.put(R.id.spotlight_container, 6);
        sViewsWithIds.put(R.id.tada_container, 7);
        sViewsWithIds.put(R.id.toast_container, 8);
    }

    public MainActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots: the root, the loading indicator and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[5]
            , (DelayedProgressBar) bindings[1]
            , (FrameLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (ToastContainerView) bindings[8]
            , (ToolbarContainerView) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        // Only the two tag-located views carry binding tags, so only those tags are cleared after
        // mapping.
        this.loadingIndicator.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so the first executeBindings applies the
        // corner radius exactly once.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, because this layout has no variables to
        // assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means an invalidateAll that arrives during
        // binding is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // 30F is a radius in dp, converted by the adapter. It is reapplied only after an
            // invalidateAll.
            BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30F);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
