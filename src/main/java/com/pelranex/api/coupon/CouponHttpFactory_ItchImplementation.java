/*
 * Builds and starts HTTP operations for the coupon endpoints: fetching a coupon by code, and
 * adding or removing a coupon on a named customer cart. Each public method follows the same path:
 * pick a qualifier, look up an error handling strategy in the Itch scope, then build a request
 * description and an SCRATCHHttpOperation. That operation gets its queues, request factory, header
 * provider, response mapper and error mapping strategy from the scope. When a strategy is found,
 * that construction moves into a factory passed to SCRATCHOperationErrorHandling; otherwise one
 * operation is built directly. The scope and the base URL template are the only shared state, and
 * every method starts its operation before returning it.
 */
package com.pelranex.api.coupon;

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
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;

/**
 * Implements CouponHttpFactory; each call builds new operations, so an instance keeps no
 * per-request state beyond the two fields set in the constructor.
 */
public final class CouponHttpFactory_ItchImplementation implements CouponHttpFactory {
    /**
     * Source of every collaborator, of the qualifier-based lookups, and of the property resolver
     * used for header values, query parameters and the base URL.
     */
    private final ItchScope itchScope;
    /**
     * Base URL template as passed in; it goes through the property resolver each time an operation
     * is built rather than once here, so each operation gets whatever the resolver returns at
     * build time.
     */
    private String baseUrl;

