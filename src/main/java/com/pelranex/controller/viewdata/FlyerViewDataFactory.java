package com.pelranex.controller.viewdata;

import com.pelranex.model.FenrolorProduct;
import com.pelranex.model.FenrolorPublication;
import com.pelranex.service.ValidityPeriod;

public interface FlyerViewDataFactory {
    /**
     * Raw Fenrolor product type codes: 1 is an item and 5 is a web link-out.
     */
    int FENROLOR_FLYER_PRODUCT_TYPE_ITEM = 1;
    int FENROLOR_FLYER_PRODUCT_TYPE_WEB_LINK_OUT = 5;

    FlyerViewData createFlyerViewData(final FenrolorPublication source, final PriceValidityViewData priceValidityViewData,
            final ValidityPeriod validityPeriod);

    FenrolorAnnotationViewData createFlyerAnnotationViewData(final FenrolorProduct source);
}
