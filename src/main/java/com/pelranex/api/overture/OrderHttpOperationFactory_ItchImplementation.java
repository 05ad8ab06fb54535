/*
 * Builds ready-to-run HTTP operations for order endpoints: a customer's previous orders, a single
 * order by number, and two ways of completing a checkout. Each method takes its collaborators from
 * the injected ItchScope using an empty qualifier set: the queues, request factory, header
 * provider, error-mapping strategy and body/response mappers. It describes the request as an
 * ItchRequestParameter and passes both to the SCRATCHHttpOperation builder. When the scope
 * supplies a SCRATCHErrorHandlingStrategy, three methods wrap construction in
 * SCRATCHOperationErrorHandling through a factory, while completeCheckoutWithOnlinePayment builds
 * the operation first and sets the strategy on it.
 */
package com.pelranex.api.overture;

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
import com.pelranex.model.CompleteCheckoutMobileRequest;
import com.pelranex.model.CompleteCheckoutRequest;
import com.pelranex.model.CompleteCheckoutResponse;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.Order;
import com.pelranex.model.PreviousOrdersResponse;

/**
 * Keeps only the scope and the base URL between calls and looks up every other collaborator again
 * each time an operation is built, instead of caching it.
 */
public final class OrderHttpOperationFactory_ItchImplementation implements OrderHttpOperationFactory {

    /**
     * Source of queues, request factory, header provider, mappers, error strategies and the
     * property resolver; every builder call below reads from it.
     */
    private final ItchScope itchScope;
    /**
     * Set only in the constructor; it is passed through the scope's property resolver each time an
     * operation is built, not once when it is stored.
     */
    private String baseUrl;


