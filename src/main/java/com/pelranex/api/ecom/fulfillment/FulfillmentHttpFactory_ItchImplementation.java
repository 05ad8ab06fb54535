/*
 * Sends the two fulfillment requests over HTTP, taking every collaborator from an ItchScope. Each
 * public method builds an ItchRequestParameter (verb, path template, headers, query or body) and
 * then an SCRATCHHttpOperation. That operation gets its base URL, network, operation and dispatch
 * queues, request factory, header provider and error mapping from the scope with empty qualifiers,
 * plus a response mapper that yields the return type. When the scope holds an
 * SCRATCHErrorHandlingStrategy, the HTTP operation is instead produced by a factory inside
 * SCRATCHOperationErrorHandling. Either way the operation is started before it is returned, and
 * the private getters prefer a mapper registered in the scope.
 */
package com.pelranex.api.ecom.fulfillment;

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
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodMapper;

import java.util.List;

public final class FulfillmentHttpFactory_ItchImplementation implements FulfillmentHttpFactory {
    /**
     * Source of queues, strategies, mappers and the property resolver; each of these is looked up
     * again on every call rather than cached in this class.
     */
    private final ItchScope itchScope;

    /**
     * Kept unresolved; it goes through the scope's property resolver each time an operation is
     * built, not once in the constructor.
     */
    private String baseUrl;

