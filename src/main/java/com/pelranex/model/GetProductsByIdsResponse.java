/*
 * A read-only shape of a products-by-IDs response: a list of product summaries, each with an ID
 * and a property bag holding a raw SKU.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface GetProductsByIdsResponse {

    public interface ProductSummary extends Serializable {
        String id();

        interface ProductPropertyBag extends Serializable {
            String rawSku();
        }

        ProductPropertyBag propertyBag();
    }

    List<ProductSummary> products();
}
