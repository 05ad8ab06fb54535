/*
 * Declares store lookups (one store by id, the favorite store, nearby stores) and favorite-store
 * reading and setting, all returned as SCRATCHObservable streams. Apart from getFavoriteStoreId,
 * each result arrives wrapped in CallbackResultViewData.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.NearestStoresViewData;
import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreSummaryViewData;

import javax.annotation.Nonnull;

public interface StoreController {

    /**
     * Criterion type taken by getNearestStores alongside its other filters.
     */
    @FieldsAndParametersAreNonnullByDefault
    enum StoreFulfillmentMethod {
        NONE,
        AT_LEAST_PICKUP,
        AT_LEAST_DELIVERY,
        DELIVERY_OR_PICKUP
    }
    
    SCRATCHObservable<CallbackResultViewData<StoreDetailViewData>> getStore(String storeId);

    SCRATCHObservable<CallbackResultViewData<StoreSummaryViewData>> getFavoriteStore();

    /**
     * Takes a store id together with a latitude/longitude pair, an upper bound on results and a
     * flag about stores that are closing.
     */
    SCRATCHObservable<CallbackResultViewData<NearestStoresViewData>> getNearestStores(String storeId,
                                                                                      double latitude,
                                                                                      double longitude,
                                                                                      int maxCount,
                                                                                      boolean filterClosingStores,
                                                                                      StoreFulfillmentMethod fulfillmentMethod);

    @Nonnull
    SCRATCHObservable<String> getFavoriteStoreId();

    SCRATCHObservable<CallbackResultViewData<Boolean>> setFavoriteStore(StoreSummaryViewData storeSummary);
}
