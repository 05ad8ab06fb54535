/*
 * Fills the validity-period views. The constructor maps nine slots, passes eight views to the
 * superclass and schedules a bind. executeBindings then crops the icon background to a circle and
 * sets localized texts on the note, the save button and the title. The binding has no variables or
 * observed fields, so only invalidateAll sets bit 0 of mDirtyFlags, and these writes repeat only
 * after that call.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ViewValidityPeriodBindingImpl extends ViewValidityPeriodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views found by id, at slots 5 to 8; slots 1 to 4 hold the tagged title, save
        // button, note and icon background, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.current_promotional_period_checkbox, 6);
        sViewsWithIds.put(R.id.upcoming_promotional_period_checkbox, 7);
        sViewsWithIds.put(R.id.icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewValidityPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewValidityPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            );
        // Only the views located by tag, plus the root, have their tags cleared.
        this.iconBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteLabel.setTag(null);
        this.savePromotionalPeriodButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with bit 0, so the first rebind applies the crop and
        // the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
        // Every id is reported as set, though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so an invalidateAll that arrives during the bind is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1l) != 0) {

            // Each write below targets a different view, so they do not depend on one another; all
            // four run on each full bind.
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindCropView(this.iconBackground, com.dralanor.scratch.viewmodel.android.ViewCrop.CIRCLE);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteLabel, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SHOPPING_PERIOD_NOTE));
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savePromotionalPeriodButton, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SAVE));
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SHOPPING_PERIOD_TITLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): null
    flag mapping end*/
}
