/*
 * Describes the switch view model's fields for SCRATCHBaseModelMeta. Each PropertyField's strings
 * match the field name and the getter and setter names in SwitchViewModelBase, and the constructor
 * passes the list of all three, with the wrapped model and two flags, to the superclass.
 */
package com.dralanor.scratch.viewmodel.components.control.toggleswitch;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SwitchViewModelMeta extends SCRATCHBaseModelMeta<SwitchViewModelBase> {
    public static final PropertyField<Boolean> isOn = new PropertyField<Boolean>("isOn", "isOn", "setIsOn", Boolean.class);
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Unmodifiable and ordered isOn, isEnabled, isHidden. It must stay below the three constants
     * because static initializers run in textual order.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(isOn, isEnabled, isHidden));

    public SwitchViewModelMeta(SwitchViewModelBase object, boolean includeModelTypeInToString, boolean useMetaNameAsAlias) {
        super(object, includeModelTypeInToString, useMetaNameAsAlias, propertyFields);
    }
}
