/*
 * Fills the same shared checkout-footer fields from a different layout whose root is a CardView.
 * That root is kept in a private field, since the base type has no field of that type. The layout
 * also holds a button group that contains the included transfer-buttons layout, an estimated-total
 * row and a separator. Construction, the dirty flags and the forwarding to the included binding
 * follow the FrameLayout-rooted implementation. The differences are a 10-slot view array, nine
 * base fields left null, one more localized label and a fixed corner radius on the loading bar.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.BR;
import com.pelranex.R;
import com.pelranex.core.LocalizedString;

public class ViewShoppingListDetailCheckoutButtonBindingW800dpImpl extends ViewShoppingListDetailCheckoutButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the container in slot 3 (buttonGroup), and its binding is stored
        // in slot 6. Slots 0 to 5 are the views whose tags the constructor clears, and slots 7 to
        // 9 below are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"view_transfer_buttons"},
            new int[] {6},
            new int[] {R.layout.view_transfer_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.estimatedTotal, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.footer_items, 9);
    }
    /**
     * The root view from slot 0. It is held here because no base field is typed CardView, and the
     * constructor uses it only to clear its tag.
     */
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ViewShoppingListDetailCheckoutButtonBindingW800dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailCheckoutButtonBindingW800dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This constructor passes null for footerAirMileExpandableLayout, footerExpand,
        // footerExpandableLayout, rootFooterContainer, rootView, stickyHeader, stickyItems,
        // topBackground and topShadow. Code using those fields must null-check them whenever this
        // subclass is in use.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , null
            , null
            , null
            , (LinearLayout) bindings[9]
            , null
            , null
            , (View) bindings[8]
            , (Button) bindings[4]
            , (ProgressBar) bindings[5]
            , null
            , null
            , null
            , null
            , (com.pelranex.databinding.ViewTransferButtonsBinding) bindings[6]
            );
        this.buttonGroup.setTag(null);
        this.cartLoyaltyLabel.setTag(null);
        this.estimatedTotalLabel.setTag(null);
        // This assignment must come after super because the field belongs to this class, and the
        // cast throws ClassCastException if slot 0 holds anything but a CardView.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.shoppingListDetailCheckoutButton.setTag(null);
        this.shoppingListDetailCheckoutButtonLoading.setTag(null);
        setContainedBinding(this.transferButtons);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings sets all three labels and the corner radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        transferButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings and the change handler use for
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (transferButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        transferButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransferButtons((com.pelranex.databinding.ViewTransferButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferButtons(ViewTransferButtonsBinding TransferButtons, int fieldId) {
        // A BR._all change from the included binding sets 0x1. executeBindings does not test that
        // bit for its own views; the bit only triggers a pass that runs the include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Example: 0x2 from invalidateAll passes the test, which sets the three texts and the 30f
        // radius. 0x1 on its own gives 0 and skips straight to the include.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartLoyaltyLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.CHECKOUT_LOYALTY_NUMBER_DISCLAIMER));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTotalLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.CHECKOUT_RECEIPT_ESTIMATED_TOTAL_TITLE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListDetailCheckoutButton, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.SHOPPING_LIST_CHECKOUT_CART));
            // Passes the constant 30f to the corner-radius adapter, once per full invalidation,
            // the same as the texts.
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid.bindCornerRadiusDp(this.shoppingListDetailCheckoutButtonLoading, 30f);
        }
        executeBindingsOn(transferButtons);
    }
    /**
     * Uses the same flag layout as the FrameLayout-rooted implementation: all bits set at start,
     * then narrowed to 0x2 by the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferButtons
        flag 1 (0x2L): null
    flag mapping end*/
}
