/*
 * Binds the promo content layout, whose top level has several root views. Construction therefore
 * maps all twelve bound views from an array of roots and uses the first root as the binding root.
 * Besides the eleven public fields it keeps promoEntryInfo, a text view with no public field. One
 * dirty bit drives everything: invalidateAll sets it, and executeBindings reads and clears it,
 * then fills four texts from localized strings (the entry info, the apply button label, the entry
 * field hint and the title).
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemShoppingListDetailPromoContentBindingImpl extends ItemShoppingListDetailPromoContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view is found through its binding tag, so neither an id table nor includes
        // are needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView promoEntryInfo;
    private long mDirtyFlags = -1L;

    public ItemShoppingListDetailPromoContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] roots) {
        // Twelve slots: 0 title, 1 info button, 2 and 3 the strokes, 4 the expandable info, 5 the
        // entry info text, 6 the code field, 7 apply, 8 and 9 the applied code texts, 10 cancel,
        // 11 the progress bar.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ItemShoppingListDetailPromoContentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
            , (android.widget.TextView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.appliedPromoCode.setTag(null);
        this.appliedPromoCodeDescription.setTag(null);
        this.cancelPromo.setTag(null);
        this.infoButton.setTag(null);
        this.promoEntryInfo = (android.widget.TextView) bindings[5];
        this.promoEntryInfo.setTag(null);
        this.progressBar.setTag(null);
        this.promoApply.setTag(null);
        this.promoCode.setTag(null);
        this.promoInfo.setTag(null);
        this.promoTitle.setTag(null);
        this.stroke.setTag(null);
        this.stroke2.setTag(null);
        // Stores this binding as the tag of each root view, not only of roots[0].
        setRootTag(roots);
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so an invalidate that
            // arrives during the update sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localized texts are only set on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoEntryInfo, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.PROMOTION_ENTRY_INFO));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoApply, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.ACTION_APPLY));
            this.promoCode.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.PROMOTION_ENTRY_PLACEHOLDER));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.PROMOTION_ENTRY_TITLE));
        }
    }
}
