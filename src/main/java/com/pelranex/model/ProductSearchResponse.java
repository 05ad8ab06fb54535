/*
 * Read accessors for a product search result: offset, total count, products and facets.
 */
package com.pelranex.model;

import java.util.List;

public interface ProductSearchResponse {
    int startIndex();
    int totalCount();

    List<Product> documents();

    List<Facet> facets();
}
