/*
 * Declares the model metadata for BulkAddToCartResponseImpl. Its one property, updatedCart, is
 * typed Cart and records its property name, accessor name and setter name setUpdatedCart. That
 * property is wrapped in an unmodifiable list, which the constructor hands to the base meta class
 * together with its two flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BulkAddToCartResponseMeta extends SCRATCHBaseModelMeta<BulkAddToCartResponseImpl> {
    public static final SCRATCHModelProperty<Cart> updatedCart = new SCRATCHModelProperty<>("updatedCart", "updatedCart", "setUpdatedCart",
            Cart.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(updatedCart));

    public BulkAddToCartResponseMeta(BulkAddToCartResponseImpl model, boolean validateNonnull, boolean generateMetaData) {
        super(model, validateNonnull, generateMetaData, propertyFields);
    }
}
