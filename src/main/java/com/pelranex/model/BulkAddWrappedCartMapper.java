/*
 * Specializes WrappedCartMapper by supplying "updatedCart" as its wrapper key, the same key
 * BulkAddToCartResponseMapper reads.
 */
package com.pelranex.model;

public class BulkAddWrappedCartMapper extends WrappedCartMapper {

    @Override
    public String wrapperKey() {
        return "updatedCart";
    }

}
