/*
 * Concrete binding for fragment_address_book that maps the root LinearLayout, the text view and
 * the list, and has one constant expression: the text view's localized text. Construction
 * invalidates, which sets bit 0x1 and schedules executeBindings. That pass converts the
 * LocalizedString constant and applies it through TextViewBindingAdapter. The text is applied
 * again only after another invalidateAll, because no variable or observed field sets the bit.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout/fragment_address_book.xml. Views are mapped by their layout and binding tags, the others by
 * id; each included layout is bound to its own binding class.
 */
@SuppressWarnings("unchecked")
public class FragmentAddressBookBindingImpl extends FragmentAddressBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // empty_view goes to slot 1 and rv_address_list to slot 2 of the three-slot bindings
        // array; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.empty_view, 1);
        sViewsWithIds.put(com.pelranex.R.id.rv_address_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public FragmentAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the public fields, while the root stays private in mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found it, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it is what drives the text assignment in
                // executeBindings.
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
        boolean variableSet = true;
        // No id is recognised, so the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidateAll that arrives mid-pass sets
            // the bit again and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label opens the new address form, so it is worded as that form's title.
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: right after construction the flags are 0x1, and 0x1 & 0x1 is non-zero, so
            // the converted string is set; on a pass with flags 0 the text is left as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.PROFILE_ADDRESS_BOOK_NEW_ADDRESS));
        }
    }
}
