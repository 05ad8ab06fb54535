/*
 * Builds SCRATCHHttpOperation objects for the cart endpoints declared in CartHttpOperationFactory.
 * Every method follows the same path. It first looks up its collaborators in the ItchScope under
 * the SequentialRequest qualifier. It then describes the request: the verb, a path template with
 * path-segment-encoded variables, a JSON Content-Type header, and a body serialized by a model
 * mapper. Finally it assembles the operation with a base URL, queues, a response mapper and a
 * cache policy. The factory itself keeps only the scope and the base URL; queues, header
 * providers, strategies and mappers all come from the scope.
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
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.api.SequentialRequest;
import com.pelranex.model.AddProductToCartRequest;
import com.pelranex.model.AddProductToCartRequestMapper;
import com.pelranex.model.BulkAddToCartRequest;
import com.pelranex.model.BulkAddToCartRequestMapper;
import com.pelranex.model.BulkAddWrappedCartMapper;
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;

public final class CartHttpOperationFactory_ItchImplementation implements CartHttpOperationFactory {
    private final ItchScope itchScope;

    /**
     * Stored unresolved. It goes through the scope's property resolver each time an operation is
     * built, not once in the constructor, so each operation sees the resolver's value at the time
     * it is created.
     */
    private String baseUrl;

    public CartHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }
    /**
     * Sends PUT to /carts/{scope}/{cartId} with the whole Cart as the body. The reply is parsed
     * with the same mapper type that serialized the body.
     */
    @Override
    public SCRATCHHttpOperation<Cart> createOrUpdateCart(String cartId, String scope, Cart cart) {
        // All scope lookups in this method use this qualifier. The network, operation and dispatch
        // queues, the request factory, the header provider and both strategies therefore come from
        // the SequentialRequest-qualified bindings.
        ItchQualifierValues itchQualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // The Content-Type value also passes through the property resolver. PATH_SEGMENT encoding
        // treats each variable as a single segment, so a cartId containing '/' is encoded rather
        // than adding path levels.
        ItchRequestParameter itchRequestParameter = ItchRequestParameter.put("/carts/{scope}/{cartId}?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                .body(getMapper_com_pelranex_model_CartMapper().mapBody(cart, "application/json",false,true))
                .build(itchScope);
        // USE_PROTOCOL_CACHE_POLICY leaves response caching to HTTP protocol rules. The error
        // mapping strategy is passed through the optional setter, so a scope with no such binding
        // still produces an operation.
        SCRATCHHttpOperation<Cart> itchOperation = SCRATCHHttpOperation.<Cart>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(itchRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        // The error handling strategy is applied only when the scope returns one. On null, the
        // operation keeps whatever strategy the builder gave it.
        SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);

        if (itchErrorHandlingStrategy != null) {
            itchOperation.setErrorHandlingStrategy(itchErrorHandlingStrategy);
        }
        return itchOperation;
    }
    /**
     * Posts one AddProductToCartRequest to the cart's lineItems sub-resource. The reply is still
     * parsed as a full Cart by CartMapper, not as a line item.
     */
    @Override
    public SCRATCHHttpOperation<Cart> addProductToCart(String cartId, String scope, AddProductToCartRequest request) {
        ItchQualifierValues itchQualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        ItchRequestParameter itchRequestParameter = ItchRequestParameter.post("/carts/{scope}/{cartId}/lineItems?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                .body(getMapper_com_pelranex_model_AddProductToCartRequestMapper().mapBody(request, "application/json",false,true))
                .build(itchScope);
        // The request parameter above uses AddProductToCartRequestMapper for the body. The
        // response here uses CartMapper, so the two mappers differ in this method.
        SCRATCHHttpOperation<Cart> itchOperation = SCRATCHHttpOperation.<Cart>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(itchRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_CartMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);

        if (itchErrorHandlingStrategy != null) {
            itchOperation.setErrorHandlingStrategy(itchErrorHandlingStrategy);
        }
        return itchOperation;
    }
    /**
     * Unlike the other two methods, this one addresses the cart by customerId and cartName under
     * /custom/addtocart rather than by cartId. Its reply goes through BulkAddWrappedCartMapper
     * instead of CartMapper.
     */
    @Override
    public SCRATCHHttpOperation<Cart> bulkAddToCart(String scope, String customerId, String cartName, BulkAddToCartRequest request) {
        ItchQualifierValues itchQualifierValues = ItchQualifierValues.qualifier(SequentialRequest.class).build();
        // Three path variables fill the template. The order of the pathVariable calls below
        // differs from the template order, which matters only if the names are mismatched.
        ItchRequestParameter itchRequestParameter = ItchRequestParameter.post("/custom/addtocart/{scope}/{customerId}/{cartName}?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("scope", scope, ItchPathVariable.Encoding.PATH_SEGMENT)
                .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT)
                .body(getMapper_com_pelranex_model_BulkAddToCartRequestMapper().mapBody(request, "application/json",false,true))
                .build(itchScope);
        // This is the only builder here whose response mapper is BulkAddWrappedCartMapper.
        // Changing it to CartMapper would change how the reply is parsed.
        SCRATCHHttpOperation<Cart> itchOperation = SCRATCHHttpOperation.<Cart>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(itchRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_BulkAddWrappedCartMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);

        if (itchErrorHandlingStrategy != null) {
            itchOperation.setErrorHandlingStrategy(itchErrorHandlingStrategy);
        }
        return itchOperation;
    }
    /**
     * A mapper bound in the scope wins. Otherwise a new default instance is created on every call,
     * so repeated calls can return distinct objects.
     */
    private BulkAddWrappedCartMapper getMapper_com_pelranex_model_BulkAddWrappedCartMapper() {
        BulkAddWrappedCartMapper instance = itchScope.get(BulkAddWrappedCartMapper.class);

        return instance != null ? instance : new BulkAddWrappedCartMapper();
    }
    private BulkAddToCartRequestMapper getMapper_com_pelranex_model_BulkAddToCartRequestMapper() {
        BulkAddToCartRequestMapper instance = itchScope.get(BulkAddToCartRequestMapper.class);

        return instance != null ? instance : new BulkAddToCartRequestMapper();
    }
    /**
     * Called twice in createOrUpdateCart, once for the body and once for the response. When the
     * scope has no CartMapper binding, those two calls yield two separate instances.
     */
    private CartMapper getMapper_com_pelranex_model_CartMapper() {
        CartMapper instance = itchScope.get(CartMapper.class);

        return instance != null ? instance : new CartMapper();
    }
    private AddProductToCartRequestMapper getMapper_com_pelranex_model_AddProductToCartRequestMapper() {
        AddProductToCartRequestMapper instance = itchScope.get(AddProductToCartRequestMapper.class);

        return instance != null ? instance : new AddProductToCartRequestMapper();
    }
}
