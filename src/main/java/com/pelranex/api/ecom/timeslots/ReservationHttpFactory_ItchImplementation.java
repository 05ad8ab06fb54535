/*
 * Builds SCRATCH HTTP operations for the time slot endpoints, and starts two of the three. Every
 * queue, request factory, header provider and error mapping strategy comes from the ItchScope
 * given at construction. Each method first looks up a SCRATCHErrorHandlingStrategy. When one
 * exists, request construction moves into an OperationFactory handed to
 * SCRATCHOperationErrorHandling; otherwise the same request and operation are built directly.
 * Response mappers and the request body mapper come from the scope when registered there and are
 * created fresh otherwise. The base URL and several literal values pass through the scope's
 * property resolver each time an operation is built.
 */
package com.pelranex.api.ecom.timeslots;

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
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.model.timeslots.TimeSlotMapper;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOverture;

import java.util.List;

/**
 * @see ReservationHttpFactory
 */
public final class ReservationHttpFactory_ItchImplementation implements ReservationHttpFactory {
    /**
     * Kept unresolved; it goes through the property resolver on every operation build rather than
     * once here, so each build uses whatever the resolver returns at that moment.
     */
    private String baseUrl;
    /**
     * Sole source of collaborators; every lookup in this class goes through it, and always with
     * empty qualifiers.
     */
    private final ItchScope itchScope;

