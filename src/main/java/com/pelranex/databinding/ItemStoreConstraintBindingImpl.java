/*
 * Wires the store row layout to its views. The static table gives each id a slot in the array that
 * mapBindings fills from the inflated root. The constructor hands those slots to the base fields
 * and binds the two button sections to their own binding classes. The binding holds no variables,
 * so its one dirty bit only records that a full pass is due; that pass clears the flag and runs
 * the two child bindings. Invalidation and the pending-work check also reach into both children.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/item_store_constraint.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ItemStoreConstraintBindingImpl extends ItemStoreConstraintBinding  {

    /**
     * Null because no include is resolved through mapBindings; the two button views are turned
     * into child bindings in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot number. Slot 0 is the root, so the nine ids take slots 1 to 9 and
        // mapBindings needs an array of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.radio_button, 1);
        sViewsWithIds.put(com.pelranex.R.id.name, 2);
        sViewsWithIds.put(com.pelranex.R.id.address_line_one, 3);
        sViewsWithIds.put(com.pelranex.R.id.address_line_two, 4);
        sViewsWithIds.put(com.pelranex.R.id.distance, 5);
        sViewsWithIds.put(com.pelranex.R.id.delivery_truck_icon, 6);
        sViewsWithIds.put(com.pelranex.R.id.voila_button_section, 7);
        sViewsWithIds.put(com.pelranex.R.id.voila_shop_button, 8);
        sViewsWithIds.put(com.pelranex.R.id.store_shop_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemStoreConstraintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 10 entries whose indexes match
        // the slot numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStoreConstraintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. For example,
        // slot 3 (address_line_one) goes first and slot 1 (radio_button) sixth. Slots 9 and 8 are
        // wrapped by DataBindingUtil.bind with the same component, giving the in-store and online
        // button bindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (VoilaShopInstoreButtonBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[9], bindingComponent)
            , (android.widget.LinearLayout) bindings[7]
            , (VoilaShopOnlineButtonBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[8], bindingComponent)
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the mapping read from the root view.
        this.mboundView0.setTag(null);
        // Makes the two button bindings children of this one, so their rebinds are driven by this
        // binding's passes.
        setContainedBinding(this.storeShopButton);
        setContainedBinding(this.voilaShopButton);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so a new binding never starts with
        // stale views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the children as well, so a full refresh of this row also refreshes both
        // buttons; the null checks guard each child.
        if (storeShopButton != null) storeShopButton.invalidateAll();
        if (voilaShopButton != null) voilaShopButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child has any, even when this binding's own flags are
        // clear. The children are checked after the lock is released.
        if (storeShopButton != null && storeShopButton.hasPendingBindings()) {
            return true;
        }
        if (voilaShopButton != null && voilaShopButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first; with no variables there is nothing else in this binding to apply.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, store button first, then the voila
        // button.
        if (storeShopButton != null) executeBindingsOn(storeShopButton);
        if (voilaShopButton != null) executeBindingsOn(voilaShopButton);
    }
}
