/*
 * Serializable promotion summary: short description, start and end dates as strings, and reward
 * type.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface PromotionDescription extends Serializable {
    String shortDescription();
    String startDate();
    String endDate();
    String rewardType();
}
