/*
 * Lists the three ProductPriceRequestImpl properties for the model meta base class, each given by
 * strings matching its field, accessor and setter names plus a value type, and passes them on as
 * one fixed list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductPriceRequestMeta extends SCRATCHBaseModelMeta<ProductPriceRequestImpl> {
    /**
     * The type token is the raw List.class, since a class literal cannot carry the String element
     * type.
     */
    public final static SCRATCHModelProperty<List<String>> productIds   = new SCRATCHModelProperty<>("productIds", "productIds", "setProductIds", List.class);
    public final static SCRATCHModelProperty<String> scopeId                   = new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", String.class);
    public final static SCRATCHModelProperty<String> effectiveDate                   = new SCRATCHModelProperty<>("effectiveDate", "effectiveDate", "setEffectiveDate", String.class);

    /**
     * Unmodifiable, and in field declaration order.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        ProductPriceRequestMeta.productIds,
        ProductPriceRequestMeta.scopeId,
        ProductPriceRequestMeta.effectiveDate
    ));

    public ProductPriceRequestMeta(ProductPriceRequestImpl modelClass, boolean changesTracked, boolean changesAllowed) {
        super(modelClass, changesTracked, changesAllowed, propertyFields);
    }
}
