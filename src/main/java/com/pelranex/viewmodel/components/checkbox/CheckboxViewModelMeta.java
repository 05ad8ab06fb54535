/*
 * Declares the property descriptors for a checkbox view model: six PropertyField constants, each
 * pairing a property name with its getter name, setter name and value type. The constants are
 * gathered into one fixed-order list, and every meta instance passes that same list to
 * SCRATCHBaseModelMeta together with the target object and the two update flags.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CheckboxViewModelMeta extends SCRATCHBaseModelMeta<CheckboxViewModelBase> {

    public static final  PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final  PropertyField<Boolean> isChecked = new PropertyField<>("isChecked", "isChecked", "setIsChecked", Boolean.class);
    public static final  PropertyField<Action> tap = new PropertyField<>("tap", "getTap", "setTap", Action.class);
    public static final  PropertyField<Boolean> containsHtml = new PropertyField<>("containsHtml", "containsHtml", "setContainsHtml", Boolean.class);
    public static final  PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final  PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Wrapped as unmodifiable so that no caller can add, remove or reorder descriptors in the list
     * that all meta instances share.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            isChecked,
            tap,
            containsHtml,
            isEnabled,
            isHidden
    ));

    public CheckboxViewModelMeta(CheckboxViewModelBase object, boolean checkUpdateAllowed, boolean isUpdateOfTypeAllowed) {
        super(object, checkUpdateAllowed, isUpdateOfTypeAllowed, propertyFields);
    }
}
