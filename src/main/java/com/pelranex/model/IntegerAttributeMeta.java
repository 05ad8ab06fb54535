/*
 * Lists the value and type properties of IntegerAttributeImpl for SCRATCHBaseModelMeta, with
 * getter and setter names matching value(), setValue, type() and setType.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public class IntegerAttributeMeta extends SCRATCHBaseModelMeta<IntegerAttributeImpl>
{
    /**
     * Integer.class stands for the primitive int field because the property's type parameter must
     * be a reference type.
     */
    public static final SCRATCHModelProperty<Integer> value = new SCRATCHModelProperty<>("value", "value", "setValue", Integer.class);
    public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<>("type", "type", "setType", String.class);

    /**
     * Fixed order, value then type, passed unchanged to the base constructor.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            value,type));

    public IntegerAttributeMeta(final IntegerAttributeImpl model, final boolean setValuesNull, final boolean nullOnNoValue)
    {
        super(model, setValuesNull, nullOnNoValue, propertyFields);
    }
}
