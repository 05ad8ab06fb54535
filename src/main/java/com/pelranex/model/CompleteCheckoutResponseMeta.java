/*
 * Lists the properties of CompleteCheckoutResponseImpl for the scratch model metadata base class,
 * here only order, named with its setter setOrder and type Order.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompleteCheckoutResponseMeta extends SCRATCHBaseModelMeta<CompleteCheckoutResponseImpl> {

    public static final SCRATCHModelProperty<Order> order =
            new SCRATCHModelProperty<>("order", "order", "setOrder", Order.class);

    /**
     * Only this list reaches the base constructor, so a new property must be added here as well as
     * declared above.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    order
            ));

    public CompleteCheckoutResponseMeta(CompleteCheckoutResponseImpl model, boolean shouldValidate, boolean autoEnableFields) {
        super(model, shouldValidate, autoEnableFields, propertyFields);
    }

}
