/*
 * Builds asynchronous HTTP operations bound to one ItchScope: reading a cart, moving a list into a
 * cart, updating shipments and payments, and posting a payment token. Each public method assembles
 * an ItchRequestParameter from a verb, a path template, a Content-Type header, path variables,
 * query values and an optional JSON body. It then feeds that parameter to a SCRATCHHttpOperation
 * builder, whose queues, request factory, header provider and error mapping come from the scope
 * under the SequentialRequest qualifier. The two cart reads and addPaymentToken attach a scoped
 * SCRATCHErrorHandlingStrategy to the operation they build; the four write methods wrap an
 * operation factory in SCRATCHOperationErrorHandling when that strategy exists. Body and response
 * mappers come from the scope when bound, otherwise from new default instances.
 */
package com.pelranex.api.overture.lists;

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
import com.pelranex.api.SequentialRequest;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequest;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequestMapper;
import com.pelranex.model.AddPaymentWrappedCartMapper;
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;
import com.pelranex.model.CartResponse;
import com.pelranex.model.CartResponseMapper;
import com.pelranex.model.carts.UpdateCartPaymentRequest;
import com.pelranex.model.carts.UpdateCartPaymentRequestMapper;
import com.pelranex.model.carts.UpdateCartShipmentRequest;
import com.pelranex.model.carts.UpdateCartShipmentRequestMapper;

/**
 * Keeps no per-request state, so every call builds new request and operation objects from the
 * shared scope; the only fields are the scope and the base URL template given at construction.
 */
public final class ShoppingCartHttpOperationFactory_ItchImplementation implements ShoppingCartHttpOperationFactory {
    /**
     * Single source of collaborators: the property resolver for header, query and URL values, the
     * qualified queue and HTTP bindings, and the optional mapper and error-strategy overrides. It
     * is never reassigned after construction.
     */
    private final ItchScope itchScope;
    /**
     * Passed through the property resolver each time an operation is built, so the base URL an
     * operation gets is the resolver's output at build time, not at construction. No method here
     * reassigns it.
     */
    private String baseUrl;

    /**
     * Stores both arguments as given without null checks, so a null scope shows up only when a
     * factory method first dereferences it.
     */
    public ShoppingCartHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * GET for a cart with executeWorkflow set to false; the response is parsed with CartMapper.
     * The strategy is set directly on the returned operation rather than through a wrapper, so
     * callers get the same SCRATCHHttpOperation instance that was built.
     */
    @Override
    public SCRATCHHttpOperation<Cart> getDefaultCart(String cartId) {
        // Every qualified lookup in this method uses this value, so the queues, request factory,
        // header provider, error mapping and error-handling strategy all come from bindings
        // registered under SequentialRequest.
        ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();

        // Only cartId is bound as a path variable, using PATH_SEGMENT encoding; {storeScope} gets
        // no pathVariable call here. Each literal, including the "{cultureName}" placeholder text,
        // goes through the property resolver before it is attached, so the value sent is whatever
        // the resolver returns for it.
        ItchRequestParameter requestParameter = ItchRequestParameter
                .get("/carts/{storeScope}/cart/{cartId}")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                .param("includeCustomProductAttributes", itchScope.getPropertyResolver().resolve("true"))
                .param("executeWorkflow", itchScope.getPropertyResolver().resolve("false"))
                .build(itchScope);

        // The parameter built above is attached as is; CartMapper turns the response into the Cart
        // result, and USE_PROTOCOL_CACHE_POLICY is the cache policy every operation in this class
        // uses.
        SCRATCHHttpOperation<Cart> operation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getCartMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Looked up only after the operation is built. When the scope has no binding, the
        // operation is returned without setErrorHandlingStrategy ever being called.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return operation;
    }

