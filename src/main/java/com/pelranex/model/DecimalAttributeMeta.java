/*
 * Describes the two properties of DecimalAttributeImpl for the base model metadata class. value is
 * declared with the boxed Double class, while the field and setter use a primitive double.
 * propertyFields hands value and then type to the base constructor, together with the target and
 * both flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DecimalAttributeMeta
        extends SCRATCHBaseModelMeta<DecimalAttributeImpl> {

    public final static SCRATCHModelProperty<Double> value = new SCRATCHModelProperty<Double>(
            "value", "value", "setValue", Double.class);

    public final static SCRATCHModelProperty<String> type = new SCRATCHModelProperty<String>(
            "type", "type", "setType", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(value, type));

    public DecimalAttributeMeta(DecimalAttributeImpl target, boolean trackChanges, boolean lazilyInitializeChildModels) {
        super(target, trackChanges, lazilyInitializeChildModels, propertyFields);
    }

}
