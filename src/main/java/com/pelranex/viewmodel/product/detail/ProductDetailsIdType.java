/*
 * Maps a route's id-type string to the kind of identifier the detail provider fetches by. from
 * compares each constant's key in declaration order and returns null when none matches, including
 * for null input, because the key is the receiver of equals.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.core.entity.SCRATCHKeyType;

import javax.annotation.Nullable;

public enum ProductDetailsIdType implements SCRATCHKeyType {
    PRODUCT_ID("product_id"),
    UPC_CODE("upc_code");

    private final String key;

    ProductDetailsIdType(String key) {
        this.key = key;
    }

    @Nullable
    public static ProductDetailsIdType from(String key) {
        for (ProductDetailsIdType value : ProductDetailsIdType.values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }

        return null;
    }

    @Override
    public String getKey() {
        return key;
    }
}
