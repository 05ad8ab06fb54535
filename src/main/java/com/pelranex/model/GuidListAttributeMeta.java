/*
 * Describes the two model properties of GuidListAttributeImpl, value and type, to the
 * SCRATCHBaseModelMeta base, each with its property, getter and setter strings and its class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public class GuidListAttributeMeta extends SCRATCHBaseModelMeta<GuidListAttributeImpl>
{
    /**
     * List.class is raw because a class literal cannot carry the String element type, and the
     * class-level annotation silences the resulting warnings.
     */
    public static final SCRATCHModelProperty<List<String>> value = new SCRATCHModelProperty<>("value", "value", "setValue", List.class);
    public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<>("type", "type", "setType", String.class);

    /**
     * The order, value then type, is the order passed to the base constructor, and the list cannot
     * be changed.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            value,type));

    public GuidListAttributeMeta(final GuidListAttributeImpl model, final boolean setValuesNull, final boolean nullOnNoValue)
    {
        super(model, setValuesNull, nullOnNoValue, propertyFields);
    }
}
