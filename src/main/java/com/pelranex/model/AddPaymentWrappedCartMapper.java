/*
 * Supplies "cart" as the wrapper key for the mapping inherited from WrappedCartMapper.
 */
package com.pelranex.model;

public class AddPaymentWrappedCartMapper extends WrappedCartMapper {
    @Override
    public String wrapperKey() {
        return "cart";
    }
}
