/*
 * Implements StoreService from two sources. Favourite-store and store-by-number data come from
 * StoreRepositoryBackBridge observables. Nearest stores, payment methods and payment providers
 * come from HTTP operations on StoreHttpOperationFactoryOverture. Operations started through
 * startOperationAndGetPromise are bound to one subscription manager owned by this instance.
 * Payment methods take the longest path: accepted methods are fetched by id, two store method
 * lists are fetched and joined with an empty-list fallback each, and the joined list is filtered
 * by the first accepted method whose fulfillment type matches.
 */
package com.pelranex.service.store.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestImpl;
import com.pelranex.api.error.HttpError;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.AcceptedPaymentMethod;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.NearestStoreForDeliveryImpl;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.SupportedPaymentProvidersResponse;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureContainer;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.payment.PaymentUtil;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class StoreServiceIGA implements StoreService {

    /**
     * Handed to each operation started through startOperationAndGetPromise in this class; its
     * lifetime is tied to this instance.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    private final StoreHttpOperationFactoryOverture storeHttpOperationFactory;
    private final ErrorReportingService errorReportingService;
    private final StoreRepositoryBackBridge storeRepositoryBackBridge;

    /**
     * Package-private; StoreServiceIGA_ItchProvider creates the instances.
     */
    StoreServiceIGA(StoreHttpOperationFactoryOverture storeHttpOperationFactory,
                    ErrorReportingService errorReportingService,
                    StoreRepositoryBackBridge storeRepositoryBackBridge) {
        this.storeHttpOperationFactory = storeHttpOperationFactory;
        this.errorReportingService = errorReportingService;
        this.storeRepositoryBackBridge = storeRepositoryBackBridge;
    }

    @Override
    @Nonnull
    public SCRATCHPromise<List<NearestStoreForDelivery>> getNearestStoresForDelivery(String postalCode, @Nullable Coordinates coordinates) {
        Map<String, Object> params = new HashMap<>();
        // Latitude and longitude are sent only when coordinates are given, while postalCode is
        // always included.
        if (coordinates != null) {
            params.put("latitude", coordinates.latitude());
            params.put("longitude", coordinates.longitude());
        }
        params.put("postalCode", postalCode);
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(storeHttpOperationFactory.getNearestStoresForDelivery(params),
                objectLifecycleBoundSubscriptionManager)
                .map(toNearestStores(coordinates));
    }

    /**
     * With coordinates the list passes through untouched. Without them, each store is rebuilt with
     * a null distanceInKm.
     */
    private SCRATCHFunction<List<NearestStoreForDelivery>, List<NearestStoreForDelivery>> toNearestStores(@Nullable Coordinates coordinates) {
        return nearestStoresForDelivery -> {
            if (coordinates != null) {
                return nearestStoresForDelivery;
            }
            return Stream.of(nearestStoresForDelivery)
                    .map(toNearestStoreWithoutDistance())
                    .toList();
        };
    }

    private Function<NearestStoreForDelivery, NearestStoreForDelivery> toNearestStoreWithoutDistance() {
        return nearestStoreForDelivery -> NearestStoreForDeliveryImpl
                .builder(nearestStoreForDelivery)
                .distanceInKm(null)
                .build();
    }

    /**
     * The error is ignored and an empty list takes its place, so one failed store list does not
     * fail the join of both lists.
     */
    private static SCRATCHPromise<List<PaymentMethod>> onErrorReturnEmptyPaymentMethodList(SCRATCHOperationError error) {
        return SCRATCHPromise.resolved(Collections.emptyList());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getFavouriteStore() {
        // Every favourite-store emission is wrapped as a successful result, so this method never
        // emits an erred result.
        return storeRepositoryBackBridge.getFavoriteStore()
                .map(storeDetailOvertureContainer -> SCRATCHOperationResultResponse.createSuccessful(storeDetailOvertureContainer.storeDetail()));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<StoreDetailOverture> getFavouriteStoreDetailObservable() {
        return storeRepositoryBackBridge.getFavoriteStore()
                .map(StoreDetailOvertureContainer::storeDetail);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStoreByNumber(String storeNumber) {
        return storeRepositoryBackBridge.getStoreDetailsWithNumber(storeNumber)
                .filter(data -> !data.isPending())
                .map(data -> {
                    if (data.isSuccess()) {
                        return SCRATCHOperationResultResponse.createSuccessful(data.getData());
                    } else {
                        return SCRATCHOperationResultResponse.createErred(0, "Unable to get store details");
                    }
                });
    }

    @Nonnull
    @Override
    public SCRATCHPromise<List<PaymentMethod>> getPaymentMethods(List<String> ids,
                                                                 String fulfillmentType,
                                                                 String storeNumber,
                                                                 String paymentSource) {
        // Only the ids go into the request body; the other arguments are used once the accepted
        // methods arrive.
        GetAcceptedPaymentMethodsByIdRequestImpl requestBody = GetAcceptedPaymentMethodsByIdRequestImpl.builder().ids(ids).build();

        // An error from the accepted-methods request becomes a rejection carrying
        // CHECKOUT_FAILED_LOAD_PAYMENT_METHODS.
        return storeHttpOperationFactory.getAcceptedPaymentMethodsByIds(requestBody)
                .onSuccessReturn(acceptedPaymentMethods -> getPaymentMethodsForStore(acceptedPaymentMethods,
                        storeNumber,
                        paymentSource,
                        fulfillmentType))
                .onErrorReturn(throwable -> SCRATCHPromise.rejected(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_LOAD_PAYMENT_METHODS, "Accepted methods unavailable..")));
    }

    @Nonnull
    @Override
    public SCRATCHPromise<List<PaymentProvider>> getSupportedPaymentProviders() {
        // Uses only the first favourite-store emission, then requests the supported providers for
        // that store's number and keeps their paymentProviders list.
        return SCRATCHPromise.fromSingle(getFavouriteStoreDetailObservable().first())
                .onSuccessReturn(fetchFavoriteStoreSupportedPaymentProviders());
    }

    private SCRATCHFunction<StoreDetailOverture, SCRATCHPromise<List<PaymentProvider>>> fetchFavoriteStoreSupportedPaymentProviders() {
        return storeDetailOverture -> {
            return SCRATCHPromiseHelpers.startOperationAndGetPromise(storeHttpOperationFactory.getSupportedPaymentProviders(storeDetailOverture.number()),
                    objectLifecycleBoundSubscriptionManager).map(mapPaymentProviders());
        };
    }

    private SCRATCHFunction<SupportedPaymentProvidersResponse, List<PaymentProvider>> mapPaymentProviders() {
        return SupportedPaymentProvidersResponse::paymentProviders;
    }

    private SCRATCHPromise<List<PaymentMethod>> getPaymentMethodsForStore(final List<AcceptedPaymentMethod> acceptedPaymentMethods,
                                                                          final String storeNumber,
                                                                          final String paymentSource,
                                                                          final String fulfillmentType) {

        // Both store requests are created here before the join. Each one reports an internal
        // server error as a missing provider, and then recovers to an empty list inside the join.
        SCRATCHPromise<List<PaymentMethod>> retailPaymentMethodsForStorePromise = storeHttpOperationFactory.getOnlinePaymentMethodsForStore(storeNumber, paymentSource)
                .onError(throwable -> reportMissingPaymentProvider(throwable, storeNumber));

        SCRATCHPromise<List<PaymentMethod>> webPaymentMethodsForStorePromise = storeHttpOperationFactory.getUponReceptionPaymentMethodsForStore(storeNumber, paymentSource)
                .onError(throwable -> reportMissingPaymentProvider(throwable, storeNumber));

        // Waits for the first pair of results, then puts the first (online) list before the second
        // (upon-reception) list. For example, [A, B] and [C] give [A, B, C], which is then
        // filtered.
        return SCRATCHPromise.fromSingle(new SCRATCHObservableCombinePair<>(
                retailPaymentMethodsForStorePromise.onErrorReturn(StoreServiceIGA::onErrorReturnEmptyPaymentMethodList),
                webPaymentMethodsForStorePromise.onErrorReturn(StoreServiceIGA::onErrorReturnEmptyPaymentMethodList)).first())
                .map(stringListSCRATCHPair -> {
                    // The first list is copied so that the second can be appended without touching
                    // the original.
                    List<PaymentMethod> paymentMethods = new ArrayList<>(stringListSCRATCHPair.first());
                    SCRATCHCollectionUtils.safeAddAll(paymentMethods, stringListSCRATCHPair.second());
                    return filterPaymentMethods(acceptedPaymentMethods, paymentMethods, fulfillmentType);
                });
    }

    private void reportMissingPaymentProvider(SCRATCHOperationError error, String storeNumber) {
        // Only an internal server error is reported, tagged with the store number; other errors
        // pass through unreported.
        if (HttpError.INTERNAL_SERVER_ERROR.matches(error)) {
            errorReportingService.reportMissingPaymentProvider(new NativeCheckoutError(
                    ErrorConstants.CHECKOUT_FAILED_INITIATE_PAYMENT_MISSING_PAYMENT_PROVIDER,
                    "Missing Payment Provider",
                    Collections.singletonMap(
                            "Store Number",
                            storeNumber
                    )));
        }
    }

    /**
     * Result order follows the accepted method's payment types, then the available methods. An
     * available method that matches two of the types appears twice.
     */
    private List<PaymentMethod> filterPaymentMethods(final List<AcceptedPaymentMethod> acceptedPaymentMethods,
                                                     final List<PaymentMethod> availablePaymentMethods,
                                                     final String fulfillmentType) {
        List<PaymentMethod> filteredPaymentMethods = new ArrayList<>();
        // A null accepted list is treated as empty and gives an empty result.
        for (AcceptedPaymentMethod acceptedPaymentMethod : SCRATCHCollectionUtils.nullSafe(acceptedPaymentMethods)) {
            // Skips entries with no property bag, fulfillment type or payment type, and entries
            // whose fulfillment type differs from the requested one.
            if (acceptedPaymentMethod.propertyBag() == null || acceptedPaymentMethod.propertyBag().fulfillmentType() == null
                    || !acceptedPaymentMethod.propertyBag().fulfillmentType().equals(fulfillmentType)
                    || acceptedPaymentMethod.propertyBag().paymentType() == null) {
                continue;
            }
            // The split is on a literal "|", escaped because split takes a regex. For example,
            // "A|B" yields "A" and "B", and each is checked against every available method.
            String[] paymentTypes = acceptedPaymentMethod.propertyBag().paymentType().split("\\|");
            for (String paymentType : paymentTypes) {
                for (PaymentMethod availablePaymentMethod : availablePaymentMethods) {
                    if (PaymentUtil.isEquivalentPaymentType(availablePaymentMethod, paymentType)) {
                        filteredPaymentMethods.add(availablePaymentMethod);
                    }
                }
            }
            // Only the first accepted method matching the fulfillment type is used
            break;
        }
        return filteredPaymentMethods;
    }
}
