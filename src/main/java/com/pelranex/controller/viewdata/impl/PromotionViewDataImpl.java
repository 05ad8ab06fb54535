/*
 * Reports whether a promotion summary is present and exposes its product description; the no-arg
 * constructor leaves the summary null, so such an instance reports no promotion and null summary
 * text.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.PromotionViewData;
import com.pelranex.model.PromotionSummary;

public class PromotionViewDataImpl implements PromotionViewData {

	private PromotionSummary promotionSummary;
	
	public PromotionViewDataImpl() {
	}

	public PromotionViewDataImpl(PromotionSummary promotionSummary) {
		this.promotionSummary = promotionSummary;
	}

	@Override
	public String getPromotionSummary() {
		if (promotionSummary != null) {
			return promotionSummary.productDescription();
		}

		return null;
	}

	@Override
	public boolean isInPromotion() {
		return promotionSummary != null;
	}
}
