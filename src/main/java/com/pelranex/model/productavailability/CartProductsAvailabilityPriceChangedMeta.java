/*
 * Describes the three properties of CartProductsAvailabilityPriceChangedImpl to the
 * SCRATCHBaseModelMeta base class. Each property pairs the key "name", "oldPrice" or "newPrice"
 * with the matching accessor and setter names of the Impl and with a value type; the prices use
 * boxed Double for primitive double fields. The constructor passes its instance and both flags to
 * the base together with propertyFields, ordered name, oldPrice, newPrice.
 */
package com.pelranex.model.productavailability;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CartProductsAvailabilityPriceChangedMeta extends SCRATCHBaseModelMeta<CartProductsAvailabilityPriceChangedImpl> {

    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<Double> oldPrice = new SCRATCHModelProperty<>("oldPrice", "oldPrice", "setOldPrice", Double.class);
    public static final SCRATCHModelProperty<Double> newPrice = new SCRATCHModelProperty<>("newPrice", "newPrice", "setNewPrice", Double.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(name, oldPrice, newPrice));

    public CartProductsAvailabilityPriceChangedMeta(CartProductsAvailabilityPriceChangedImpl initialInstance, boolean assignedInstanceOnly, boolean includeNullValues) {
        super(initialInstance, assignedInstanceOnly, includeNullValues, propertyFields);
    }
}