    /**
     * Neither argument is checked; a null scope only fails once a method calls itchScope.get.
     */
    public ReservationHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<List<TimeSlot>> getAvailableTimeSlots(String customerId, String fulfillmentMethodType, String storeId) {
        // Empty qualifiers mean each lookup below asks the scope for its unqualified binding of
        // the requested type.
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        SCRATCHOperation<List<TimeSlot>> operation;
        // The strategy's presence decides the shape of the returned operation: a
        // SCRATCHOperationErrorHandling wrapper that obtains its inner operation through the
        // factory, or a bare SCRATCHHttpOperation.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<List<TimeSlot>>(new SCRATCHOperationErrorHandling.OperationFactory<List<TimeSlot>>() {
                @Override
                public SCRATCHOperation<List<TimeSlot>> createNewOperation() {
                    // Built inside the factory, so every operation it creates gets its own
                    // parameter object and repeats all scope lookups. No pathVariable call binds
                    // {saleScope}, so nothing from the arguments fills it. customerId is encoded
                    // as a path segment, while fulfillmentMethodType and storeId go out unchanged
                    // as query parameters.
                    ItchRequestParameter operationParameter = ItchRequestParameter.get("/custom/stores/{saleScope}/timeslots/{customerId}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .param("CultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .param("FullfilmentMethodType", fulfillmentMethodType)
                            .param("storeId", storeId)
                            .build(itchScope);

                    // USE_PROTOCOL_CACHE_POLICY leaves caching of the slot list to the HTTP
                    // protocol rules, unlike the expiration call further down, which ignores
                    // cached data.
                    return SCRATCHHttpOperation.<List<TimeSlot>>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                            .httpRequestParameter(operationParameter)
                            .httpResponseMapper(getTimeSlotListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Same request as in the factory branch; a change to the endpoint, headers or
            // parameters must be made in both places, or the two branches will send different
            // requests.
            ItchRequestParameter parameter = ItchRequestParameter.get("/custom/stores/{saleScope}/timeslots/{customerId}")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .param("CultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .param("FullfilmentMethodType", fulfillmentMethodType)
                    .param("storeId", storeId)
                    .build(itchScope);
            // Bare operation used when no strategy is bound; it carries the same mapper, queues,
            // error mapping strategy and cache policy as the factory-built one.
            operation = SCRATCHHttpOperation.<List<TimeSlot>>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getTimeSlotListMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Started here in either branch, so the caller receives an operation that has already been
        // started and only needs to observe its result.
        operation.start();
        return operation;
    }

    @Override
    public SCRATCHOperation<ReserveTimeSlotResponse> reserveTimeSlot(String storeId, String customerId, ReserveTimeSlotRequest body) {
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        SCRATCHOperation<ReserveTimeSlotResponse> operation;
        if (errorHandlingStrategy != null) {
            // Strategy and factory are passed together; whatever the wrapper does with them, each
            // operation it obtains comes from createNewOperation below.
            operation = new SCRATCHOperationErrorHandling<ReserveTimeSlotResponse>(new SCRATCHOperationErrorHandling.OperationFactory<ReserveTimeSlotResponse>() {
                @Override
                public SCRATCHOperation<ReserveTimeSlotResponse> createNewOperation() {
                    // POST with storeId and customerId as path segments. format, cultureName and
                    // ScopeId are fixed in the query template, and no pathVariable call here binds
                    // {cultureName} or {saleScope}. The body is serialized to JSON by the request
                    // mapper each time this runs.
                    ItchRequestParameter operationParameter = ItchRequestParameter.post("/custom/stores/{storeId}/reserveTimeSlot/{customerId}?format=json&cultureName={cultureName}&ScopeId={saleScope}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("storeId", storeId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .body(getReserveTimeSlotRequestMapper().mapBody(body, "application/json", false, true))
                            .build(itchScope);

                    return SCRATCHHttpOperation.<ReserveTimeSlotResponse>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                            .httpRequestParameter(operationParameter)
                            .httpResponseMapper(getReserveTimeSlotResponseMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Mirrors the factory branch, including the body mapping; keep both in step when the
            // endpoint or payload changes.
            ItchRequestParameter parameter = ItchRequestParameter.post("/custom/stores/{storeId}/reserveTimeSlot/{customerId}?format=json&cultureName={cultureName}&ScopeId={saleScope}")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("storeId", storeId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .body(getReserveTimeSlotRequestMapper().mapBody(body, "application/json", false, true))
                    .build(itchScope);

            operation = SCRATCHHttpOperation.<ReserveTimeSlotResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getReserveTimeSlotResponseMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Started before being returned, as in getAvailableTimeSlots.
        operation.start();
        return operation;
    }

    @Override
    public SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> getCurrentTimeSlotExpiration(String scopeId, String cartId) {
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> operation;
        if (errorHandlingStrategy != null) {
            // The factory returns a fully configured operation but does not start it; the wrapper
            // receives it through createNewOperation.
            operation = new SCRATCHOperationErrorHandling<CurrentTimeSlotExpirationResponseOverture>(new SCRATCHOperationErrorHandling.OperationFactory<CurrentTimeSlotExpirationResponseOverture>() {
                @Override
                public SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> createNewOperation() {
                    // scopeId and cartId fill placeholders that sit in the query string, and they
                    // are substituted through pathVariable with PATH_SEGMENT encoding. The request
                    // has no body and no extra params.
                    ItchRequestParameter operationParameter = ItchRequestParameter.get("/fulfillmentLocations/slots/reservation?cultureName={cultureName}&format=json&scopeId={scopeId}&cartId={cartId}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("scopeId", scopeId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .build(itchScope);

                    // RELOAD_IGNORING_CACHE_DATA keeps a cached expiration from being reused,
                    // unlike the two calls above, which follow the protocol cache policy.
                    return SCRATCHHttpOperation.<CurrentTimeSlotExpirationResponseOverture>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                            .httpRequestParameter(operationParameter)
                            .httpResponseMapper(getCurrentTimeSlotExpirationResponseMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Duplicate of the factory-branch request; the query template and both bindings must
            // match it.
            ItchRequestParameter parameter = ItchRequestParameter.get("/fulfillmentLocations/slots/reservation?cultureName={cultureName}&format=json&scopeId={scopeId}&cartId={cartId}")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable("scopeId", scopeId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .pathVariable("cartId", cartId, ItchPathVariable.Encoding.PATH_SEGMENT)
                    .build(itchScope);

            operation = SCRATCHHttpOperation.<CurrentTimeSlotExpirationResponseOverture>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getCurrentTimeSlotExpirationResponseMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
                    .build();
        }
        // Unlike the other two methods, no start() call happens here; the operation is returned
        // unstarted and starting it is left to the caller.
        return operation;
    }

    /**
     * Prefers a mapper registered in the scope, so a registered one replaces the default
     * serialization; with none registered, a new default mapper is created on every call.
     */
    private ReserveTimeSlotRequestMapper getReserveTimeSlotRequestMapper() {
        ReserveTimeSlotRequestMapper mapper = itchScope.get(ReserveTimeSlotRequestMapper.class);
        return mapper != null ? mapper : new ReserveTimeSlotRequestMapper();
    }

    /**
     * Same lookup-or-create rule. The fallback is the mapper in this package, which returns an
     * empty object instead of failing on an absent or unmappable body.
     */
    private CurrentTimeSlotExpirationResponseMapper getCurrentTimeSlotExpirationResponseMapper() {
        CurrentTimeSlotExpirationResponseMapper mapper = itchScope.get(CurrentTimeSlotExpirationResponseMapper.class);
        return mapper != null ? mapper : new CurrentTimeSlotExpirationResponseMapper();
    }


    /**
     * Lookup-or-create for the list mapper used only by getAvailableTimeSlots.
     */
    private TimeSlotMapper.ListMapper getTimeSlotListMapper() {
        TimeSlotMapper.ListMapper mapper = itchScope.get(TimeSlotMapper.ListMapper.class);
        return mapper != null ? mapper : new TimeSlotMapper.ListMapper();
    }

    /**
     * Lookup-or-create for the reservation response mapper used only by reserveTimeSlot.
     */
    private ReserveTimeSlotResponseMapper getReserveTimeSlotResponseMapper() {
        ReserveTimeSlotResponseMapper mapper = itchScope.get(ReserveTimeSlotResponseMapper.class);
        return mapper != null ? mapper : new ReserveTimeSlotResponseMapper();
    }

}
