/*
 * Implements the meal planner data source over HTTP, and every call follows one path: look up an
 * error handling strategy in the ItchScope, build an ItchRequestParameter for one endpoint, wrap
 * it in a SCRATCHHttpOperation, start that operation and return its promise. The operation takes
 * its queues, request factory, header provider and error mapping from the same scope. When the
 * scope holds a SCRATCHErrorHandlingStrategy, the request and operation are built inside an
 * OperationFactory that SCRATCHOperationErrorHandling calls through createNewOperation; otherwise
 * one operation is built immediately. Mappers come from the scope when registered and are created
 * fresh otherwise. The base URL and the Authorization, cultureName and scopeId values pass through
 * the scope's property resolver each time a request is built, so current property values are used
 * rather than those present at construction.
 */
package com.pelranex.datasource.mealplanner;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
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
import com.pelranex.model.BasicMealPlannerResponse;
import com.pelranex.model.BasicMealPlannerResponseMapper;
import com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequest;
import com.pelranex.model.mealplanner.recipe.AddRecipeToWeekRequestMapper;
import com.pelranex.model.mealplanner.recipe.MyMealsResponse;
import com.pelranex.model.mealplanner.recipe.MyMealsResponseMapper;

/**
 * Keeps no per-request state: each public method builds its own request and operation from the
 * scope and the two constructor values, so calls do not depend on one another or on their order.
 */
public final class HttpMyMealsDataSource_ItchImplementation implements HttpMyMealsDataSource {
    /**
     * Source of every collaborator and property used here; each method looks up queues, factories,
     * strategies and mappers on every call without caching them, so whatever the scope holds at
     * call time is what the request uses.
     */
    private final ItchScope itchScope;

    /**
     * Raw base URL text that goes through the property resolver before each request, so it may
     * hold placeholders that are filled in per call; each request pairs it with its own endpoint
     * path.
     */
    private String baseUrl;

