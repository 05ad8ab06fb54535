/*
 * Serializable, read-only pair of a product id and a comment string.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface ProductComment extends Serializable {

    String productId();
    String comment();
}
