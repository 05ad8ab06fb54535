/*
 * Describes the two model properties of ProductPriceResponseImpl, productId and
 * productPriceEntries, to the SCRATCH model base class. Each property carries a name, an accessor
 * name, a setter name and a value type. The constructor passes the model, its mutability and
 * validation flags, and this fixed property list to the base.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductPriceResponseMeta extends SCRATCHBaseModelMeta<ProductPriceResponseImpl> {
    public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<>("productId", "productId", "setProductId", String.class);
    /**
     * The double cast is needed because Java has no class literal for List<ProductPriceEntry>, so
     * the erased List.class is used as the value type.
     */
    public static final SCRATCHModelProperty<List<ProductPriceEntry>> productPriceEntries = new SCRATCHModelProperty<>("productPriceEntries", "productPriceEntries", "setProductPriceEntries", (Class<List<ProductPriceEntry>>) (Object) List.class);

    /**
     * Built once and shared by every instance; it is read-only and lists productId before
     * productPriceEntries.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            productId,
            productPriceEntries
    ));

    public ProductPriceResponseMeta(final ProductPriceResponseImpl model, final boolean isImmutable, final boolean isValidationEnabled) {
        super(model, isImmutable, isValidationEnabled, propertyFields);
    }
}
