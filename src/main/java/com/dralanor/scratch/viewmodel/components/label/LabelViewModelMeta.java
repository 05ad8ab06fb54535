/*
 * Declares the field keys LabelViewModelBase reads and writes through; each PropertyField pairs a
 * field name with its getter name, setter name and value type. propertyFields holds all three keys
 * in a fixed, unmodifiable order and is handed to SCRATCHBaseModelMeta with the two strategy
 * flags.
 */
package com.dralanor.scratch.viewmodel.components.label;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LabelViewModelMeta extends SCRATCHBaseModelMeta<LabelViewModelBase> {
    public static final PropertyField<String> text =
        new PropertyField<String>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor =
        new PropertyField<Color>("textColor", "getTextColor", "setTextColor", Color.class);
    /**
     * The getter name is "isHidden" rather than "getIsHidden", matching the Boolean accessor on
     * the base class.
     */
    public static final PropertyField<Boolean> isHidden =
        new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);


    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(text, textColor, isHidden));

    public LabelViewModelMeta(final LabelViewModelBase model, final boolean ignoreTransients, final boolean immutableStrategy) {
        super(model, ignoreTransients, immutableStrategy, propertyFields);
    }
}
