/*
 * Describes ProductByUPCResponseImpl with one property, product, whose strings match the product()
 * accessor and the setProduct setter on that class. The one-element list goes to
 * SCRATCHBaseModelMeta together with the model and the nulls-included and compressed flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductByUPCResponseMeta extends SCRATCHBaseModelMeta<ProductByUPCResponseImpl> {

    public static final SCRATCHModelProperty<ProductDetail> product = new SCRATCHModelProperty<>("product", "product", "setProduct", ProductDetail.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        product
    ));

    public ProductByUPCResponseMeta(ProductByUPCResponseImpl model, boolean nullsIncluded, boolean compressed) {
        super(model, nullsIncluded, compressed, propertyFields);
    }
}
