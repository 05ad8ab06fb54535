/*
 * Gives typed access to seven views of the view_payment_new_card layout: two image views, a
 * Material TextInputLayout and four TextInputEditText fields. It also creates the binding by
 * inflating or binding that layout. No data variables are declared, so callers read and write the
 * inputs only through these public fields. The overloads that take no component pass the library's
 * default component to inflateInternal or bind with this layout id, and the others hand on the
 * component given.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_payment_new_card layout: one field for each view with an id, in name order.
 */
public abstract class ViewPaymentNewCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and assigned once in the constructor, like every view field here.
     */
    @NonNull
    public final android.widget.ImageView cardCompanyLogo;
    /**
     * An ImageView like cardCompanyLogo; the binding sets no image or listener on it.
     */
    @NonNull
    public final android.widget.ImageView cvvHelp;
    /**
     * The only TextInputLayout field; Material's TextInputLayout can show a hint and an error
     * under its edit text, and the other inputs have no wrapper exposed here.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout expirationDateInputLayout;
    /**
     * TextInputEditText is an EditText, so getText() returns an Editable that callers must convert
     * to a String themselves.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputCardHolderName;
    /**
     * Read and written only through this field, as the binding has no variable or listener for it.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputCardNumber;
    /**
     * Same handling as inputCardNumber: no variable or listener of the binding touches it.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputCvv;
    /**
     * Set once in the constructor from the mapped view, like the other inputs.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputExpirationDate;


    /**
     * Parameters come in field name order; any subclass must pass the mapped views in exactly this
     * order, as they share types and a mix-up would not fail a cast.
     */
    protected ViewPaymentNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cardCompanyLogo
        , android.widget.ImageView cvvHelp
        , com.google.android.material.textfield.TextInputLayout expirationDateInputLayout
        , com.google.android.material.textfield.TextInputEditText inputCardHolderName
        , com.google.android.material.textfield.TextInputEditText inputCardNumber
        , com.google.android.material.textfield.TextInputEditText inputCvv
        , com.google.android.material.textfield.TextInputEditText inputExpirationDate
    ) {
        // Builds the library state for this root and the given count of observed fields before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCompanyLogo = cardCompanyLogo;
        this.cvvHelp = cvvHelp;
        this.expirationDateInputLayout = expirationDateInputLayout;
        this.inputCardHolderName = inputCardHolderName;
        this.inputCardNumber = inputCardNumber;
        this.inputCvv = inputCvv;
        this.inputExpirationDate = inputExpirationDate;
    }

    @NonNull
    public static ViewPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout parameters unless attachToRoot is true, in which case the card
        // view is added to it.
        return ViewDataBinding.<ViewPaymentNewCardBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_new_card, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and creates a detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller must place getRoot() in a view group.
        return ViewDataBinding.<ViewPaymentNewCardBinding>inflateInternal(inflater, com.pelranex.R.layout.view_payment_new_card, null, false, component);
    }
    public static ViewPaymentNewCardBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPaymentNewCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a view_payment_new_card layout.
        return (ViewPaymentNewCardBinding)bind(component, view, com.pelranex.R.layout.view_payment_new_card);
    }
}
