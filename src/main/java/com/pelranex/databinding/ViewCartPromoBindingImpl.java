/*
 * Binds view_cart_promo by mapping eleven views by id plus the root LinearLayout, which is found
 * by its tag. The static table gives each id its slot in the array that mapBindings fills; the
 * private constructor casts those slots into the superclass's view parameters. invalidateAll,
 * hasPendingBindings and executeBindings then share mDirtyFlags under the instance lock. The
 * layout has no variables and no observed fields, so a binding pass only clears the flag.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/view_cart_promo.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ViewCartPromoBindingImpl extends ViewCartPromoBinding  {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots 1 to 11 in the bindings array; slot 0 is kept for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.stroke, 1);
        sViewsWithIds.put(com.pelranex.R.id.constraint_root, 2);
        sViewsWithIds.put(com.pelranex.R.id.promo_title, 3);
        sViewsWithIds.put(com.pelranex.R.id.promo_code, 4);
        sViewsWithIds.put(com.pelranex.R.id.promo_apply, 5);
        sViewsWithIds.put(com.pelranex.R.id.progress_bar, 6);
        sViewsWithIds.put(com.pelranex.R.id.applied_promo_code, 7);
        sViewsWithIds.put(com.pelranex.R.id.applied_promo_code_description, 8);
        sViewsWithIds.put(com.pelranex.R.id.cancel_promo, 9);
        sViewsWithIds.put(com.pelranex.R.id.info_button, 10);
        sViewsWithIds.put(com.pelranex.R.id.promo_info, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ViewCartPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the 11 id slots plus the root slot; a slot whose view is not found stays
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCartPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, sorted by field name rather than by
        // slot: bindings[7] (R.id.applied_promo_code) comes first and bindings[1] (R.id.stroke)
        // comes last. A slot change in the table must be mirrored here, and a view whose type
        // changes in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag once the root has been found, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so one binding pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this class sets, written under the lock that the other flag
                // readers and writers take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value, including the initial -1L, means a pass is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags; the mapped views receive no bound values, so the caller sets them
            // directly.
            mDirtyFlags = 0;
        }
    }
}
