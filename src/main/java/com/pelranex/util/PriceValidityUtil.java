/*
 * Builds the price validity view data for a cart. A shopping cart whose first shipment has a
 * scheduled fulfillment start gets the Thursday-to-Wednesday period holding that slot, in the
 * store's time zone. Any other cart gets the service's current validity period.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.model.Cart;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;

import java.util.Date;

public class PriceValidityUtil {
    public static PriceValidityViewData createPriceValidityViewDataFromCart(Cart cart,
                                                                            DateFormatter dateFormatter,
                                                                            ValidityPeriodService validityPeriodService,
                                                                            String storeTimeZone){
        if(cart.isShoppingCart() && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && SCRATCHStringUtils.isNotEmpty(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate())){
            // A slot on a Monday gives the previous Thursday at 8:00 as the start and that week's
            // Wednesday at 23:59:59 as the end; the same string is parsed once for each.
            Date startDate = DateUtil.getPeriodStartDate(dateFormatter.parseDate(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate()), storeTimeZone);
            Date endDate = DateUtil.getPeriodEndDate(dateFormatter.parseDate(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate()), storeTimeZone);
            // With no order location, the store name is null.
            String storeName = cart.orderLocation() != null ? StoreUtil.sanitizeStoreName(cart.orderLocation().name(), StoreUtil.StoreNumberPosition.BEFORE) : null;
            return new PriceValidityViewDataImpl(startDate, endDate, storeName, storeTimeZone,
                    validityPeriodService.validityPeriodMatchingDate(startDate, storeTimeZone));
        }

        return validityPeriodService.createPriceValidityViewData(ValidityPeriod.CURRENT);
    }
}
