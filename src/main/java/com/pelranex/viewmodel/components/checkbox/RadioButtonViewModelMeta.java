/*
 * Describes the six observable properties of a radio button view model as typed PropertyField
 * constants. Each constant pairs a field name with accessor method names and a value class, and
 * the ordered list of them is handed to the SCRATCHBaseModelMeta superclass along with a
 * RadioButtonViewModelBase instance and two flags.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RadioButtonViewModelMeta extends SCRATCHBaseModelMeta<RadioButtonViewModelBase> {
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<Boolean> isChecked = new PropertyField<>("isChecked", "isChecked", "setIsChecked", Boolean.class);
    public static final PropertyField<Action> tap = new PropertyField<>("tap", "getTap", "setTap", Action.class);
    public static final PropertyField<Boolean> containsHtml = new PropertyField<>("containsHtml", "containsHtml", "setContainsHtml", Boolean.class);
    public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    
    /**
     * This is a fixed, read-only list of all six fields in declaration order. The constructor
     * passes this same list for every instance, so a new property must be both declared as a
     * constant and listed here.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        title,
        isChecked,
        tap,
        containsHtml,
        isEnabled,
        isHidden
    ));
    
    public RadioButtonViewModelMeta(RadioButtonViewModelBase base, boolean nonnull, boolean defaultValuesApplied) {
        super(base, nonnull, defaultValuesApplied, propertyFields);
    }
}
