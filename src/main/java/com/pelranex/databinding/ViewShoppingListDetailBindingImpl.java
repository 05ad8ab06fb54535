/*
 * Concrete binding for the default variant of view_shopping_list_detail, a layout with several
 * top-level views. It therefore maps bindings over a View array and uses the first root as the
 * binding's root. It finds twelve view slots once and passes null for the footer, the blocking
 * ProgressBar, the scroll view, the empty-cart container and all four guidelines. On rebind it
 * sets a fixed corner value on three progress views and a localized string on the offline
 * indicator.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ViewShoppingListDetailBindingImpl extends ViewShoppingListDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two swipe icons are found by id, at slots 10 and 11. Slots 0 to 9 come from
        // binding tags, and slot 6 is a FrameLayout kept privately.
        sViewsWithIds.put(R.id.iv_done, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public ViewShoppingListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order: for example, bindings[11]
        // goes to ivDelete and bindings[10] to ivDone, reversed from their slot order.
        super(bindingComponent, roots[0], 1
            , (android.widget.ProgressBar) null
            , (android.widget.ProgressBar) bindings[8]
            , (com.pelranex.databinding.ItemShoppingListDetailFooterBinding) null
            , (com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView) bindings[9]
            , (android.widget.ScrollView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[3]
            , (com.pelranex.shared.views.OfflineModeIndicator) bindings[4]
            , (com.dralanor.coffeeshop.view.detachable.DetachableRelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.pelranex.shoppinglist.EmptyCartView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            );
        this.brandedBlockingLoading.setTag(null);
        this.checkoutButton.setTag(null);
        this.layoutDeleteSwipeBg.setTag(null);
        this.loadingBar.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.offlineModeIndicator.setTag(null);
        this.shoppingListDetailOverlay.setTag(null);
        this.shoppingListDetailRecyclerView.setTag(null);
        this.shoppingListDetailsEmptyCart.setTag(null);
        // Tags each top-level view in the array, so bind on any of them finds this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the constant bindings, and drops any pending 0x1. The footer
                // is null in this variant, so nothing is forwarded.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer slot; any other id returns false, which tells
        // ViewDataBinding not to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCartFooterContainer((com.pelranex.databinding.ItemShoppingListDetailFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartFooterContainer(com.pelranex.databinding.ItemShoppingListDetailFooterBinding CartFooterContainer, int fieldId) {
        switch (fieldId) {
            // any property of the binding changed
            case 0: {
                synchronized(this) {
                        // Field id 0 means the whole observed object changed. Setting bit 0x1 and
                        // returning true makes ViewDataBinding schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives while
            // the views update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 drives work here, so after construction or invalidateAll the four constant
        // values are applied once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.brandedBlockingLoading, 30.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingBar, 30.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineModeIndicator, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.OFFLINE_MODE_INDICATOR));
        }
    }
    // dirty flag; 0x1L: cartFooterContainer changed, 0x2L: constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
