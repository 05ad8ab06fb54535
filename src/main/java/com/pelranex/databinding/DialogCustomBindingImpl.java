/*
 * Maps the inflated custom dialog layout onto its six typed view fields plus the root
 * LinearLayout. A static table gives each id'd view a slot after the root, and the constructor has
 * mapBindings collect them. The views are then reordered into the base class's name-ordered
 * parameters, the binding is recorded on the root, and a first rebind is requested. Nothing is
 * data-bound, so rebinding only clears the dirty flags.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/dialog_custom.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class DialogCustomBindingImpl extends DialogCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the table: close button 1, icon 2, title 3, content 4, primary action 5,
        // secondary action 6, with slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.close_button, 1);
        sViewsWithIds.put(com.pelranex.R.id.icon, 2);
        sViewsWithIds.put(com.pelranex.R.id.title, 3);
        sViewsWithIds.put(com.pelranex.R.id.content, 4);
        sViewsWithIds.put(com.pelranex.R.id.primary_action_button, 5);
        sViewsWithIds.put(com.pelranex.R.id.secondary_action_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public DialogCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six id'd views, giving indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, content is the second parameter but sits in slot 4, so bindings[4] comes
        // second and is cast to TextView. A mismatched index or class throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit so the first rebind runs and hasPendingBindings is true until then.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change can be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 under the instance lock ends the pending state until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
