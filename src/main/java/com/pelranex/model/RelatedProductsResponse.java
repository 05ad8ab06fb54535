package com.pelranex.model;

import java.util.List;

/**
 * Model object representing a {@code RelatedProductsResponse}.
 */
public interface RelatedProductsResponse {

    /**
     * May be null when the response has no products.
     */
    List<Product> products();
}
