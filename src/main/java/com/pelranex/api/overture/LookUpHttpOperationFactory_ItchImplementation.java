/*
 * Builds operations for three lookup endpoints that each produce a LookUpResponse, taking queues,
 * request factory, header provider, error-mapping strategy and an optional error-handling strategy
 * from the shared ItchScope. Every request carries a Content-Type header and a format parameter,
 * with their values and the base URL passed through the scope's property resolver each time an
 * operation is built. The country and province operations are returned without start being called,
 * with the error-handling strategy set on them only when the scope supplies one. The
 * substitution-options operation is started before it is returned. The response mapper comes from
 * the scope, or is created when the scope has none.
 */
package com.pelranex.api.overture;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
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
import com.pelranex.model.LookUpResponse;
import com.pelranex.model.LookUpResponseMapper;

/**
 * Keeps only the scope and the raw base URL, so each call fetches its dependencies from the scope
 * again instead of reusing earlier instances.
 */
public final class LookUpHttpOperationFactory_ItchImplementation implements LookUpHttpOperationFactory {
    private final ItchScope itchScope;
    /**
     * Stored unresolved; each build passes it through the property resolver, so the resolved value
     * is taken when an operation is built, not when this object is constructed.
     */
    private String baseUrl;

    public LookUpHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHHttpOperation<LookUpResponse> lookUpCountries() {
        // One empty qualifier set serves every dependency lookup in this method.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
		// The path is relative and is joined to the base URL given to the builder below.
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/customer/country")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.build(itchScope);

        SCRATCHHttpOperation<LookUpResponse> returnValue = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        
        .httpRequestParameter(requestParameter)
        
        .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
        
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        //Optional error handling
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // The strategy is attached after build and only when the scope returns one; when it is
        // null, nothing is set here.
        if(errorHandlingStrategy != null){
            returnValue.setErrorHandlingStrategy(errorHandlingStrategy);
        }		

        // start is not called here, unlike in lookUpAvailableSubstitutionOptions.
        return returnValue;
    }

    /**
     * Built exactly like lookUpCountries except for the /customer/province path, so a change to
     * the shared settings needs making in both methods.
     */
    @Override
    public SCRATCHHttpOperation<LookUpResponse> lookUpProvinces() {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/customer/province")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.build(itchScope);

        SCRATCHHttpOperation<LookUpResponse> returnValue = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        
        .httpRequestParameter(requestParameter)
        
        .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
        
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        //Optional error handling
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if(errorHandlingStrategy != null){
            returnValue.setErrorHandlingStrategy(errorHandlingStrategy);
        }		

        return returnValue;
    }

    @Override
    public SCRATCHOperation<LookUpResponse> lookUpAvailableSubstitutionOptions() {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHOperation<LookUpResponse> returnValue;

        // The strategy is fetched first because it decides the result's type: with one, the HTTP
        // operation is wrapped in SCRATCHOperationErrorHandling, and without one the plain HTTP
        // operation is used. That is why this method returns SCRATCHOperation rather than
        // SCRATCHHttpOperation.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if(errorHandlingStrategy != null) {
            // The wrapper receives a factory rather than a built operation, so each
            // createNewOperation call rebuilds the request parameter and the operation from the
            // scope.
            returnValue = new SCRATCHOperationErrorHandling<LookUpResponse>(new SCRATCHOperationErrorHandling.OperationFactory<LookUpResponse>() {
                @Override
                public SCRATCHOperation<LookUpResponse> createNewOperation() {
                    // qualifierValues is read from the enclosing method, which is why it must stay
                    // effectively final.
                    ItchRequestParameter requestParameter = ItchRequestParameter.get("/customer/substitutionpreference")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .build(itchScope);

                    return SCRATCHHttpOperation.<LookUpResponse>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))

                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))

                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))

                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))

                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))

                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))

                            .httpRequestParameter(requestParameter)

                            .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())

                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))

                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        }
        else{
            // Builds the same request and operation as the factory above, but directly, because no
            // error-handling wrapper is needed.
            ItchRequestParameter requestParameter = ItchRequestParameter.get("/customer/substitutionpreference")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .build(itchScope);

            returnValue = SCRATCHHttpOperation.<LookUpResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))

                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))

                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))

                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))

                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))

                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))

                    .httpRequestParameter(requestParameter)

                    .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())

                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))

                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }	

        // Both branches are started here, so callers get back an operation that has already been
        // started.
        returnValue.start();

        return returnValue;
    }

    /**
     * Calls the scope's one-argument get, without qualifiers, and creates a new mapper when that
     * returns null. Each built operation calls this once, so with no scope binding every operation
     * gets its own new mapper.
     */
    private LookUpResponseMapper getMapper_com_pelranex_model_LookUpResponseMapper(){
        LookUpResponseMapper returnValue = itchScope.get(LookUpResponseMapper.class);
        if(returnValue == null){
            returnValue = new LookUpResponseMapper();
        }

        return returnValue;
    }
}
