/*
 * Describes PaymentProvider's two properties for the SCRATCH model base class, which receives them
 * through the constructor in the order listed.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Generated Meta for PaymentProvider.
 *
 */
public class PaymentProviderMeta extends SCRATCHBaseModelMeta<PaymentProviderImpl> {
    /**
     * Each entry gives the property name, then the accessor and setter names on
     * PaymentProviderImpl, then the value type.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);

    @SuppressWarnings("unchecked")
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        PaymentProviderMeta.id,
        PaymentProviderMeta.name
    ));

    public PaymentProviderMeta(PaymentProviderImpl modelObject, boolean mutable, boolean empty) {
        super(modelObject, mutable, empty, PaymentProviderMeta.propertyFields);
    }
}
