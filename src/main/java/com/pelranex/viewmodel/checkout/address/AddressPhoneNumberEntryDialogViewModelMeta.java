/*
 * Describes the dialog view model's six fields for the SCRATCH model machinery. Each PropertyField
 * records a field name, a getter name, a setter name and a value type. propertyFields lists all of
 * them and is handed to the base-class constructor.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddressPhoneNumberEntryDialogViewModelMeta extends SCRATCHBaseModelMeta<AddressPhoneNumberEntryDialogViewModelBase> {

    /**
     * The getter and setter strings name methods on AddressPhoneNumberEntryDialogViewModelBase, so
     * renaming one of those methods means changing the string here too. The two Boolean fields use
     * isLoading and isBlockingLoading as their getter names.
     */
    public static final PropertyField<ButtonViewModel> closeButton
            = new PropertyField<>("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);

    public static final PropertyField<FocusableTextFieldViewModel> textField
            = new PropertyField<>("textField", "getTextField", "setTextField", FocusableTextFieldViewModel.class);

    public static final PropertyField<ButtonViewModel> addPhoneNumberButton
            = new PropertyField<>("addPhoneNumberButton", "getAddPhoneNumberButton", "setAddPhoneNumberButton", ButtonViewModel.class);

    public static final PropertyField<String> title
            = new PropertyField<>("title", "getTitle", "setTitle", String.class);

    public static final PropertyField<Boolean> isLoading
            = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);

    public static final PropertyField<Boolean> isBlockingLoading
            = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    /**
     * Unmodifiable, and in the same order as the constants above. A new field has to be added both
     * as a constant and to this list.
     */
    public static final List<? extends PropertyField> propertyFields
            = Collections.unmodifiableList(Arrays.asList(
            closeButton,
            textField,
            addPhoneNumberButton,
            title,
            isLoading,
            isBlockingLoading
    ));

    public AddressPhoneNumberEntryDialogViewModelMeta(AddressPhoneNumberEntryDialogViewModelBase modelInstance, boolean supportsModificationTracking, boolean supportsObservation) {
        super(modelInstance, supportsModificationTracking, supportsObservation, propertyFields);
    }

}
