/*
 * Lists a string-list attribute's two properties for the base meta class, using
 * StringArrayAttributeImpl's accessor and setter names.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringArrayAttributeMeta extends SCRATCHBaseModelMeta<StringArrayAttributeImpl> {
    /**
     * Erasure allows only the raw List.class as a token, so the String element type lives in the
     * generic argument alone.
     */
    public static final SCRATCHModelProperty<java.util.List<String>> value = new SCRATCHModelProperty<java.util.List<String>>("value", "value", "setValue", java.util.List.class);
    /**
     * Named type here, while the mapper reads and writes this field under the JSON key __type.
     */
    public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<String>("type", "type", "setType", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        value,
        type
    ));

    public StringArrayAttributeMeta(StringArrayAttributeImpl model, boolean locked, boolean includeUnknownFields) {
        super(model, locked, includeUnknownFields, propertyFields);
    }
}
