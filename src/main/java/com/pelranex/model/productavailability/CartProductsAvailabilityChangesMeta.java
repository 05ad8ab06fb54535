/*
 * Describes the two list properties of the change model to the SCRATCH meta base class. The base
 * class receives them through propertyFields, together with the instance and the null-validation
 * and default flags.
 */
package com.pelranex.model.productavailability;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CartProductsAvailabilityChangesMeta extends SCRATCHBaseModelMeta<CartProductsAvailabilityChangesImpl> {

    /**
     * The second and third strings must match the accessor and setter names in
     * CartProductsAvailabilityChangesImpl, so renaming either method means updating them. The raw
     * List class records no element type.
     */
    static public final SCRATCHModelProperty<List<CartProductsAvailabilityItemRemoved>> itemsRemoved = new SCRATCHModelProperty("itemsRemoved", "itemsRemoved", "setItemsRemoved", List.class);
    static public final SCRATCHModelProperty<List<CartProductsAvailabilityPriceChanged>> priceChanged = new SCRATCHModelProperty("priceChanged", "priceChanged", "setPriceChanged", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            itemsRemoved, priceChanged
    ));

    public CartProductsAvailabilityChangesMeta(CartProductsAvailabilityChangesImpl instance, boolean validateNullFields, boolean applyDefaults) {
        super(instance, validateNullFields, applyDefaults, propertyFields);
    }
}
