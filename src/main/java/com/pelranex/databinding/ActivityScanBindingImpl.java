/*
 * Maps the activity_scan view tree onto the fields of ActivityScanBinding and tracks whether a
 * rebind is pending. The constructor walks the tree once into an array indexed by sViewsWithIds,
 * turns the popup's view into its own binding, and then marks everything dirty. The layout has no
 * variables or observed fields, so a rebind only clears the dirty bit and passes the work on to
 * the popup binding.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/activity_scan.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class ActivityScanBindingImpl extends ActivityScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is kept for the root view, so the ids take 1 to 5 and mapBindings is asked for 6
        // slots. A new id needs the next index and a larger count, or bindings[n] would fall
        // outside the array.
        sViewsWithIds.put(com.pelranex.R.id.zxing_barcode_scanner, 1);
        sViewsWithIds.put(com.pelranex.R.id.scan_bg, 2);
        sViewsWithIds.put(com.pelranex.R.id.toolbar, 3);
        sViewsWithIds.put(com.pelranex.R.id.scan_no_auto_focus_warning, 4);
        sViewsWithIds.put(com.pelranex.R.id.success_popup, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (ViewScanSuccessBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[5], bindingComponent)
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.journeyapps.barcodescanner.CompoundBarcodeView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root at index 0, so the tag does not
        // stay on the view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the popup binding, so the popup's own rebind
        // requests are routed through this binding.
        setContainedBinding(this.successPopup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded by the object lock because invalidateAll and executeBindings can
        // run on different threads. The initial -1L sets every bit; after invalidateAll only bit
        // 0x1 is set, and after executeBindings the value is 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        if (successPopup != null) successPopup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (successPopup != null && successPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused and the method always returns
        // false.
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
            // The flags are cleared before the popup binds, so an invalidateAll that arrives
            // during that step leaves 0x1 set and is not lost.
            mDirtyFlags = 0;
        }
        if (successPopup != null) executeBindingsOn(successPopup);
    }
}
