/*
 * Store lookups used by checkout: the favourite store, one store by number, nearest stores for
 * delivery, store payment methods and supported payment providers. Observable methods can emit
 * repeatedly, while promise methods settle once. Parameters and return values are non-null unless
 * marked otherwise.
 */
package com.pelranex.service.store;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.overture.StoreDetailOverture;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface StoreService {

    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getFavouriteStore();

    SCRATCHObservable<StoreDetailOverture> getFavouriteStoreDetailObservable();

    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStoreByNumber(String storeNumber);

    /**
     * coordinates are optional, but postalCode is always required.
     */
    SCRATCHPromise<List<NearestStoreForDelivery>> getNearestStoresForDelivery(String postalCode, @Nullable Coordinates coordinates);

    /**
     * ids select the accepted payment methods, while fulfillmentType, storeNumber and
     * paymentSource decide which store methods are returned.
     */
    SCRATCHPromise<List<PaymentMethod>> getPaymentMethods(List<String> ids, String fulfillmentType, String storeNumber, String paymentSource);

    SCRATCHPromise<List<PaymentProvider>> getSupportedPaymentProviders();

}
