/*
 * Registers products as the only described property of RelatedProductsResponseImpl and passes it
 * to the generic model base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RelatedProductsResponseMeta extends SCRATCHBaseModelMeta<RelatedProductsResponseImpl> {

    /**
     * Names the property, its getter and its setter as in RelatedProductsResponseImpl; the raw
     * List.class is used since a class literal cannot carry the element type.
     */
    public static final SCRATCHModelProperty<List<Product>> products = new SCRATCHModelProperty<>("products", "products", "setProducts", List.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.<SCRATCHModelProperty>asList(
            products
    ));

    public RelatedProductsResponseMeta(RelatedProductsResponseImpl instance,
                                       boolean useSnakeCase,
                                       boolean useUnknownProperties) {
        super(instance, useSnakeCase, useUnknownProperties, propertyFields);
    }

}
