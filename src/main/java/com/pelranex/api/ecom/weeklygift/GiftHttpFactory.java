/*
 * Contract for fetching a customer's weekly gift list at one store as an asynchronous operation.
 */
package com.pelranex.api.ecom.weeklygift;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.gift.Gift;

import java.util.List;

public interface GiftHttpFactory {

    SCRATCHOperation<List<Gift>> getWeeklyGifts(String storeNumber, String customerId, String fulfillmentDate);

}
