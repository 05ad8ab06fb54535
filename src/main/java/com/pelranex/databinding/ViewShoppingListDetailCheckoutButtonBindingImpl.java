/*
 * Fills the shared checkout-footer fields from a layout whose FrameLayout root contains an
 * included transfer-buttons layout, and sets two labels from fixed localized strings. The public
 * constructor runs mapBindings to collect views into a 14-slot array, the private constructor
 * casts those slots into the base fields, and invalidateAll then marks the binding dirty and
 * requests a rebind. executeBindings writes the texts only while flag 0x2 is set, and it always
 * passes execution down to the included binding. Changes in the included binding come back to this
 * class through onFieldChange.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.BR;
import com.pelranex.R;
import com.pelranex.core.LocalizedString;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ViewShoppingListDetailCheckoutButtonBindingImpl extends ViewShoppingListDetailCheckoutButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the container in slot 1, and its binding is stored in slot 4.
        // Slots 0 to 3 are the views whose tags the constructor clears, and slots 5 to 13 below
        // are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"view_transfer_buttons"},
            new int[] {4},
            new int[] {R.layout.view_transfer_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_shadow, 5);
        sViewsWithIds.put(R.id.top_background, 6);
        sViewsWithIds.put(R.id.footer_expand, 7);
        sViewsWithIds.put(R.id.footer_air_mile_expandable_layout, 8);
        sViewsWithIds.put(R.id.sticky_header, 9);
        sViewsWithIds.put(R.id.footer_expandable_layout, 10);
        sViewsWithIds.put(R.id.footer_items, 11);
        sViewsWithIds.put(R.id.sticky_items, 12);
        sViewsWithIds.put(R.id.shopping_list_detail_checkout_button_loading, 13);
    }

    public ViewShoppingListDetailCheckoutButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailCheckoutButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, for transferButtons, which
        // matches the single case in onFieldChange. No slot is mapped to buttonGroup,
        // estimatedTotal, estimatedTotalLabel or separator, so each of these gets null.
        super(bindingComponent, root, 1
            , null
            , (TextView) bindings[2]
            , null
            , null
            , (ExpandableLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ExpandableLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , null
            , (Button) bindings[3]
            , (ProgressBar) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (ViewTransferButtonsBinding) bindings[4]
            );
        // Clears the marker tags the layout used to locate these views, so their tags are free for
        // other use.
        this.cartLoyaltyLabel.setTag(null);
        this.rootFooterContainer.setTag(null);
        this.rootView.setTag(null);
        this.shoppingListDetailCheckoutButton.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.transferButtons);
        // Stores this binding on the root view, so later lookups on the root find this binding.
        setRootTag(root);
        // Narrows the flags to 0x2, so the first executeBindings sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them, so a pending
                // 0x1 is dropped. executeBindings still runs transferButtons on every pass.
                mDirtyFlags = 0x2L;
        }
        transferButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any flag is set here or if the included binding has bindings
            // of its own waiting.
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
        // Gives the included binding the same lifecycle owner, so both bindings observe under one
        // lifecycle.
        transferButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Any other id returns false, which
                // requests no rebind.
                return onChangeTransferButtons((com.pelranex.databinding.ViewTransferButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransferButtons(ViewTransferButtonsBinding TransferButtons, int fieldId) {
        // Only a BR._all change sets 0x1 and returns true to request a rebind; a change to a
        // single field returns false.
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
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh flags for the next pass. Example: after the constructor the flags are 0x2, so 0x2
        // & 0x2 is nonzero and both texts are set. After a transferButtons change the flags are
        // 0x1, the test below gives 0, and only the included binding runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartLoyaltyLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.CHECKOUT_LOYALTY_NUMBER_DISCLAIMER));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListDetailCheckoutButton, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.SHOPPING_LIST_CHECKOUT_CART));
        }
        executeBindingsOn(transferButtons);
    }
    /**
     * Starts with every bit set and is narrowed to 0x2 by the constructor's invalidateAll. Bit 0x1
     * marks a transferButtons change and bit 0x2 marks a full invalidation.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferButtons
        flag 1 (0x2L): null
    flag mapping end*/
}