    public FulfillmentHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;

        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<List<FulfillmentMethod>> getFulfillmentMethods(final String customerId, final String cartName, final GetFulfillmentMethodsRequest body) {
        // Shared by every qualified scope lookup made during this call.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHOperation _op;
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // With a strategy present the request is not built here: SCRATCHOperationErrorHandling
        // calls createNewOperation whenever it needs an HTTP operation, and each call builds a
        // fresh request parameter and operation from the captured customerId, cartName and body.
        if (errorHandlingStrategy != null) {
            _op = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<FulfillmentMethod>>() {
                @Override
                public SCRATCHOperation<List<FulfillmentMethod>> createNewOperation() {
                    SCRATCHHttpOperation.Builder _builder = SCRATCHHttpOperation.builder();
                    
                    // POST with format=json already in the template's query string; only
                    // customerId and cartName are bound below, each with path segment encoding.
                    ItchRequestParameter.Builder _httpRequestParameterBuilder = ItchRequestParameter.post("/fulfillmentMethods/{storeScope}/{customerId}/{cartName}?format=json");
                    _httpRequestParameterBuilder.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"));
                    _httpRequestParameterBuilder.pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT);
                    _httpRequestParameterBuilder.pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT);
                    // Serializes the request body to JSON with the mapper registered in the scope,
                    // or a new one when none is registered.
                    _httpRequestParameterBuilder.body(getMapper_com_pelranex_api_ecom_fulfillment_GetFulfillmentMethodsRequestMapper().mapBody(body, "application/json", false, true));
                    // Built only after the header, both path variables and the body have been set
                    // on the builder.
                    ItchRequestParameter _httpRequestParameter = _httpRequestParameterBuilder.build(itchScope);
                    
                    // Every collaborator is fetched from the scope at build time, so under the
                    // error handling wrapper these lookups run again for each created operation;
                    // error mapping is optional, and the list mapper turns the reply into
                    // List<FulfillmentMethod>.
                    return _builder.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(_httpRequestParameter)
                            .httpResponseMapper(getMapper_com_pelranex_model_carts_FulfillmentMethodMapper_ListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Without a strategy the same request and operation are built once, directly; keep
            // this branch in step with createNewOperation above, since the two must send identical
            // requests.
            SCRATCHHttpOperation.Builder _builder = SCRATCHHttpOperation.builder();
            
            ItchRequestParameter.Builder _httpRequestParameterBuilder = ItchRequestParameter.post("/fulfillmentMethods/{storeScope}/{customerId}/{cartName}?format=json");
            _httpRequestParameterBuilder.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"));
            _httpRequestParameterBuilder.pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT);
            _httpRequestParameterBuilder.pathVariable("cartName", cartName, ItchPathVariable.Encoding.PATH_SEGMENT);
            _httpRequestParameterBuilder.body(getMapper_com_pelranex_api_ecom_fulfillment_GetFulfillmentMethodsRequestMapper().mapBody(body, "application/json", false, true));
            ItchRequestParameter _httpRequestParameter = _httpRequestParameterBuilder.build(itchScope);
            
            // Same builder chain as inside createNewOperation, but run only once.
            _op = _builder.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(_httpRequestParameter)
                    .httpResponseMapper(getMapper_com_pelranex_model_carts_FulfillmentMethodMapper_ListMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            
                    .build();
        }
        
        // Started here for both branches, so callers receive an operation that is already running.
        _op.start();
        
        return _op;
    }

    @Override
    public SCRATCHOperation<List<String>> getAvailableFulfillmentMethods() {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHOperation _op;
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // Same wrapping choice as getFulfillmentMethods; nothing is captured from arguments, so
        // every created operation sends an identical request.
        if (errorHandlingStrategy != null) {
            _op = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<String>>() {
                @Override
                public SCRATCHOperation<List<String>> createNewOperation() {
                    SCRATCHHttpOperation.Builder _builder = SCRATCHHttpOperation.builder();
                    
                    // GET with no body; format and cultureName are added as query parameters,
                    // unlike the POST template that carries format=json in its path string.
                    ItchRequestParameter.Builder _httpRequestParameterBuilder = ItchRequestParameter.get("/fulfillmentMethodTypes/{storeScope}");
                    _httpRequestParameterBuilder.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"));
                    _httpRequestParameterBuilder.param("format", itchScope.getPropertyResolver().resolve("json"));
                    // The value is the literal {cultureName} passed through the property resolver,
                    // the same way the base URL is.
                    _httpRequestParameterBuilder.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"));
                    ItchRequestParameter _httpRequestParameter = _httpRequestParameterBuilder.build(itchScope);
                    
                    return _builder.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(_httpRequestParameter)
                            .httpResponseMapper(getMapper_com_pelranex_api_ecom_fulfillment_FulfillmentMethodTypeMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Direct build when the scope has no error handling strategy; it must match
            // createNewOperation above.
            SCRATCHHttpOperation.Builder _builder = SCRATCHHttpOperation.builder();
            
            ItchRequestParameter.Builder _httpRequestParameterBuilder = ItchRequestParameter.get("/fulfillmentMethodTypes/{storeScope}");
            _httpRequestParameterBuilder.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"));
            _httpRequestParameterBuilder.param("format", itchScope.getPropertyResolver().resolve("json"));
            _httpRequestParameterBuilder.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"));
            ItchRequestParameter _httpRequestParameter = _httpRequestParameterBuilder.build(itchScope);
            
            _op = _builder.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(_httpRequestParameter)
                    .httpResponseMapper(getMapper_com_pelranex_api_ecom_fulfillment_FulfillmentMethodTypeMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            
                    .build();
        }
        
        // Started before return, as in getFulfillmentMethods.
        _op.start();
        
        return _op;
    }

    /**
     * Looked up on every call without qualifiers; when the scope has none, a new mapper is created
     * each time and not stored.
     */
    private GetFulfillmentMethodsRequestMapper getMapper_com_pelranex_api_ecom_fulfillment_GetFulfillmentMethodsRequestMapper() {
        GetFulfillmentMethodsRequestMapper _mapper = itchScope.get(GetFulfillmentMethodsRequestMapper.class);
        return _mapper != null ? _mapper : new GetFulfillmentMethodsRequestMapper();
    }

    /**
     * Same fallback rule: the scope's list mapper is used when present, otherwise a new
     * FulfillmentMethodMapper.ListMapper is made per call.
     */
    private FulfillmentMethodMapper.ListMapper getMapper_com_pelranex_model_carts_FulfillmentMethodMapper_ListMapper() {
        FulfillmentMethodMapper.ListMapper _mapper = itchScope.get(FulfillmentMethodMapper.ListMapper.class);
        return _mapper != null ? _mapper : new FulfillmentMethodMapper.ListMapper();
    }

    /**
     * Same fallback rule for the mapper that turns the fulfillment method types reply into a list
     * of strings.
     */
    private FulfillmentMethodTypeMapper getMapper_com_pelranex_api_ecom_fulfillment_FulfillmentMethodTypeMapper() {
        FulfillmentMethodTypeMapper _mapper = itchScope.get(FulfillmentMethodTypeMapper.class);
        return _mapper != null ? _mapper : new FulfillmentMethodTypeMapper();
    }
}
