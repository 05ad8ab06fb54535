/*
 * Tells whether something is in promotion and gives a summary text for it.
 */
package com.pelranex.controller.viewdata;

public interface PromotionViewData {
    boolean isInPromotion();

    String getPromotionSummary();
}
