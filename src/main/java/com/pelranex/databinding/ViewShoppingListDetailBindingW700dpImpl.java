/*
 * Concrete binding for the w700dp variant of view_shopping_list_detail, which contains an included
 * footer layout as a nested binding. The constructor maps twenty-one slots over the top-level
 * views, registers the footer with setContainedBinding and ends with invalidateAll. From then on,
 * invalidation, pending checks, the lifecycle owner and executeBindings each act on this binding
 * and then forward to the footer, so the footer rebinds whenever this one does. Only loadingBar is
 * left null in this variant.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ViewShoppingListDetailBindingW700dpImpl extends ViewShoppingListDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view at slot 5, the private LinearLayout. Its inflated
        // binding is stored at slot 9 and becomes cartFooterContainer.
        sIncludes.setIncludes(5, 
            new String[] {"item_shopping_list_detail_footer"},
            new int[] {9},
            new int[] {R.layout.item_shopping_list_detail_footer});
        // Eleven views are found by id at slots 10 to 20, and slots 0 to 8 come from binding tags;
        // 21 is one past the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuidelineMain, 10);
        sViewsWithIds.put(R.id.endGuidelineMain, 11);
        sViewsWithIds.put(R.id.shopping_list_details_empty_cart, 12);
        sViewsWithIds.put(R.id.startGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.layout_delete_swipe_bg, 15);
        sViewsWithIds.put(R.id.iv_done, 16);
        sViewsWithIds.put(R.id.iv_delete, 17);
        sViewsWithIds.put(R.id.shopping_list_detail_recycler_view, 18);
        sViewsWithIds.put(R.id.checkout_button_scrollview, 19);
        sViewsWithIds.put(R.id.checkout_button, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public ViewShoppingListDetailBindingW700dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 21, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailBindingW700dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order: blockingLoading takes slot
        // 7 and brandedBlockingLoading slot 8, while the guidelines come from slots 14, 11, 13 and
        // 10.
        super(bindingComponent, roots[0], 1
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.pelranex.databinding.ItemShoppingListDetailFooterBinding) bindings[9]
            , (com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView) bindings[20]
            , (android.widget.ScrollView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) null
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[1]
            , (com.pelranex.shared.views.OfflineModeIndicator) bindings[2]
            , (com.dralanor.coffeeshop.view.detachable.DetachableRelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.pelranex.shoppinglist.EmptyCartView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        this.blockingLoading.setTag(null);
        this.brandedBlockingLoading.setTag(null);
        // Registers the footer as local field 0, so its property changes reach onFieldChange;
        // without this step only explicit invalidation would refresh this binding.
        setContainedBinding(this.cartFooterContainer);
        this.emptyCartContainer.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.offlineModeIndicator.setTag(null);
        this.shoppingListDetailOverlay.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set before the footer is invalidated, so both bindings hold pending
                // work when the rebind runs.
                mDirtyFlags = 0x2L;
        }
        cartFooterContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending footer counts as pending for this binding, even when this binding's own flags
        // are clear.
        if (cartFooterContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the footer's lifecycle-aware observation tied to the same owner as this
        // binding.
        cartFooterContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                        // Only field id 0, meaning the whole footer changed, sets bit 0x1; the
                        // true result makes ViewDataBinding schedule a rebind.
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
            // Reading and clearing in one locked step keeps any flag set during the view updates
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Here blockingLoading, brandedBlockingLoading and loadingIndicator receive the corner
        // value, whereas the default variant uses loadingBar in place of blockingLoading.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.blockingLoading, 30.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.brandedBlockingLoading, 30.0f);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.loadingIndicator, 30.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineModeIndicator, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.OFFLINE_MODE_INDICATOR));
        }
        // This call sits outside the 0x2 check, so the footer's own pending bindings execute on
        // every pass of this binding.
        executeBindingsOn(cartFooterContainer);
    }
    // dirty flag; 0x1L: cartFooterContainer changed, 0x2L: constant bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