    /**
     * Stores the scope and the unresolved base URL; nothing is looked up or resolved until a
     * request method is called.
     */
    public CouponHttpFactory_ItchImplementation(final ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Fetches one coupon with a GET on the custom coupons path and maps the body with
     * GetCouponResponseMapper. The couponCode argument is captured by the anonymous factory, so
     * every operation that factory creates requests the same code.
     */
    @Override
    public SCRATCHOperation<GetCouponResponse> getCoupon(final String couponCode) {
        // Empty qualifier: every scoped lookup in this method uses the unqualified registrations,
        // unlike applyCoupon and removeCoupon.
        ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        // Whether this lookup returns null decides which of the two construction paths below is
        // taken.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);

        SCRATCHOperation<GetCouponResponse> operation;
        // With a strategy, the wrapper gets a factory instead of a finished operation; because the
        // request is built inside createNewOperation, each operation it creates gets its own
        // request parameter and freshly looked-up collaborators.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(
                new SCRATCHOperationErrorHandling.OperationFactory<GetCouponResponse>() {
                    // Runs each time the wrapper asks for an operation, not when getCoupon itself
                    // is called.
                    @Override
                    public SCRATCHOperation<GetCouponResponse> createNewOperation() {
                        // Here format and Culture are sent as query parameters, whereas the cart
                        // endpoints put format=json in the path template; the Culture value is the
                        // {cultureName} literal passed through the property resolver.
                        ItchRequestParameter httpRequestParameter =
                            ItchRequestParameter
                                .get("/custom/coupons/{couponCode}")
                                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                                .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .param("format", itchScope.getPropertyResolver().resolve("json"))
                                .param("Culture", itchScope.getPropertyResolver().resolve("{cultureName}"))
                                .build(itchScope);
                        // The response mapper and all queues are looked up again on every call;
                        // the error mapping strategy is handed to optionalErrorMappingStrategy
                        // exactly as the lookup returns it.
                        return SCRATCHHttpOperation
                                .builder()
                                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                                .httpRequestParameter(httpRequestParameter)
                                .httpResponseMapper(getMapper_com_pelranex_api_coupon_GetCouponResponseMapper())
                                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                },
                errorHandlingStrategy
            );
        } else {

            // Without a strategy, the same request as in the factory is built once, eagerly, when
            // getCoupon runs.
            ItchRequestParameter httpRequestParameter =
                ItchRequestParameter
                    .get("/custom/coupons/{couponCode}")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .param("Culture", itchScope.getPropertyResolver().resolve("{cultureName}"))
                    .build(itchScope);
            // Same builder chain as the factory path; a change to one path must be made in the
            // other so both branches keep sending the same request.
            operation = SCRATCHHttpOperation
                    .builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                    .httpRequestParameter(httpRequestParameter)
                    .httpResponseMapper(getMapper_com_pelranex_api_coupon_GetCouponResponseMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Both branches reach here, so callers receive an operation that has already been started,
        // whether it is the wrapper or the plain HTTP operation.
        operation.start();
        return operation;
    }

    /**
     * Adds a coupon to a customer's cart with a POST and maps the response to the updated Cart
     * through CartMapper.
     */
    @Override
    public SCRATCHOperation<Cart> applyCoupon(final String customerId, final String cartName, final String couponCode) {
        // Qualified with SequentialRequest, so the strategy, queues, request factory, header
        // provider and error mapping strategy come from that qualifier's registrations, not the
        // unqualified ones getCoupon uses; the mapper helpers look up without it.
        ItchQualifierValues itchQualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // A null strategy under this qualifier selects the direct path below.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);

        SCRATCHOperation<Cart> operation;
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(
                new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                    @Override
                    public SCRATCHOperation<Cart> createNewOperation() {
                        // format=json is part of the template, so no param call is needed here,
                        // and no Culture parameter is sent; the three method arguments are bound
                        // with path-segment encoding.
                        ItchRequestParameter httpRequestParameter =
                            ItchRequestParameter
                                .post("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
                                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                                .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .build(itchScope);
                        // Identical to getCoupon's chain apart from the qualifier-scoped lookups
                        // and CartMapper as the response mapper.
                        return SCRATCHHttpOperation
                                .builder()
                                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                                .httpRequestParameter(httpRequestParameter)
                                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())
                                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                },
                errorHandlingStrategy
            );
        } else {

            // Direct path, built once when the method runs; it must stay in step with the factory
            // above.
            ItchRequestParameter httpRequestParameter =
                ItchRequestParameter
                    .post("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .build(itchScope);
            operation = SCRATCHHttpOperation
                    .builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                    .httpRequestParameter(httpRequestParameter)
                    .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Started before return, as in getCoupon.
        operation.start();
        return operation;
    }

    /**
     * Removes a coupon from a cart. It differs from applyCoupon only in the HTTP method, and it
     * shares that method's SequentialRequest-qualified collaborators, so both cart changes draw on
     * the same registrations.
     */
    @Override
    public SCRATCHOperation<Cart> removeCoupon(final String customerId, final String cartName, final String couponCode) {
        ItchQualifierValues itchQualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);

        SCRATCHOperation<Cart> operation;
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(
                new SCRATCHOperationErrorHandling.OperationFactory<Cart>() {
                    @Override
                    public SCRATCHOperation<Cart> createNewOperation() {
                        // DELETE on the same path template and path variables as the apply
                        // request.
                        ItchRequestParameter httpRequestParameter =
                            ItchRequestParameter
                                .delete("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
                                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                                .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.PATH_SEGMENT)
                                .build(itchScope);
                        return SCRATCHHttpOperation
                                .builder()
                                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                                .httpRequestParameter(httpRequestParameter)
                                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())
                                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                },
                errorHandlingStrategy
            );
        } else {

            // Unwrapped path, built eagerly with the same request as the factory above.
            ItchRequestParameter httpRequestParameter =
                ItchRequestParameter
                    .delete("/carts/{storeScope}/{customerId}/{cartName}/coupons/{couponCode}?format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("couponCode", couponCode, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .build(itchScope);
            operation = SCRATCHHttpOperation
                    .builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                    .httpRequestParameter(httpRequestParameter)
                    .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Returned already started, like the other two methods.
        operation.start();
        return operation;
    }

    /**
     * Looks CartMapper up without a qualifier and falls back to a new instance when the scope
     * returns null, so the builder never receives a null mapper; with nothing registered, each
     * call creates a fresh mapper.
     */
    private CartMapper getMapper_com_pelranex_model_CartMapper() {
        CartMapper mapper = itchScope.get(CartMapper.class);
        if (mapper == null) {
            mapper = new CartMapper();
        }
        return mapper;
    }

    /**
     * Same lookup-or-construct rule as the CartMapper helper, for the coupon response; only
     * getCoupon uses it.
     */
    private GetCouponResponseMapper getMapper_com_pelranex_api_coupon_GetCouponResponseMapper() {
        GetCouponResponseMapper mapper = itchScope.get(GetCouponResponseMapper.class);
        if (mapper == null) {
            mapper = new GetCouponResponseMapper();
        }
        return mapper;
    }
}