    /**
     * Same request as getDefaultCart except that executeWorkflow resolves from "true" and a
     * workflowToExecute parameter is added. The response still goes through CartMapper into a
     * Cart.
     */
    @Override
    public SCRATCHHttpOperation<Cart> getDefaultCartWithInventoryValidationWorkflow(String cartId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();

        // The last two params are what separate this request from the one in getDefaultCart; the
        // verb, path, header and other params match it exactly.
        ItchRequestParameter requestParameter = ItchRequestParameter
                .get("/carts/{storeScope}/cart/{cartId}")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                .param("includeCustomProductAttributes", itchScope.getPropertyResolver().resolve("true"))
                .param("executeWorkflow", itchScope.getPropertyResolver().resolve("true"))
                .param("workflowToExecute", itchScope.getPropertyResolver().resolve("CartLightWithInventoryValidationWorkflow"))
                .build(itchScope);

        // Builder setup identical to getDefaultCart, so both reads share the
        // SequentialRequest-qualified queues and the same cache policy.
        SCRATCHHttpOperation<Cart> operation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getCartMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Optional, as in getDefaultCart: with no bound strategy the operation goes back
        // unchanged.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return operation;
    }

    /**
     * PUT with no body that moves a list into a cart; the result is a CartResponse parsed by
     * CartResponseMapper rather than a Cart. The return type is the general SCRATCHOperation
     * because one branch returns a wrapper instead of the HTTP operation itself.
     */
    @Override
    public SCRATCHOperation<CartResponse> transferShoppingListToShoppingCart(final String listId) {
        // Declared final because the anonymous factory below captures it along with listId.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();
        // Looked up before any request is built; whether it is null decides which of the two
        // branches below constructs the operation.
        SCRATCHErrorHandlingStrategy  errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            // Each createNewOperation call builds a new request parameter and a new HTTP
            // operation, reading the resolver, the scope bindings and the mappers again at that
            // moment. Nothing is built when this wrapper is created.
            return new SCRATCHOperationErrorHandling<CartResponse>(new SCRATCHOperationErrorHandling.OperationFactory<CartResponse>() {
                @Override
                public SCRATCHOperation<CartResponse> createNewOperation() {

                    // listId is bound to the {cartId} variable. {saleScope} and {storeScope} get
                    // no pathVariable call, and cultureName and format sit in the template's query
                    // string instead of being added with param as in the cart reads.
                    ItchRequestParameter requestParameter = ItchRequestParameter
                            .put("/custom/shoppinglist/{saleScope}/{cartId}/{storeScope}/tocart?cultureName={cultureName}&format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("cartId", listId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .build(itchScope);


                    // Returned to the wrapper without setErrorHandlingStrategy, since the strategy
                    // was handed to the wrapper itself.
                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getCartResponseMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            },errorHandlingStrategy);
        } else {
            // Builds the same request as the factory branch, but once and immediately, since no
            // wrapper will ask for another operation.
            ItchRequestParameter requestParameter = ItchRequestParameter
                    .put("/custom/shoppinglist/{saleScope}/{cartId}/{storeScope}/tocart?cultureName={cultureName}&format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("cartId", listId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .build(itchScope);


            // The caller gets this HTTP operation directly, and it has no error-handling strategy
            // attached.
            return SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getCartResponseMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

    /**
     * PUT that replaces one shipment of a named cart. Four values fill the path and
     * updateCartShipmentRequest becomes the JSON body; the response is parsed by CartMapper. Every
     * argument is final because the anonymous factory captures them.
     */
    @Override
    public SCRATCHOperation<Cart> updateShipment(final String scope, final String customerId, final String cartName, final String shipmentId, final UpdateCartShipmentRequest updateCartShipmentRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();
        SCRATCHErrorHandlingStrategy  errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            // The request object is captured, not serialized, here: the body is mapped inside
            // createNewOperation, so changes made to updateCartShipmentRequest before the wrapper
            // creates an operation end up in what is sent, and each new operation maps it again.
            return new SCRATCHOperationErrorHandling<Cart>(new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {

                    // All four path values use PATH_SEGMENT encoding. The body is mapped with
                    // content type "application/json" and the two boolean arguments shown, and the
                    // result is attached through body.
                    ItchRequestParameter requestParameter = ItchRequestParameter
                            .put("/carts/{scope}/{customerId}/{cartName}/shipments/{shipmentId}?cultureName={cultureName}&format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("shipmentId", shipmentId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .body(getUpdateCartShipmentRequestMapper().mapBody(updateCartShipmentRequest,
                                    "application/json", false, true))
                            .build(itchScope);


                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getCartMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            },errorHandlingStrategy);
        } else {
            // Here the body is mapped once at call time, so later changes to
            // updateCartShipmentRequest are not seen by the returned operation.
            ItchRequestParameter requestParameter = ItchRequestParameter
                    .put("/carts/{scope}/{customerId}/{cartName}/shipments/{shipmentId}?cultureName={cultureName}&format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("shipmentId", shipmentId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .body(getUpdateCartShipmentRequestMapper().mapBody(updateCartShipmentRequest,
                            "application/json", false, true))
                    .build(itchScope);


            return SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getCartMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();

        }
    }

    /**
     * POST that adds a payment to a cart identified by scope, customerId and cartId;
     * updateCartPaymentRequest is mapped to the JSON body, and the response is parsed into a Cart
     * by CartMapper.
     */
    @Override
    public SCRATCHOperation<Cart> createPayment(final String scope, final String customerId, final String cartId, final UpdateCartPaymentRequest updateCartPaymentRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();
        SCRATCHErrorHandlingStrategy  errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            // As in updateShipment, the body is mapped lazily inside the factory, once for every
            // operation the wrapper asks for.
            return new SCRATCHOperationErrorHandling<Cart>(new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {

                    // Path uses cartId where updatePayment uses cartName. Both methods share this
                    // path segment and the UpdateCartPaymentRequestMapper body mapping.
                    ItchRequestParameter requestParameter = ItchRequestParameter
                            .post("/carts/{scope}/{customerId}/{cartId}/sobeyspayments?cultureName={cultureName}&format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .body(getUpdateCartPaymentRequestMapper().mapBody(updateCartPaymentRequest,
                                    "application/json", false, true))
                            .build(itchScope);


                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getCartMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            },errorHandlingStrategy);
        } else {
            // Eager branch: the request, body included, is built once before the operation is
            // returned.
            ItchRequestParameter requestParameter = ItchRequestParameter
                    .post("/carts/{scope}/{customerId}/{cartId}/sobeyspayments?cultureName={cultureName}&format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .body(getUpdateCartPaymentRequestMapper().mapBody(updateCartPaymentRequest,
                            "application/json", false, true))
                    .build(itchScope);


