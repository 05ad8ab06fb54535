/*
 * Declares the single property descriptor of RecommendedProductsResponseImpl, products, and passes
 * it in a one-element propertyFields list to SCRATCHBaseModelMeta. The list property uses the raw
 * List.class because a class literal cannot carry the Product element type.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//CHECKSTYLE.OFF: LineLength
/**
 * Meta-data for {@link RecommendedProductsResponse} objects.
 */
public class RecommendedProductsResponseMeta extends SCRATCHBaseModelMeta<RecommendedProductsResponseImpl> {
    public static final SCRATCHModelProperty<List<Product>> products =
            new SCRATCHModelProperty<>("products", "products", "setProducts", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(
                    products
            ));

    public RecommendedProductsResponseMeta(RecommendedProductsResponseImpl object, boolean copy, boolean validateNonnullFields) {
        super(object, copy, validateNonnullFields, propertyFields);
    }

}
//CHECKSTYLE.ON: LineLength
