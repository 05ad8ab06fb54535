/*
 * Describes the two properties of DateAttributeImpl for the base model metadata class. Each
 * SCRATCHModelProperty pairs a property name with its getter name, setter name and value class.
 * propertyFields passes them to the base constructor in the order value, type, together with the
 * target and the two flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DateAttributeMeta
        extends SCRATCHBaseModelMeta<DateAttributeImpl> {

    public final static SCRATCHModelProperty<String> value = new SCRATCHModelProperty<String>(
            "value", "value", "setValue", String.class);

    public final static SCRATCHModelProperty<String> type = new SCRATCHModelProperty<String>(
            "type", "type", "setType", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(value, type));

    public DateAttributeMeta(DateAttributeImpl target, boolean trackChanges, boolean lazilyInitializeChildModels) {
        super(target, trackChanges, lazilyInitializeChildModels, propertyFields);
    }

}
