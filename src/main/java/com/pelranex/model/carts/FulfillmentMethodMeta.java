/*
 * Describes the eight properties of FulfillmentMethodImpl to the SCRATCH model metadata base
 * class. Each property is given as a property name, a getter name, a setter name and a value
 * class, all matching the Impl's method names. The constructor passes the model object, its two
 * notification flags and the shared propertyFields list to the base class.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.LocalizableString;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FulfillmentMethodMeta extends SCRATCHBaseModelMeta<FulfillmentMethodImpl> {
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", LocalizableString.class);
    public static final SCRATCHModelProperty<String> shippingProviderId = new SCRATCHModelProperty<>("shippingProviderId", "shippingProviderId", "setShippingProviderId", String.class);
    /**
     * cost is a primitive double in the Impl, but the property uses Double.class because a generic
     * type argument cannot be primitive. isAvailable uses Boolean.class for the same reason.
     */
    public static final SCRATCHModelProperty<Double> cost = new SCRATCHModelProperty<>("cost", "cost", "setCost", Double.class);
    public static final SCRATCHModelProperty<String> shipmentId = new SCRATCHModelProperty<>("shipmentId", "shipmentId", "setShipmentId", String.class);
    /**
     * The getter is named isAvailable itself, and the setter is setIsAvailable, both as
     * FulfillmentMethodImpl declares them.
     */
    public static final SCRATCHModelProperty<Boolean> isAvailable = new SCRATCHModelProperty<>("isAvailable", "isAvailable", "setIsAvailable", Boolean.class);
    public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<>("type", "type", "setType", String.class);

    /**
     * Unmodifiable, and ordered as the Impl declares its fields.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            id,
            name,
            displayName,
            shippingProviderId,
            cost,
            shipmentId,
            isAvailable,
            type
    ));

    public FulfillmentMethodMeta(FulfillmentMethodImpl modelObject, boolean autoNotify, boolean allowEmptyNotify) {
        super(modelObject, autoNotify, allowEmptyNotify, propertyFields);
    }
}