    /**
     * Stores both arguments as given; nothing is resolved or checked here, so a missing scope
     * entry or an unresolvable placeholder only shows up when a method builds its request.
     */
    public HttpMyMealsDataSource_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Loads one customer's meals for a period with a GET to /Mealplan-Get, sending customerId and
     * mealPlanDate from the arguments and cultureName and scopeId from properties; the promise
     * carries the MyMealsResponse produced by the response mapper.
     */
    @Override
    public SCRATCHPromise<MyMealsResponse> fetchMealsForPeriod(final String customerId, final String periodDate) {
        // This one empty qualifier set is passed to every qualified lookup in the method, so all
        // queues and strategies come from the unqualified scope entries.
        final ItchQualifierValues qualifierValues =
                ItchQualifierValues.empty();
        // A null result means no strategy is registered and selects the plain branch; a non-null
        // strategy makes the request be built through the factory instead.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get
                (SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // Declared with the base operation type so that either branch can assign it: the error
        // handling wrapper or the bare HTTP operation.
        SCRATCHOperation<MyMealsResponse> operation;
        if (errorHandlingStrategy != null) {
            // Hands the wrapper a factory, not a finished operation; the request parameter, the
            // resolved properties and the scope lookups inside are all redone each time
            // createNewOperation runs.
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<MyMealsResponse>() {
                        @Override
                        public SCRATCHOperation<MyMealsResponse> createNewOperation() {
                            // The Authorization header, cultureName and scopeId are resolved from
                            // placeholders at this point, while customerId and periodDate are the
                            // method arguments captured by the anonymous class, which is why they
                            // have to be final.
                            ItchRequestParameter parameter =
                                    ItchRequestParameter
                                            .get("/Mealplan-Get")
                                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                                            .param("scopeId", itchScope.getPropertyResolver().resolve("{scopeId}"))
                                            .param("customerId", customerId)
                                            .param("mealPlanDate", periodDate)
                                            .build(itchScope);
                            // The MyMealsResponse mapper turns the reply body into the promised
                            // type; the error mapping strategy is optional and may be absent from
                            // the scope, and caching follows the HTTP protocol's cache policy.
                            return SCRATCHHttpOperation.<MyMealsResponse>builder()
                                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                                    .operationQueue(itchScope.get(
                                            SCRATCHOperationQueue.class, qualifierValues))
                                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                                    qualifierValues)
                                    )
                                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                                    qualifierValues)
                                    )
                                    .httpHeaderProvider(itchScope.get(
                                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                                    )
                                    .httpRequestParameter(parameter)
                                    .httpResponseMapper(getMyMealsResponseMapper())
                                    .optionalErrorMappingStrategy(
                                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                                    qualifierValues
                                            )
                                    )
                                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                    .build();
                        }
                    }, errorHandlingStrategy);
        } else {
            // Same request as in the factory branch, but built once, right now, with every
            // placeholder resolved at this moment.
            ItchRequestParameter parameter =
                    ItchRequestParameter
                            .get("/Mealplan-Get")
                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                            .param("scopeId", itchScope.getPropertyResolver().resolve("{scopeId}"))
                            .param("customerId", customerId)
                            .param("mealPlanDate", periodDate)
                            .build(itchScope);
            // Same configuration as the factory branch; the two copies have to be kept in step,
            // since a change made to only one of them makes behaviour depend on whether an error
            // handling strategy is registered.
            operation = SCRATCHHttpOperation.<MyMealsResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(
                            SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                    qualifierValues)
                    )
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                    qualifierValues)
                    )
                    .httpHeaderProvider(itchScope.get(
                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                    )
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getMyMealsResponseMapper())
                    .optionalErrorMappingStrategy(
                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                    qualifierValues
                            )
                    )
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Up to here the operation has only been built; it is started here, and the caller
        // receives the promise that it completes.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Posts the given request as a JSON body to /Mealplan-Create and maps the reply to a
     * BasicMealPlannerResponse; it adds no request parameters, so besides the headers the
     * serialized request object is all the call sends.
     */
    @Override
    public SCRATCHPromise<BasicMealPlannerResponse> addMealToWeek(final AddRecipeToWeekRequest addRecipeToWeekRequest) {
        final ItchQualifierValues qualifierValues =
                ItchQualifierValues.empty();
        // As in fetchMealsForPeriod, a registered strategy selects the factory branch and null
        // selects the eager branch.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get
                (SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<BasicMealPlannerResponse> operation;
        if (errorHandlingStrategy != null) {
            // Inside this factory the body is serialized again on every createNewOperation call,
            // each time from the same captured request object.
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<BasicMealPlannerResponse>() {
                        @Override
                        public SCRATCHOperation<BasicMealPlannerResponse> createNewOperation() {
                            // mapBody gets the JSON content type and the flags false and true; the
                            // mapper itself comes from the scope or is a new default instance.
                            ItchRequestParameter parameter =
                                    ItchRequestParameter
                                            .post("/Mealplan-Create")
                                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                                            .body(getAddRecipeToWeekRequestMapper().mapBody(addRecipeToWeekRequest, "application/json", false, true))
                                            .build(itchScope)
                                    ;
                            // Replies go through the BasicMealPlannerResponse mapper, the same one
                            // used by the delete and toggle calls.
                            return SCRATCHHttpOperation.<BasicMealPlannerResponse>builder()
                                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                                    .operationQueue(itchScope.get(
                                            SCRATCHOperationQueue.class, qualifierValues))
                                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                                    qualifierValues)
                                    )
                                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                                    qualifierValues)
                                    )
                                    .httpHeaderProvider(itchScope.get(
                                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                                    )
                                    .httpRequestParameter(parameter)
                                    .httpResponseMapper(getBasicMealPlannerResponseMapper())
                                    .optionalErrorMappingStrategy(
                                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                                    qualifierValues
                                            )
                                    )
                                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                    .build();
                        }
                    }, errorHandlingStrategy);
        } else {
            // Serializes the body once, here, because no error handling strategy is registered to
            // ask for further operations.
            ItchRequestParameter parameter =
                    ItchRequestParameter
                            .post("/Mealplan-Create")
                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                            .body(getAddRecipeToWeekRequestMapper().mapBody(addRecipeToWeekRequest, "application/json", false, true))
                            .build(itchScope)
                    ;
            // Must match the factory branch's builder settings so both paths send and map the
            // request the same way.
            operation = SCRATCHHttpOperation.<BasicMealPlannerResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(
                            SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                    qualifierValues)
                    )
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                    qualifierValues)
                    )
                    .httpHeaderProvider(itchScope.get(
                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                    )
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getBasicMealPlannerResponseMapper())
                    .optionalErrorMappingStrategy(
                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                    qualifierValues
                            )
                    )
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Starts the chosen operation; the returned promise completes with the mapped
        // BasicMealPlannerResponse.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Sends a DELETE to /Mealplan-Delete that names one row through the customerId and RowKey
     * request parameters; the parameter is spelled RowKey with a capital R, as in the toggle call,
     * though the Java argument is rowKey.
     */
    @Override
    public SCRATCHPromise<BasicMealPlannerResponse> removeMealFromWeek(final String customerId, final String rowKey) {
        final ItchQualifierValues qualifierValues =
                ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get
                (SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<BasicMealPlannerResponse> operation;
        if (errorHandlingStrategy != null) {
            // Wraps a factory so each operation that the wrapper requests rebuilds the DELETE
            // request with freshly resolved properties.
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<BasicMealPlannerResponse>() {
                        @Override
                        public SCRATCHOperation<BasicMealPlannerResponse> createNewOperation() {
                            // Both identifiers are captured from the method arguments, so every
                            // operation the factory makes targets the same row.
                            ItchRequestParameter parameter =
                                    ItchRequestParameter
                                            .delete("/Mealplan-Delete")
                                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                                            .param("customerId", customerId)
                                            .param("RowKey", rowKey)
                                            .build(itchScope)
                                    ;
                            return SCRATCHHttpOperation.<BasicMealPlannerResponse>builder()
                                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                                    .operationQueue(itchScope.get(
                                            SCRATCHOperationQueue.class, qualifierValues))
                                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                                    qualifierValues)
                                    )
                                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                                    qualifierValues)
                                    )
                                    .httpHeaderProvider(itchScope.get(
                                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                                    )
                                    .httpRequestParameter(parameter)
                                    .httpResponseMapper(getBasicMealPlannerResponseMapper())
                                    .optionalErrorMappingStrategy(
                                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                                    qualifierValues
                                            )
                                    )
                                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                    .build();
                        }
                    }, errorHandlingStrategy);
        } else {
            // Eager copy of the factory request; its parameter names have to stay identical to
            // that version.
            ItchRequestParameter parameter =
                    ItchRequestParameter
                            .delete("/Mealplan-Delete")
                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                            .param("customerId", customerId)
                            .param("RowKey", rowKey)
                            .build(itchScope)
                    ;
            operation = SCRATCHHttpOperation.<BasicMealPlannerResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(
                            SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                    qualifierValues)
                    )
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                    qualifierValues)
                    )
                    .httpHeaderProvider(itchScope.get(
                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                    )
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getBasicMealPlannerResponseMapper())
                    .optionalErrorMappingStrategy(
                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                    qualifierValues
                            )
                    )
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Starts the operation and returns its promise, exactly as the other calls do.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Sends a PUT to /Mealplan-ToggleIsCooked naming one row; unlike removeMealFromWeek, the
     * identifiers are filled into a URL template rather than added with param.
     */
    @Override
    public SCRATCHPromise<BasicMealPlannerResponse> toggleIsCooked(final String customerId, final String rowKey) {
        final ItchQualifierValues qualifierValues =
                ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get
                (SCRATCHErrorHandlingStrategy.class, qualifierValues);
        SCRATCHOperation<BasicMealPlannerResponse> operation;
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<BasicMealPlannerResponse>() {
                        @Override
                        public SCRATCHOperation<BasicMealPlannerResponse> createNewOperation() {
                            // The query string is written into the template, and pathVariable
                            // fills {customerId} and {RowKey} using path-segment encoding even
                            // though they sit after the question mark; for example customerId c1
                            // and rowKey r9 give /Mealplan-ToggleIsCooked?customerId=c1&RowKey=r9,
                            // and the names passed to pathVariable must match the placeholders
                            // exactly.
                            ItchRequestParameter parameter =
                                    ItchRequestParameter
                                            .put("/Mealplan-ToggleIsCooked?customerId={customerId}&RowKey={RowKey}")
                                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                                            .pathVariable("RowKey", rowKey, ItchPathVariable.Encoding.PATH_SEGMENT)
                                            .build(itchScope)
                                    ;
                            return SCRATCHHttpOperation.<BasicMealPlannerResponse>builder()
                                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                                    .operationQueue(itchScope.get(
                                            SCRATCHOperationQueue.class, qualifierValues))
                                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                                    qualifierValues)
                                    )
                                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                                    qualifierValues)
                                    )
                                    .httpHeaderProvider(itchScope.get(
                                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                                    )
                                    .httpRequestParameter(parameter)
                                    .httpResponseMapper(getBasicMealPlannerResponseMapper())
                                    .optionalErrorMappingStrategy(
                                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                                    qualifierValues
                                            )
                                    )
                                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                    .build();
                        }
                    }, errorHandlingStrategy);
        } else {
            // Eager copy of the factory request; its template, placeholder names and encodings
            // have to match that version.
            ItchRequestParameter parameter =
                    ItchRequestParameter
                            .put("/Mealplan-ToggleIsCooked?customerId={customerId}&RowKey={RowKey}")
                            .header("Authorization", itchScope.getPropertyResolver().resolve("{Authorization}"))
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("RowKey", rowKey, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .build(itchScope)
                    ;
            operation = SCRATCHHttpOperation.<BasicMealPlannerResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(
                            SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                    qualifierValues)
                    )
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                    qualifierValues)
                    )
                    .httpHeaderProvider(itchScope.get(
                            SCRATCHHttpHeaderProvider.class, qualifierValues)
                    )
                    .httpRequestParameter(parameter)
                    .httpResponseMapper(getBasicMealPlannerResponseMapper())
                    .optionalErrorMappingStrategy(
                            itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                    qualifierValues
                            )
                    )
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Starts the operation built in whichever branch ran and returns its promise.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Prefers a MyMealsResponseMapper registered in the scope, looked up without qualifier values
     * unlike the queue lookups; when the lookup returns null a new default mapper is made on each
     * call, so in that case no instance is shared between requests.
     */
    private MyMealsResponseMapper getMyMealsResponseMapper() {
        MyMealsResponseMapper httpMyMealsDataSourceResponseMapper = itchScope.get
                (MyMealsResponseMapper.class);
        if (httpMyMealsDataSourceResponseMapper == null) {
            return new MyMealsResponseMapper();
        } else {
            return httpMyMealsDataSourceResponseMapper;
        }
    }

    /**
     * Same fallback rule for the mapper used by the add, remove and toggle calls; it is called
     * once per operation built, so under an error handling strategy each factory call looks it up
     * again.
     */
    private BasicMealPlannerResponseMapper getBasicMealPlannerResponseMapper() {
        BasicMealPlannerResponseMapper basicResponseMapper = itchScope.get(BasicMealPlannerResponseMapper.class);
        if (basicResponseMapper == null) {
            return new BasicMealPlannerResponseMapper();
        } else {
            return basicResponseMapper;
        }
    }

    /**
     * Mapper used only by addMealToWeek to serialize the request body; it falls back to a new
     * instance when the scope has none and is looked up each time the body is built.
     */
    private AddRecipeToWeekRequestMapper getAddRecipeToWeekRequestMapper() {
        AddRecipeToWeekRequestMapper addRecipeToWeekRequestMapper = itchScope.get(AddRecipeToWeekRequestMapper.class);
        if (addRecipeToWeekRequestMapper == null) {
            return new AddRecipeToWeekRequestMapper();
        } else {
            return addRecipeToWeekRequestMapper;
        }
    }
}
