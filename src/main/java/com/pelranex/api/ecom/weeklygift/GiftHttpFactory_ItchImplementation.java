/*
 * Builds and starts the HTTP GET that fetches the weekly gift list for a store and customer, with
 * every collaborator looked up from an ItchScope. When the scope provides an error-handling
 * strategy, the request is not built directly; instead a factory is handed to
 * SCRATCHOperationErrorHandling together with that strategy, so the wrapper produces the HTTP
 * operation itself. Otherwise the same request is built once and returned bare. Both paths share
 * one request shape and one response mapper, and the operation is started before the caller
 * receives it.
 */
package com.pelranex.api.ecom.weeklygift;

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
import com.pelranex.model.gift.Gift;
import com.pelranex.model.gift.GiftMapper;

import java.util.List;

/**
 * Holds only the two constructor values; each call to getWeeklyGifts builds fresh request and
 * operation objects.
 */
public final class GiftHttpFactory_ItchImplementation implements GiftHttpFactory {

    /**
     * Source of queues, request factory, header provider, mappers, strategies and the property
     * resolver used for placeholders.
     */
    private final ItchScope itchScope;

    /**
     * Kept unresolved; it goes through the property resolver each time an operation is built, so
     * placeholders in it take their current values.
     */
    private String baseUrl;

    public GiftHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }



    @Override
    public SCRATCHOperation<List<Gift>> getWeeklyGifts(final String storeNumber, final String customerId, final String fulfillmentDate) {
        // Empty qualifiers, so every lookup below asks the scope for the unqualified instance of
        // each type.
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        final SCRATCHErrorHandlingStrategy itchErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        final SCRATCHOperation<List<Gift>> operation;
        // The presence of a strategy chooses between the wrapped and the bare operation; a null
        // lookup falls through to the else branch.
        if (itchErrorHandlingStrategy != null) {
            // The factory closes over the three final arguments, so each operation it creates
            // carries the same store, customer and date.
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<Gift>>() {
                @Override
                public SCRATCHOperation<List<Gift>> createNewOperation() {
                    // The request is rebuilt for every new operation so resolved properties are current
                    final ItchRequestParameter itchRequestParameter = ItchRequestParameter.get("/custom/giftOfTheWeek/{storeNumber}/{customerId}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                            .param("fulfillmentDate", itchScope.getPropertyResolver().resolve("{fulfillmentDate}"))
                            .param("ScopeId", itchScope.getPropertyResolver().resolve("{saleScope}"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .param("fulfillmentDate", fulfillmentDate)
                            .build(itchScope);
                    // Queues, request factory and header provider come from the scope on every
                    // build; the error-mapping strategy goes through the optional setter.
                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                            .httpRequestParameter(itchRequestParameter)
                            .httpResponseMapper(getGiftListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, itchErrorHandlingStrategy);
        } else {
            // Same request as inside the factory, built only once because no wrapper will ask for
            // another; storeNumber and customerId are encoded as path segments, so a customer id
            // containing a slash is escaped rather than splitting the path.
            final ItchRequestParameter itchRequestParameter = ItchRequestParameter.get("/custom/giftOfTheWeek/{storeNumber}/{customerId}")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                    .param("fulfillmentDate", itchScope.getPropertyResolver().resolve("{fulfillmentDate}"))
                    .param("ScopeId", itchScope.getPropertyResolver().resolve("{saleScope}"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .param("fulfillmentDate", fulfillmentDate)
                    .build(itchScope);
            // Built with the same settings as the wrapped path, so both branches look alike to
            // callers.
            operation = SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                            .httpRequestParameter(itchRequestParameter)
                            .httpResponseMapper(getGiftListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
        }
        // Started here on both branches, so callers receive a running operation and only observe
        // its result.
        operation.start();
        return operation;
    }

    /**
     * Prefers a list mapper registered in the scope; when none is, a new one is created on each
     * call and never stored back.
     */
    private GiftMapper.ListMapper getGiftListMapper() {
        GiftMapper.ListMapper mapper = itchScope.get(GiftMapper.ListMapper.class);
        if (mapper == null) {
            mapper = new GiftMapper.ListMapper();
        }
        return mapper;
    }

}
