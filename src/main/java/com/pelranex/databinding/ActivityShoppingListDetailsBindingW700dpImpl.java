/*
 * Binds the wide-screen shopping list details layout. Its root holds one included content layout
 * plus a toolbar, a header, a side view, two guidelines and a barrier. The constructor maps the
 * view tree into an eight-slot array and hands the slots to the base class. It then registers the
 * included binding as observed local field 0 and marks itself dirty. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are all forwarded to the included binding, so it
 * rebinds along with this one; this layout binds no values of its own.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;
import com.pelranex.shoppinglist.ShoppingListDetailHeaderView;

public class ActivityShoppingListDetailsBindingW700dpImpl extends ActivityShoppingListDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root, 1 is the included content binding and 2 to 7 are the
        // id-only views below. The include entry says root slot 0 contains the include in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_shopping_list_detail_content"},
            new int[] {1},
            new int[] {R.layout.include_shopping_list_detail_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.sideView, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.shopping_list_details_toolbar, 6);
        sViewsWithIds.put(R.id.shopping_list_header, 7);
    }

    public ActivityShoppingListDetailsBindingW700dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array at the indices declared above. The
        // private constructor then casts each slot to its field type, so the indices here and in
        // the super call must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingListDetailsBindingW700dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (Barrier) bindings[5]
            , (Guideline) bindings[3]
            , (IncludeShoppingListDetailContentBinding) bindings[1]
            , (View) bindings[0]
            , (Toolbar) bindings[6]
            , (ShoppingListDetailHeaderView) bindings[7]
            , (View) bindings[4]
            , (Guideline) bindings[2]
            );
        // Makes the included binding report its changes back through onFieldChange with local
        // field id 0.
        setContainedBinding(this.included);
        this.shoppingListDetailsRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and also invalidates the included binding
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; bit 0x1 is kept for changes coming from the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings is
        // what runs it.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any id is reported as set without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((IncludeShoppingListDetailContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(IncludeShoppingListDetailContentBinding included, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records that the included binding changed, so hasPendingBindings
                        // turns true and a later executeBindings runs it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits without testing them, since the only work in this pass is running
            // the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
