/*
 * Describes the three string properties of CreateCartPaymentRequestImpl to the SCRATCH model
 * metadata base class. Each property is given as a property name, a getter name, a setter name and
 * a value class, and these match the Impl's methods. The constructor passes the model object, its
 * two notification flags and the shared propertyFields list to the base class.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateCartPaymentRequestMeta extends SCRATCHBaseModelMeta<CreateCartPaymentRequestImpl> {
    public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<>("customerId", "customerId", "setCustomerId", String.class);
    public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<>("cartName", "cartName", "setCartName", String.class);
    public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", String.class);

    /**
     * Unmodifiable, and ordered as the Impl declares its fields.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            customerId,
            cartName,
            scopeId
    ));

    public CreateCartPaymentRequestMeta(CreateCartPaymentRequestImpl modelObject, boolean autoNotify, boolean allowEmptyNotify) {
        super(modelObject, autoNotify, allowEmptyNotify, propertyFields);
    }
}
