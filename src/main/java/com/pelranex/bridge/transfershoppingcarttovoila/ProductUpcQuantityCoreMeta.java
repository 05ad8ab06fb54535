/*
 * Describes the two properties of ProductUpcQuantityCoreImpl with their names, getters, setters
 * and types, and passes them in that order to the base meta class with the instance and its flags.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductUpcQuantityCoreMeta extends SCRATCHBaseModelMeta<ProductUpcQuantityCoreImpl>
{
    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<>("upc", "getUpc", "setUpc", String.class);
    /**
     * Typed as Integer, the boxed form of the model's primitive int quantity.
     */
    public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<>("quantity", "getQuantity", "setQuantity", Integer.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(upc, quantity));

    public ProductUpcQuantityCoreMeta(ProductUpcQuantityCoreImpl self, boolean mutable, boolean nonnull)
    {
        super(self, mutable, nonnull, propertyFields);
    }
}
