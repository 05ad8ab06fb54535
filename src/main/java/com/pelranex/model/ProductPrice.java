/*
 * Serializable accessors for comparison, regular and sales prices, boxed as Double.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface ProductPrice extends Serializable {
    Double getComparison();

    Double getRegular();

    Double getSales();
}
