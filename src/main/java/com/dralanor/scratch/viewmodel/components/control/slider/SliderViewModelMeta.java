/*
 * Describes the five slider fields to the shared model metadata base class. Each PropertyField
 * pairs a field name with its getter name, setter name and value type, and SliderViewModelBase
 * uses these constants as keys for every get, update and transaction put.
 */
package com.dralanor.scratch.viewmodel.components.control.slider;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SliderViewModelMeta extends SCRATCHBaseModelMeta<SliderViewModelBase> {

    public static final PropertyField<Integer> value = new PropertyField<>("value", "getValue",
            "setValue", Integer.class);
    public static final PropertyField<Integer> minimumValue = new PropertyField<>("minimumValue", "getMinimumValue",
            "setMinimumValue", Integer.class);
    public static final PropertyField<Integer> maximumValue = new PropertyField<>("maximumValue", "getMaximumValue",
            "setMaximumValue", Integer.class);
    public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled",
            "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden",
            "setIsHidden", Boolean.class);

    /**
     * Fixed, unmodifiable list of all five fields, handed to the base class by every
     * SliderViewModelMeta constructor.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            value,
            minimumValue,
            maximumValue,
            isEnabled, isHidden
    ));

    /**
     * The target and both flags are passed through unchanged alongside propertyFields.
     */
    public SliderViewModelMeta(SliderViewModelBase target, boolean observable, boolean validateFieldsEnabled) {
        super(target, observable, validateFieldsEnabled, propertyFields);
    }
}
