/*
 * Describes the six properties of a product basic-data model as SCRATCHModelProperty constants and
 * hands their fixed list to SCRATCHBaseModelMeta. The base class also receives the model instance
 * and the nulls-included and compressed flags when the meta is constructed.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductBasicDataMeta extends SCRATCHBaseModelMeta<ProductBasicDataImpl> {

    /**
     * The three strings follow the same pattern as the other meta classes here: the property name
     * twice, then the setter name. They are plain strings, so the compiler does not tie them to
     * ProductBasicDataImpl.
     */
    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<>("upc", "upc", "setUpc", String.class);
    public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<>("rawSku", "rawSku", "setRawSku", String.class);
    public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<>("quantity", "quantity", "setQuantity", Integer.class);
    public static final SCRATCHModelProperty<Double> unitPrice = new SCRATCHModelProperty<>("unitPrice", "unitPrice", "setUnitPrice", Double.class);
    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);
    public static final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>("imageUrl", "imageUrl", "setImageUrl", String.class);

    /**
     * The base class receives the properties in this order. The wildcard element type lets String,
     * Integer and Double properties share one unmodifiable list.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        upc,
        rawSku,
        quantity,
        unitPrice,
        displayName,
        imageUrl
    ));

    public ProductBasicDataMeta(ProductBasicDataImpl model, boolean nullsIncluded, boolean compressed) {
        super(model, nullsIncluded, compressed, propertyFields);
    }
}
