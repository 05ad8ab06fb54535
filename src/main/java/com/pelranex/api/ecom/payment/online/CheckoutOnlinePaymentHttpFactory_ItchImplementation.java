/*
 * Implements CheckoutOnlinePaymentHttpFactory by building SCRATCH HTTP operations whose queues,
 * request factory, header provider, error mapping and response mapper come from an ItchScope
 * looked up with empty qualifier values. getSavedCards issues a GET to a path template filled with
 * the store number and customer id, resolves the base URL through the scope's property resolver,
 * and returns an operation that has already been started. When the scope supplies an error
 * handling strategy, the request is built inside an operation factory instead of once, and the
 * wrapping operation is returned. Both branches build the same request, so any change to the path,
 * headers or collaborators has to be made in both.
 */
package com.pelranex.api.ecom.payment.online;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

public final class CheckoutOnlinePaymentHttpFactory_ItchImplementation implements CheckoutOnlinePaymentHttpFactory {
    /**
     * Holds the unresolved base URL; it goes through the property resolver each time an operation
     * is built, not once here.
     */
    private String baseUrl;
    private final ItchScope itchScope;

    /**
     * Prefers a mapper registered in the scope and falls back to a new GetSavedCardsResponseMapper
     * when none is found, so the operation always receives a mapper.
     */
    private GetSavedCardsResponseMapper getMapper_com_pelranex_api_ecom_payment_online_GetSavedCardsResponseMapper() {
        GetSavedCardsResponseMapper mapper = this.itchScope.get(GetSavedCardsResponseMapper.class);
        return mapper == null ? new GetSavedCardsResponseMapper() : mapper;
    }

    public CheckoutOnlinePaymentHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override // com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory
    public SCRATCHOperation<GetSavedCardsResponse> getSavedCards(final String storeNumber, final String customerId) {
        // Empty qualifiers select the unqualified bindings for every lookup below, including those
        // made inside the factory.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // With no strategy registered, the wrapper is skipped and the operation is built directly
        // further down.
        if (errorHandlingStrategy != null) {
            // Wrap the request so the error handling strategy can recreate it on retry
            SCRATCHOperationErrorHandling errorHandlingOperation = new SCRATCHOperationErrorHandling<GetSavedCardsResponse>(new SCRATCHOperationErrorHandling.OperationFactory<GetSavedCardsResponse>() {
                @Override // com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling.OperationFactory
                public SCRATCHOperation<GetSavedCardsResponse> createNewOperation() {
                    // Every lookup and property resolution runs inside createNewOperation, so each
                    // new operation picks up the scope's values at that moment; with storeNumber
                    // 12 and customerId 34 the path becomes
                    // /custom/paysafecards/12/34/OnlineMobile?format=json&, each variable
                    // substituted with PATH_SEGMENT encoding.
                    return SCRATCHHttpOperation.builder().baseUrl(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.getPropertyResolver().resolve(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.baseUrl)).networkQueue(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(ItchRequestParameter.get("/custom/paysafecards/{storeNumber}/{customerId}/OnlineMobile?format=json&").header("Content-Type", CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT).build(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope)).httpResponseMapper(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.getMapper_com_pelranex_api_ecom_payment_online_GetSavedCardsResponseMapper()).optionalErrorMappingStrategy(CheckoutOnlinePaymentHttpFactory_ItchImplementation.this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
            // Started before it is returned, so callers receive an operation that is already
            // running and only need to observe its result.
            errorHandlingOperation.start();
            return errorHandlingOperation;
        }
        // Same builder chain as in createNewOperation, evaluated once here because no wrapper
        // needs to rebuild it.
        SCRATCHOperation operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(ItchRequestParameter.get("/custom/paysafecards/{storeNumber}/{customerId}/OnlineMobile?format=json&").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT).build(this.itchScope)).httpResponseMapper(getMapper_com_pelranex_api_ecom_payment_online_GetSavedCardsResponseMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        operation.start();
        return operation;
    }
}
