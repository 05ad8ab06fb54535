/*
 * Declares one PropertyField per model property, each pairing a field name with its getter name,
 * setter name and value type. TextInputViewModelBase uses these constants as keys for getField and
 * updateField, and the list passes all five to the base meta class.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextInputViewModelMeta extends SCRATCHBaseModelMeta<TextInputViewModelBase> {
    public static final PropertyField<TextFieldViewModel> textField = new PropertyField<>("textField", "getTextField", "setTextField", TextFieldViewModel.class);
    public static final PropertyField<ButtonViewModel> clearButton = new PropertyField<>("clearButton", "getClearButton", "setClearButton", ButtonViewModel.class);
    public static final PropertyField<String> text = new PropertyField<>("text", "getText", "setText", String.class);
    /**
     * The getter name is "isEnabled" rather than "getIsEnabled", matching the accessor actually
     * declared on the model; the same holds for isHidden.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Wrapped as unmodifiable, so the set of properties handed to the base meta cannot be changed
     * at runtime.
     */
    public static final List<? extends PropertyField> propertyFields =
        Collections.unmodifiableList(Arrays.asList(
            textField, clearButton, text, isEnabled, isHidden
            ));

    public TextInputViewModelMeta(TextInputViewModelBase model, boolean create, boolean propagateExceptions) {
        super(model, create, propagateExceptions, propertyFields);
    }
}
