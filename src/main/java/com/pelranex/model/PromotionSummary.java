/*
 * Read-only, serializable view of a promotion summary: an id, a label-only flag, culture, scope
 * and product fields, and an integer priority.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface PromotionSummary extends Serializable {

    String promotionId();

    boolean isLabelOnly();

    String culture();

    String scopeId();

    String productId();

    String productDescription();

    int priority();


}
