/*
 * Declares an add-to-cart request with a nested property bag holding a customer note; its three
 * primitive fields can never be null.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface AddProductToCartRequest extends Serializable {
    interface PropertyBag extends Serializable {
        String customerNote();
    }

    String cartName();
    String cultureName();
    boolean giftWrap();
    String id();
    boolean includeCustomProductAttributes();
    String productId();
    PropertyBag propertyBag();
    int quantity();
    String scopeId();
}
