/*
 * Declares store-related calls: lookup by store number, nearest stores by coordinates, payment
 * methods for a store and by id, supported payment providers, and stores for delivery. Results
 * come back as SCRATCHOperation or SCRATCHPromise, depending on the method.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequest;
import com.pelranex.model.AcceptedPaymentMethod;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.SupportedPaymentProvidersResponse;
import com.pelranex.model.overture.StoreDetailOverture;

import java.util.List;
import java.util.Map;

public interface StoreHttpOperationFactoryOverture {
    SCRATCHOperation<StoreDetailOverture> getStoreByNumber(String storeNumber);

    /**
     * lat and lng are doubles while distance and limit are ints; the units of distance are not
     * fixed by this declaration.
     */
    SCRATCHOperation<NearestStoresResponse> getNearestStores(double lat, double lng, int distance, int limit);
    SCRATCHPromise<List<PaymentMethod>> getOnlinePaymentMethodsForStore(String storeId, String cultureName);
    SCRATCHPromise<List<PaymentMethod>> getUponReceptionPaymentMethodsForStore(String storeId, String cultureName);
    SCRATCHPromise<List<AcceptedPaymentMethod>> getAcceptedPaymentMethodsByIds(GetAcceptedPaymentMethodsByIdRequest request);
    SCRATCHOperation<SupportedPaymentProvidersResponse> getSupportedPaymentProviders(String organizationId);
    /**
     * Takes its criteria as a String-to-Object map instead of named parameters, so the keys it
     * expects are not visible in this signature.
     */
    public SCRATCHOperation<List<NearestStoreForDelivery>> getNearestStoresForDelivery(Map<String, Object> map);
}
