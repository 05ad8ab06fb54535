/*
 * Model-meta description of BasicMealPlannerResponseImpl: two properties, statusCode and
 * exception, each naming its accessor, its setter and its value type, collected into an
 * unmodifiable list for the base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BasicMealPlannerResponseMeta extends SCRATCHBaseModelMeta<BasicMealPlannerResponseImpl> {
    /**
     * The primitive int field is described with the boxed Integer.class.
     */
    public static final SCRATCHModelProperty<Integer> statusCode = new SCRATCHModelProperty<Integer>("statusCode", "statusCode", "setStatusCode", Integer.class);
    public static final SCRATCHModelProperty<String> exception = new SCRATCHModelProperty<String>("exception", "exception", "setException", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            statusCode,
            exception
    ));

    public BasicMealPlannerResponseMeta(BasicMealPlannerResponseImpl proxiedObject, boolean clearOnGet, boolean showHiddenBlanks) {
        super(proxiedObject, clearOnGet, showHiddenBlanks, propertyFields);
    }
}
