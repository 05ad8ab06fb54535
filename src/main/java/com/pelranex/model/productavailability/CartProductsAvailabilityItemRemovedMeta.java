/*
 * Describes the three properties of the item-removed model to the SCRATCH meta base class. Each
 * property gives the key, the accessor name and the setter name of
 * CartProductsAvailabilityItemRemovedImpl as strings. propertyFields passes them in this order,
 * together with the instance and the validation and default flags.
 */
package com.pelranex.model.productavailability;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CartProductsAvailabilityItemRemovedMeta extends SCRATCHBaseModelMeta<CartProductsAvailabilityItemRemovedImpl> {

    static public final SCRATCHModelProperty<String> name = new SCRATCHModelProperty("name", "name", "setName", String.class);
    /**
     * The primitive int and double fields are described by their boxed classes, Integer and
     * Double.
     */
    static public final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty("quantity", "quantity", "setQuantity", Integer.class);
    static public final SCRATCHModelProperty<Double> price = new SCRATCHModelProperty("price", "price", "setPrice", Double.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            name, quantity, price
    ));

    public CartProductsAvailabilityItemRemovedMeta(CartProductsAvailabilityItemRemovedImpl instance, boolean validateNullFields, boolean applyDefaults) {
        super(instance, validateNullFields, applyDefaults, propertyFields);
    }
}
