/*
 * Accessor-only, serializable view of a gift: four text fields, a coupon number, two flags and a
 * minimum amount.
 */
package com.pelranex.model.gift;

import java.io.Serializable;

public interface Gift extends Serializable {

    String imageUrl();

    String displayName();

    String key();

    String type();

    int couponNumber();

    boolean isWeighted();

    boolean isEligible();

    double minimalAmountRequired();
}
