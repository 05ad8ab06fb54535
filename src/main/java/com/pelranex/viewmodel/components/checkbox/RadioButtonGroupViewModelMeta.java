/*
 * Declares the descriptors for the group's two properties, the button list and the selected index,
 * and hands them as one unmodifiable list to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RadioButtonGroupViewModelMeta extends SCRATCHBaseModelMeta<RadioButtonGroupViewModelBase> {

    /**
     * The type argument is raw List.class cast to Class, because Java has no class literal for a
     * parameterized List.
     */
    public static final PropertyField<List<RadioButtonViewModel>> radioButtons = new PropertyField<List<RadioButtonViewModel>>("radioButtons", "getRadioButtons", "setRadioButtons", (Class) List.class);
    public static final PropertyField<Integer> selectedIndex = new PropertyField<Integer>("selectedIndex", "getSelectedIndex", "setSelectedIndex", Integer.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        radioButtons,
        selectedIndex
    ));

    public RadioButtonGroupViewModelMeta(RadioButtonGroupViewModelBase object, boolean checkUpdateAllowed, boolean isUpdateOfTypeAllowed) {
        super(object, checkUpdateAllowed, isUpdateOfTypeAllowed, propertyFields);
    }
}
