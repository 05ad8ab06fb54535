/*
 * Declares the seven string accessors of a serializable add-comment response.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface AddCommentToProductResponse extends Serializable {

    String comment();

    String cultureName();

    String customerId();

    String id();

    String name();

    String productId();

    String scopeId();
}
