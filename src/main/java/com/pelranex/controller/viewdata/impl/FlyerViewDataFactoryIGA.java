/*
 * Builds flyer view data from Fenrolor models. A publication becomes a FlyerViewDataImpl carrying
 * its price validity and period. Each product becomes an annotation whose product type is derived
 * from its item type code and sku.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.FenrolorAnnotationViewData;
import com.pelranex.controller.viewdata.FenrolorProductViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.FlyerViewDataFactory;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.model.FenrolorProduct;
import com.pelranex.model.FenrolorPublication;
import com.pelranex.service.ValidityPeriod;

public class FlyerViewDataFactoryIGA implements FlyerViewDataFactory {
    @Override
    public FenrolorAnnotationViewData createFlyerAnnotationViewData(FenrolorProduct fenrolorProduct) {
        // Item type 1 maps to flyerItem; type 5 maps to webLinkOut when the sku is null or empty
        // and to recipe otherwise; any other code stays unknown. For example, type 5 with sku "42"
        // gives recipe.
        FenrolorProductViewData.FenrolorProductType type = FenrolorProductViewData.FenrolorProductType.unknown;
        if (fenrolorProduct.itemType() == 1){
            type = FenrolorProductViewData.FenrolorProductType.flyerItem;
        } else if ( fenrolorProduct.itemType() == 5) {
            type = SCRATCHStringUtils.isNullOrEmpty(fenrolorProduct.sku()) ? FenrolorProductViewData.FenrolorProductType.webLinkOut : FenrolorProductViewData.FenrolorProductType.recipe;
        }
        return new FenrolorAnnotationViewDataImpl(fenrolorProduct, type);
    }

    @Override
    public FlyerViewData createFlyerViewData(FenrolorPublication fenrolorPublication, PriceValidityViewData priceValidityViewData, ValidityPeriod validityPeriod) {
        return new FlyerViewDataImpl(fenrolorPublication, priceValidityViewData, validityPeriod);
    }
}
