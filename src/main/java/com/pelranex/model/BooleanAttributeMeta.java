/*
 * Describes the two model properties of BooleanAttributeImpl, each given as a property name,
 * getter name, setter name and Java type, and passes that fixed list to the base meta along with
 * the change and dirty flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BooleanAttributeMeta extends SCRATCHBaseModelMeta<BooleanAttributeImpl> {
    public static final SCRATCHModelProperty<Boolean> value = new SCRATCHModelProperty<>("value", "value", "setValue", Boolean.class);
    public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<>("type", "type", "setType", String.class);

    /**
     * Order is value then type; the list is read-only and shared by every meta instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(value, type));

    public BooleanAttributeMeta(BooleanAttributeImpl instance, boolean isChanged, boolean isDirty) {
        super(instance, isChanged, isDirty, propertyFields);
    }
}