    public OrderHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<PreviousOrdersResponse> getPreviousOrders(final GetPreviousOrdersRequest getPreviousOrdersRequest) {
        // All scope lookups in this method share this empty qualifier set, including those made
        // later inside the factory.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The scope may return null here, and that decides the shape of the result: a
        // SCRATCHOperationErrorHandling wrapper if a strategy exists, a bare SCRATCHHttpOperation
        // otherwise.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<PreviousOrdersResponse> operation;
        if (errorHandlingStrategy != null) {
            // The request and operation are built inside createNewOperation, so every call to the
            // factory maps the request body again and assembles a brand-new operation instead of
            // handing back a shared one.
            operation = new SCRATCHOperationErrorHandling<PreviousOrdersResponse>(new SCRATCHOperationErrorHandling.OperationFactory<PreviousOrdersResponse>() {
                @Override
                public SCRATCHOperation<PreviousOrdersResponse> createNewOperation() {
                    // POSTs the GetPreviousOrdersRequest mapped to a JSON body; the {saleScope}
                    // placeholder in the path is not bound by any pathVariable call in this code.
                    final ItchRequestParameter requestParameter = ItchRequestParameter.post("/orders/{saleScope}/findComplete?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).body(getMapper_com_pelranex_model_GetPreviousOrdersRequestMapper().mapBody(getPreviousOrdersRequest, "application/json", false, true)).build(itchScope);
                    // The response is turned into a PreviousOrdersResponse by the mapper from the
                    // helper below, which falls back to a new mapper if the scope has none
                    // registered.
                    return SCRATCHHttpOperation.<PreviousOrdersResponse>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_PreviousOrdersResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Same request as in the factory branch, built once because no error-handling wrapper
            // will ask for another operation.
            final ItchRequestParameter requestParameter = ItchRequestParameter.post("/orders/{saleScope}/findComplete?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).body(getMapper_com_pelranex_model_GetPreviousOrdersRequestMapper().mapBody(getPreviousOrdersRequest, "application/json", false, true)).build(itchScope);
            operation = SCRATCHHttpOperation.<PreviousOrdersResponse>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_PreviousOrdersResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }
        return operation;
    }

    /**
     * GET by order number, with the same null-strategy branching as getPreviousOrders and the
     * response mapped to an Order.
     */
    @Override
    public SCRATCHOperation<Order> getOrder(final String orderNumber) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<Order> operation;
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<Order>(new SCRATCHOperationErrorHandling.OperationFactory<Order>() {
                @Override
                public SCRATCHOperation<Order> createNewOperation() {
                    // orderNumber fills its placeholder with PATH_SEGMENT encoding, and the
                    // format, IncludeLineItems, IncludePayment and IncludeShipment query values
                    // each pass through the property resolver before use.
                    final ItchRequestParameter requestParameter = ItchRequestParameter.get("/orders/{saleScope}/byNumber/{orderNumber}").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("orderNumber", orderNumber, ItchPathVariable.Encoding.PATH_SEGMENT).param("format", itchScope.getPropertyResolver().resolve("json")).param("IncludeLineItems", itchScope.getPropertyResolver().resolve("true")).param("IncludePayment", itchScope.getPropertyResolver().resolve("true")).param("IncludeShipment", itchScope.getPropertyResolver().resolve("true")).build(itchScope);
                    return SCRATCHHttpOperation.<Order>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_OrderMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Same request as the factory branch above; keep the two in step when changing
            // parameters, since either one may be used depending on whether a strategy exists.
            final ItchRequestParameter requestParameter = ItchRequestParameter.get("/orders/{saleScope}/byNumber/{orderNumber}").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("orderNumber", orderNumber, ItchPathVariable.Encoding.PATH_SEGMENT).param("format", itchScope.getPropertyResolver().resolve("json")).param("IncludeLineItems", itchScope.getPropertyResolver().resolve("true")).param("IncludePayment", itchScope.getPropertyResolver().resolve("true")).param("IncludeShipment", itchScope.getPropertyResolver().resolve("true")).build(itchScope);
            operation = SCRATCHHttpOperation.<Order>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_OrderMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }
        return operation;
    }

    /**
     * Differs from the other methods: it returns the concrete SCRATCHHttpOperation type and never
     * wraps it, so the error strategy, if any, is attached to the one operation built here.
     */
    @Override
    public SCRATCHHttpOperation<CompleteCheckoutResponse> completeCheckoutWithOnlinePayment(final String storeNumber, final CompleteCheckoutMobileRequest request) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // storeNumber is bound as a path segment; {cultureName} in the query string is not bound
        // by this code, and the body comes from the CompleteCheckoutMobileRequest mapper.
        final ItchRequestParameter requestParameter = ItchRequestParameter.post("/custom/CompleteCheckOutMobile/{storeNumber}?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).body(getMapper_com_pelranex_model_CompleteCheckoutMobileRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
        // Built before the strategy lookup, so the operation exists whether or not a strategy is
        // found.
        SCRATCHHttpOperation<CompleteCheckoutResponse> operation = SCRATCHHttpOperation.<CompleteCheckoutResponse>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_CompleteCheckoutResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // With no strategy in the scope the operation is returned unchanged, keeping whatever
        // error handling it was built with.
        if (errorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(errorHandlingStrategy);
        }
        return operation;
    }

    /**
     * POSTs to a cart identified by store, customer and cart name, and maps the reply to an Order
     * rather than a CompleteCheckoutResponse.
     */
    @Override
    public SCRATCHOperation<Order> completeCheckout(final String storeNumber, final String customerId, final String cartName, final CompleteCheckoutRequest request) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<Order> operation;
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<Order>(new SCRATCHOperationErrorHandling.OperationFactory<Order>() {
                @Override
                public SCRATCHOperation<Order> createNewOperation() {
                    // Three path variables, storeNumber, customerId and cartName, are each bound
                    // separately with PATH_SEGMENT encoding; the request body is produced by the
                    // CompleteCheckoutRequest mapper.
                    final ItchRequestParameter requestParameter = ItchRequestParameter.post("/carts/{storeNumber}/{customerId}/{cartName}/completeCheckout?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT).pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT).body(getMapper_com_pelranex_model_CompleteCheckoutRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
                    return SCRATCHHttpOperation.<Order>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_OrderMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Must match the request built in the factory branch above, since only one of the two
            // runs for a given scope.
            final ItchRequestParameter requestParameter = ItchRequestParameter.post("/carts/{storeNumber}/{customerId}/{cartName}/completeCheckout?cultureName={cultureName}&format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT).pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT).pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT).body(getMapper_com_pelranex_model_CompleteCheckoutRequestMapper().mapBody(request, "application/json", false, true)).build(itchScope);
            operation = SCRATCHHttpOperation.<Order>builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(requestParameter).httpResponseMapper(getMapper_com_pelranex_model_OrderMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }
        return operation;
    }

    /**
     * Each mapper helper follows one pattern: use the mapper registered in the scope if there is
     * one, otherwise create a new instance, so a missing registration never produces a null mapper
     * and each call without one gets its own instance.
     */
    private com.pelranex.model.CompleteCheckoutResponseMapper getMapper_com_pelranex_model_CompleteCheckoutResponseMapper() {
        com.pelranex.model.CompleteCheckoutResponseMapper mapper = itchScope.get(com.pelranex.model.CompleteCheckoutResponseMapper.class);
        return mapper == null ? new com.pelranex.model.CompleteCheckoutResponseMapper() : mapper;
    }

    private com.pelranex.model.GetPreviousOrdersRequestMapper getMapper_com_pelranex_model_GetPreviousOrdersRequestMapper() {
        com.pelranex.model.GetPreviousOrdersRequestMapper mapper = itchScope.get(com.pelranex.model.GetPreviousOrdersRequestMapper.class);
        return mapper == null ? new com.pelranex.model.GetPreviousOrdersRequestMapper() : mapper;
    }

    private com.pelranex.model.CompleteCheckoutRequestMapper getMapper_com_pelranex_model_CompleteCheckoutRequestMapper() {
        com.pelranex.model.CompleteCheckoutRequestMapper mapper = itchScope.get(com.pelranex.model.CompleteCheckoutRequestMapper.class);
        return mapper == null ? new com.pelranex.model.CompleteCheckoutRequestMapper() : mapper;
    }

    private com.pelranex.model.CompleteCheckoutMobileRequestMapper getMapper_com_pelranex_model_CompleteCheckoutMobileRequestMapper() {
        com.pelranex.model.CompleteCheckoutMobileRequestMapper mapper = itchScope.get(com.pelranex.model.CompleteCheckoutMobileRequestMapper.class);
        return mapper == null ? new com.pelranex.model.CompleteCheckoutMobileRequestMapper() : mapper;
    }

    private com.pelranex.model.PreviousOrdersResponseMapper getMapper_com_pelranex_model_PreviousOrdersResponseMapper() {
        com.pelranex.model.PreviousOrdersResponseMapper mapper = itchScope.get(com.pelranex.model.PreviousOrdersResponseMapper.class);
        return mapper == null ? new com.pelranex.model.PreviousOrdersResponseMapper() : mapper;
    }

    private com.pelranex.model.OrderMapper getMapper_com_pelranex_model_OrderMapper() {
        com.pelranex.model.OrderMapper mapper = itchScope.get(com.pelranex.model.OrderMapper.class);
        return mapper == null ? new com.pelranex.model.OrderMapper() : mapper;
    }
}
