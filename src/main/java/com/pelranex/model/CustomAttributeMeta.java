/*
 * Lists the single type property of CustomAttributeImpl, with its setter name and String type, for
 * the scratch model metadata base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CustomAttributeMeta extends SCRATCHBaseModelMeta<CustomAttributeImpl> {

    /**
     * Named "type" here, while the JSON form written by CustomAttributeMapper uses the key
     * "__type".
     */
    public static final SCRATCHModelProperty<String> type =
            new SCRATCHModelProperty<String>("type", "type", "setType", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    type
            ));

    public CustomAttributeMeta(CustomAttributeImpl model, boolean shouldValidate, boolean autoEnableFields) {
        super(model, shouldValidate, autoEnableFields, propertyFields);
    }

}
