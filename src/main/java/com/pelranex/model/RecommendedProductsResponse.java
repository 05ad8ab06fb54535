package com.pelranex.model;

import java.util.List;

/**
 * Model object representing a {@code RecommendedProductsResponse}.
 */
public interface RecommendedProductsResponse {

    /**
     * May be null when the JSON has no products array.
     */
    List<Product> products();
}
