/*
 * Concrete binding for the pickup details form. It maps fifteen slots of the inflated tree to the
 * fields and keeps the root ConstraintLayout privately. On the first binding pass it writes
 * localized hints into the four TextInputLayout containers and sets the localized title. Nothing
 * is observed and no variables exist, so one dirty bit, 0x1, covers the whole update.
 * invalidateAll sets that bit and requests a rebind, and executeBindings clears it under the
 * object's lock before applying the strings.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.core.LocalizedString;

public class ViewPickupDetailBindingImpl extends ViewPickupDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 5 (the root, the title and the four containers) are reached through binding
        // tags, and slots 6 to 14 by view id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelranex.R.id.stroke, 6);
        sViewsWithIds.put(com.pelranex.R.id.firstNameInput, 7);
        sViewsWithIds.put(com.pelranex.R.id.firstNameDots, 8);
        sViewsWithIds.put(com.pelranex.R.id.lastNameInput, 9);
        sViewsWithIds.put(com.pelranex.R.id.lastNameDots, 10);
        sViewsWithIds.put(com.pelranex.R.id.emailInput, 11);
        sViewsWithIds.put(com.pelranex.R.id.emailDots, 12);
        sViewsWithIds.put(com.pelranex.R.id.phoneInput, 13);
        sViewsWithIds.put(com.pelranex.R.id.phoneDots, 14);
    }
    /**
     * The base class has no public field for the root, so it is kept here only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Takes a single root view rather than the View array the other Impl constructors here accept.
     * mapBindings fills fifteen slots.
     */
    public ViewPickupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewPickupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 1 is the title; 2, 3, 4 and 5 are the first name, last name, email and phone
        // containers; 6 is the stroke. The pairs 7/8, 9/10, 11/12 and 13/14 are input/dots for
        // first name, last name, email and phone.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.view.View) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-found views have their tags cleared; views found by id are left as they
        // are.
        this.emailContainer.setTag(null);
        this.firstNameContainer.setTag(null);
        this.lastNameContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 before any binding runs.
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
        // Returns true for any id and stores nothing; this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps a concurrent invalidateAll
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The hints go on the containers. The phone field reuses the address phone number
            // string, and the title uses the checkout pickup details string.
            this.emailContainer.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.USER_PROFILE_EMAIL));
            this.firstNameContainer.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.USER_PROFILE_FIRST_NAME));
            this.lastNameContainer.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.USER_PROFILE_LAST_NAME));
            this.phoneContainer.setHint(com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.USER_PROFILE_ADDRESS_PHONE_NUMBER));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(LocalizedString.CHECKOUT_PICKUP_DETAILS_TITLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
