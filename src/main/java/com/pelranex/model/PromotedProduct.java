/*
 * Read accessors for a product's SKU and coupon strings.
 */
package com.pelranex.model;

public interface PromotedProduct {
    String sku();
    String coupon();
}