            return SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getCartMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();

        }
    }

    /**
     * PUT to a single payment addressed by paymentId under scope, customerId and cartName. The
     * payload type and body mapper match createPayment; this method adds the paymentId segment and
     * uses the PUT verb instead of POST.
     */
    @Override
    public SCRATCHOperation<Cart> updatePayment(final String scope, final String customerId, final String cartName, final String paymentId, final UpdateCartPaymentRequest updateCartPaymentRequest) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();
        SCRATCHErrorHandlingStrategy  errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            return new SCRATCHOperationErrorHandling<Cart>(new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                @Override
                public SCRATCHOperation<Cart> createNewOperation() {

                    // Four PATH_SEGMENT variables fill the template, while cultureName and format
                    // stay in its query string.
                    ItchRequestParameter requestParameter = ItchRequestParameter
                            .put("/carts/{scope}/{customerId}/{cartName}/sobeyspayments/{paymentId}?cultureName={cultureName}&format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("paymentId", paymentId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .body(getUpdateCartPaymentRequestMapper().mapBody(updateCartPaymentRequest,
                                    "application/json", false, true))
                            .build(itchScope);


                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getCartMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            },errorHandlingStrategy);
        } else {
            // Same request as the factory branch, built at call time with no wrapper around the
            // operation.
            ItchRequestParameter requestParameter = ItchRequestParameter
                    .put("/carts/{scope}/{customerId}/{cartName}/sobeyspayments/{paymentId}?cultureName={cultureName}&format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("paymentId", paymentId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .body(getUpdateCartPaymentRequestMapper().mapBody(updateCartPaymentRequest,
                            "application/json", false, true))
                    .build(itchScope);


            return SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getCartMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();

        }
    }

    /**
     * POST carrying a payment token for one store number; the body comes from
     * AddPaymentTokenRequestMapper and the response is parsed by AddPaymentWrappedCartMapper. Like
     * the cart reads, it attaches the strategy to the operation directly and returns
     * SCRATCHHttpOperation rather than a wrapper.
     */
    @Override
    public SCRATCHHttpOperation<Cart> addPaymentToken(String storeNumber, AddPaymentTokenRequest request) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.
                qualifier(SequentialRequest.class).
                build();

        // Built eagerly, so the body reflects the request object as it was at call time;
        // format=json is part of the template, and storeNumber is the only path variable.
        final ItchRequestParameter requestParameter = ItchRequestParameter
                .post("/custom/tokenPayment/{storeNumber}?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
                .body(getAddPaymentTokenRequestMapper().mapBody(request, "application/json", false, true))
                .build(itchScope);

        // Response mapping is the one builder setting that differs from the other Cart-returning
        // methods: AddPaymentWrappedCartMapper is used instead of CartMapper.
        SCRATCHHttpOperation<Cart> operation = SCRATCHHttpOperation.<Cart>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getAddPaymentWrappedCartMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Optional, same as in the cart reads: attached only when the scope has a binding.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (errorHandlingStrategy != null) {
            operation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return operation;
    }

    /**
     * The mapper getters here use the single-argument scope lookup with no qualifier, unlike the
     * SequentialRequest-qualified lookups above. When the scope returns null, each call makes a
     * new default instance and nothing is cached.
     */
    private AddPaymentWrappedCartMapper getAddPaymentWrappedCartMapper() {
        AddPaymentWrappedCartMapper addPaymentWrappedCartMapper = itchScope.get(AddPaymentWrappedCartMapper.class);
        return addPaymentWrappedCartMapper != null ? addPaymentWrappedCartMapper : new AddPaymentWrappedCartMapper();
    }

    /**
     * Shared by five methods: both cart reads, updateShipment, createPayment and updatePayment. A
     * bound CartMapper in the scope therefore changes the parsing for all of them at once.
     */
    private CartMapper getCartMapper() {
        CartMapper cartMapper = itchScope.get(CartMapper.class);
        return cartMapper != null ? cartMapper : new CartMapper();
    }

    /**
     * Maps the body for both createPayment and updatePayment, so one binding governs both payment
     * requests.
     */
    private UpdateCartPaymentRequestMapper getUpdateCartPaymentRequestMapper() {
        UpdateCartPaymentRequestMapper updateCartPaymentRequestMapper = itchScope.get(UpdateCartPaymentRequestMapper.class);
        return updateCartPaymentRequestMapper != null ? updateCartPaymentRequestMapper : new UpdateCartPaymentRequestMapper();
    }

    /**
     * Used only by updateShipment, inside both of its branches.
     */
    private UpdateCartShipmentRequestMapper getUpdateCartShipmentRequestMapper() {
        UpdateCartShipmentRequestMapper updateCartShipmentRequestMapper = itchScope.get(UpdateCartShipmentRequestMapper.class);
        return updateCartShipmentRequestMapper != null ? updateCartShipmentRequestMapper : new UpdateCartShipmentRequestMapper();
    }

    /**
     * Used only by addPaymentToken to map its request into the JSON body.
     */
    private AddPaymentTokenRequestMapper getAddPaymentTokenRequestMapper() {
        AddPaymentTokenRequestMapper addPaymentTokenRequestMapper = itchScope.get(AddPaymentTokenRequestMapper.class);
        return addPaymentTokenRequestMapper != null ? addPaymentTokenRequestMapper : new AddPaymentTokenRequestMapper();
    }

    /**
     * Used only by transferShoppingListToShoppingCart, the one method whose result is a
     * CartResponse instead of a Cart.
     */
    private CartResponseMapper getCartResponseMapper() {
        CartResponseMapper cartResponseMapper = itchScope.get(CartResponseMapper.class);
        return cartResponseMapper != null ? cartResponseMapper : new CartResponseMapper();
    }

}
