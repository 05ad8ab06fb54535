/*
 * Builds HTTP operations for store lookups and store payment-method queries. Each one is wired to
 * the queues, request factory, header provider, response mapper and error mapping that the shared
 * ItchScope supplies. Every public method follows the same path: it reads an optional
 * SCRATCHErrorHandlingStrategy from the scope, describes the request with ItchRequestParameter,
 * then hands that request and a mapper from one of the private lookup helpers to a
 * SCRATCHHttpOperation builder. When the scope has a strategy, the builder work moves into an
 * OperationFactory so the SCRATCHOperationErrorHandling wrapper can ask for an operation when it
 * needs one; otherwise a single operation is built at once. Four methods return their operation
 * without starting it, while the three payment-method methods start it themselves and return a
 * promise of its result. The scope and the base URL template are the only state, and both are
 * consulted again on every build.
 */
package com.pelranex.api.overture;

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
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequest;
import com.pelranex.model.AcceptedPaymentMethod;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.SupportedPaymentProvidersResponse;
import com.pelranex.model.overture.StoreDetailOverture;

import java.util.List;
import java.util.Map;

/**
 * Holds only the scope and the base URL template and keeps no per-request state, so each call
 * builds its own request and operation from scratch.
 */
public final class StoreHttpOperationFactoryOverture_ItchImplementation implements StoreHttpOperationFactoryOverture {
  /**
   * Supplies every collaborator: network, operation and dispatch queues, request factory, header
   * provider, both error strategies, the property resolver and, when registered, the mappers. The
   * public methods look things up with empty qualifier values, while the mapper helpers look up by
   * class alone.
   */
  private final ItchScope itchScope;

  /**
   * Base URL template that goes through the property resolver each time an operation is built, so
   * every operation gets a freshly resolved base. It is assigned only in the constructor.
   */
  private String baseUrl;

  /**
   * Only stores the two inputs. No lookup or resolution happens until a public method runs, so a
   * scope that lacks a collaborator is not detected here.
   */
  public StoreHttpOperationFactoryOverture_ItchImplementation(ItchScope itchScope,
      String baseUrl) {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }

  /**
   * Describes a GET on the nearest-stores path, with the coordinates, result cap and radius as
   * query parameters, and returns an operation that maps the reply to NearestStoresResponse; the
   * caller must start it. Example: latitude 45.5, longitude -73.6, maximumItems 5 and radius 20
   * become four query values next to the format value, which is resolved from the literal json.
   */
  @Override
  @SuppressWarnings("deprecation")
  public SCRATCHOperation<NearestStoresResponse> getNearestStores(final double latitude,
      final double longitude, final int maximumItems, final int radius) {
    // One empty qualifier set is shared by every scope lookup in this method, including those made
    // later inside the factory callback, so all of them select by the same qualifiers.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // Read once, when the method is called. A null result means the scope offers no strategy, and
    // that sends control to the plain branch that builds the operation directly.
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<NearestStoresResponse> returnValue;

    // With a strategy, nothing is built yet. The request and operation are created inside
    // createNewOperation, so each operation the wrapper asks for gets its own request, base URL
    // resolution and collaborator lookups.
    if (errorHandlingStrategy != null) {
      // The anonymous factory captures the final method arguments, so every operation it produces
      // carries the same coordinates, cap and radius as the original call.
      returnValue = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<NearestStoresResponse>() {
        @Override
        public SCRATCHOperation<NearestStoresResponse> createNewOperation() {
          // The header value and the format value pass through the property resolver, while the
          // four numeric arguments go into the query as given. The {saleScope} placeholder in the
          // path gets no pathVariable call in this method.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/stores/{saleScope}/nearest")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .param("latitude", latitude)
            .param("longitude", longitude)
            .param("maximumItems", maximumItems)
            .param("radius", radius)
            .build(itchScope);

          // Assembled again on each factory call. The error mapping strategy goes to an optional
          // setter, and the protocol cache policy is the one every operation in this class uses.
          return SCRATCHHttpOperation
            .<NearestStoresResponse>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_NearestStoresResponseMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Builds the same request as the factory branch, but immediately. A change to the path or
      // parameters has to be made in both branches, or the wrapped and unwrapped calls will send
      // different requests.
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/stores/{saleScope}/nearest")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .param("format", itchScope.getPropertyResolver().resolve("json"))
        .param("latitude", latitude)
        .param("longitude", longitude)
        .param("maximumItems", maximumItems)
        .param("radius", radius)
        .build(itchScope);

      // Built once and returned as is. In this branch no error-handling wrapper is added by this
      // class.
      returnValue = SCRATCHHttpOperation
        .<NearestStoresResponse>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_NearestStoresResponseMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    // Either branch yields an operation for NearestStoresResponse that has not been started here;
    // when it runs is up to the caller.
    return returnValue;
  }

  /**
   * Fetches one store's detail by its number with a GET whose query asks for addresses, schedules
   * and operating status, mapped to StoreDetailOverture and returned unstarted. Example:
   * storeNumber 123 fills the path as /stores/{saleScope}/byNumber/123; if the resolver returns
   * its literals unchanged, the query carries format json and the three include flags as True.
   */
  @Override
  @SuppressWarnings("deprecation")
  public SCRATCHOperation<StoreDetailOverture> getStoreByNumber(final String storeNumber) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<StoreDetailOverture> returnValue;

    // Same split as the nearest-stores lookup: a strategy defers building to the factory, so each
    // operation the wrapper asks for gets a new request.
    if (errorHandlingStrategy != null) {
      returnValue = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<StoreDetailOverture>() {
        @Override
        public SCRATCHOperation<StoreDetailOverture> createNewOperation() {
          // storeNumber fills only the {storeNumber} placeholder and is encoded as a single path
          // segment. The three include flags start from the literal True and go through the
          // resolver, just like the format value.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/stores/{saleScope}/byNumber/{storeNumber}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .param("IncludeAddresses", itchScope.getPropertyResolver().resolve("True"))
            .param("IncludeSchedules", itchScope.getPropertyResolver().resolve("True"))
            .param("IncludeOperatingStatus", itchScope.getPropertyResolver().resolve("True"))
            .build(itchScope);

          return SCRATCHHttpOperation
            .<StoreDetailOverture>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Direct branch repeating the factory's request exactly; the two chains must stay in step.
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/stores/{saleScope}/byNumber/{storeNumber}")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
        .param("format", itchScope.getPropertyResolver().resolve("json"))
        .param("IncludeAddresses", itchScope.getPropertyResolver().resolve("True"))
        .param("IncludeSchedules", itchScope.getPropertyResolver().resolve("True"))
        .param("IncludeOperatingStatus", itchScope.getPropertyResolver().resolve("True"))
        .build(itchScope);

      // Single operation with the store-detail mapper, returned without any wrapper.
      returnValue = SCRATCHHttpOperation
        .<StoreDetailOverture>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    return returnValue;
  }

  /**
   * Lists the Uponreception payment methods for a store and profile by POSTing to the cart path
   * with no body, then starts the operation and returns its promise. Example: storeId 12 and
   * userProfileId p1 give /carts/12/p1/Default/Uponreception/paymentMethods?format=json.
   */
  @Override
  public SCRATCHPromise<List<PaymentMethod>> getUponReceptionPaymentMethodsForStore(final String storeId,
      final String userProfileId) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<List<PaymentMethod>> operation;

    // With a strategy, the wrapper rather than a bare HTTP operation is what gets started below,
    // so the returned promise follows the wrapper's outcome.
    if (errorHandlingStrategy != null) {
      operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<PaymentMethod>>() {
        @Override
        public SCRATCHOperation<List<PaymentMethod>> createNewOperation() {
          // The format query is written into the path literal instead of being added with a param
          // call, and no body is set for this POST. Both path variables are encoded as single
          // segments.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/carts/{storeId}/{profileId}/Default/Uponreception/paymentMethods?format=json")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("storeId", storeId, ItchPathVariable.Encoding.PATH_SEGMENT)
            .pathVariable("profileId", userProfileId, ItchPathVariable.Encoding.PATH_SEGMENT)
            .build(itchScope);

          // The PaymentMethod list mapper turns the reply into a List of PaymentMethod.
          return SCRATCHHttpOperation
            .<List<PaymentMethod>>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Same request as the factory branch, built once at call time.
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/carts/{storeId}/{profileId}/Default/Uponreception/paymentMethods?format=json")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeId", storeId, ItchPathVariable.Encoding.PATH_SEGMENT)
        .pathVariable("profileId", userProfileId, ItchPathVariable.Encoding.PATH_SEGMENT)
        .build(itchScope);

      operation = SCRATCHHttpOperation
        .<List<PaymentMethod>>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    // Unlike the methods that return an operation, this one starts the operation before returning,
    // so the caller sees the result only through the promise.
    return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
  }

  /**
   * Differs from the Uponreception lookup only in the OnlineMobile path segment. The request
   * shape, mapper, wrapping and starting are the same, so a change to the shared parts has to be
   * made in both methods to keep them aligned.
   */
  @Override
  public SCRATCHPromise<List<PaymentMethod>> getOnlinePaymentMethodsForStore(final String storeId,
      final String userProfileId) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<List<PaymentMethod>> operation;

    if (errorHandlingStrategy != null) {
      operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<PaymentMethod>>() {
        @Override
        public SCRATCHOperation<List<PaymentMethod>> createNewOperation() {
          // This path literal is the only thing that separates the online list from the
          // Uponreception one; storeId and userProfileId fill {storeId} and {profileId}.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/carts/{storeId}/{profileId}/Default/OnlineMobile/paymentMethods?format=json")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("storeId", storeId, ItchPathVariable.Encoding.PATH_SEGMENT)
            .pathVariable("profileId", userProfileId, ItchPathVariable.Encoding.PATH_SEGMENT)
            .build(itchScope);

          return SCRATCHHttpOperation
            .<List<PaymentMethod>>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/carts/{storeId}/{profileId}/Default/OnlineMobile/paymentMethods?format=json")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeId", storeId, ItchPathVariable.Encoding.PATH_SEGMENT)
        .pathVariable("profileId", userProfileId, ItchPathVariable.Encoding.PATH_SEGMENT)
        .build(itchScope);

      operation = SCRATCHHttpOperation
        .<List<PaymentMethod>>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    // Started here, so the caller receives a promise of the List of PaymentMethod produced by the
    // list mapper.
    return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
  }

  /**
   * Looks up accepted payment methods for a set of ids by POSTing a JSON body serialised from the
   * request object. It then starts the operation and returns a promise of the mapped List of
   * AcceptedPaymentMethod.
   */
  @Override
  public SCRATCHPromise<List<AcceptedPaymentMethod>> getAcceptedPaymentMethodsByIds(
      final GetAcceptedPaymentMethodsByIdRequest ids) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<List<AcceptedPaymentMethod>> operation;

    // In the wrapped branch the body is serialised inside the factory, so ids is serialised again
    // for each operation the wrapper asks for.
    if (errorHandlingStrategy != null) {
      operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<AcceptedPaymentMethod>>() {
        @Override
        public SCRATCHOperation<List<AcceptedPaymentMethod>> createNewOperation() {
          // cultureName comes from resolving the {cultureName} placeholder. The body mapper is
          // asked for application/json, matching the Content-Type header, and is passed its two
          // flags as false and true.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/customProfiles/{saleScope}/AcceptedPaymentMethod/byIds?format=json")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .body(getMapper_com_pelranex_api_ecom_payment_GetAcceptedPaymentMethodsByIdRequestMapper().mapBody(ids, "application/json", false, true))
            .build(itchScope);

          return SCRATCHHttpOperation
            .<List<AcceptedPaymentMethod>>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_AcceptedPaymentMethodMapper_ListMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Direct branch: ids is serialised once, at call time, through the same body mapper.
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.post("/customProfiles/{saleScope}/AcceptedPaymentMethod/byIds?format=json")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
        .param("format", itchScope.getPropertyResolver().resolve("json"))
        .body(getMapper_com_pelranex_api_ecom_payment_GetAcceptedPaymentMethodsByIdRequestMapper().mapBody(ids, "application/json", false, true))
        .build(itchScope);

      // The AcceptedPaymentMethod list mapper reads the reply, while a different mapper wrote the
      // request body above.
      operation = SCRATCHHttpOperation
        .<List<AcceptedPaymentMethod>>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_AcceptedPaymentMethodMapper_ListMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    // Started before returning, like the other two promise-returning methods.
    return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
  }

  /**
   * Searches for delivery stores with a GET that sends fixed defaults followed by the caller's own
   * query values, and returns an unstarted operation for a List of NearestStoreForDelivery. The
   * defaults are Max from the literal 10, IsDelivery, IsOnlineCommerceEnabled and SkipLocker from
   * the literal true, and cultureName from the resolver.
   */
  @Override
  @SuppressWarnings("deprecation")
  public SCRATCHOperation<List<NearestStoreForDelivery>> getNearestStoresForDelivery(final Map<String, Object> parameters) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<List<NearestStoreForDelivery>> returnValue;

    if (errorHandlingStrategy != null) {
      returnValue = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<NearestStoreForDelivery>>() {
        @Override
        public SCRATCHOperation<List<NearestStoreForDelivery>> createNewOperation() {
          // The parameters map is added after the fixed query values. In this branch it is read
          // each time the factory runs, so the same map object is used for every operation the
          // wrapper asks for. For example, a map holding radius 20 adds that entry after
          // SkipLocker.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/storeLocator/{saleScope}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .param("Max", itchScope.getPropertyResolver().resolve("10"))
            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
            .param("IsDelivery", itchScope.getPropertyResolver().resolve("true"))
            .param("IsOnlineCommerceEnabled", itchScope.getPropertyResolver().resolve("true"))
            .param("SkipLocker", itchScope.getPropertyResolver().resolve("true"))
            .params(parameters)
            .build(itchScope);

          return SCRATCHHttpOperation
            .<List<NearestStoreForDelivery>>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_NearestStoreForDeliveryMapper_ListMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Here the parameters map is read once, immediately, together with the same fixed defaults
      // as the factory branch.
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/custom/storeLocator/{saleScope}")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .param("format", itchScope.getPropertyResolver().resolve("json"))
        .param("Max", itchScope.getPropertyResolver().resolve("10"))
        .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
        .param("IsDelivery", itchScope.getPropertyResolver().resolve("true"))
        .param("IsOnlineCommerceEnabled", itchScope.getPropertyResolver().resolve("true"))
        .param("SkipLocker", itchScope.getPropertyResolver().resolve("true"))
        .params(parameters)
        .build(itchScope);

      // The list mapper for NearestStoreForDelivery turns the reply into the returned list.
      returnValue = SCRATCHHttpOperation
        .<List<NearestStoreForDelivery>>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_NearestStoreForDeliveryMapper_ListMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    // Returned without starting; the caller decides when the search runs.
    return returnValue;
  }

  /**
   * Fetches the payment providers for a store number with a GET on a path keyed by that number.
   * The reply is mapped to SupportedPaymentProvidersResponse and the operation is returned
   * unstarted.
   */
  @Override
  @SuppressWarnings("deprecation")
  public SCRATCHOperation<SupportedPaymentProvidersResponse> getSupportedPaymentProviders(
      final String storeNumber) {
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

    SCRATCHOperation<SupportedPaymentProvidersResponse> returnValue;

    if (errorHandlingStrategy != null) {
      returnValue = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<SupportedPaymentProvidersResponse>() {
        @Override
        public SCRATCHOperation<SupportedPaymentProvidersResponse> createNewOperation() {
          // storeNumber is encoded as a single path segment, and the culture and format query
          // values both come from the resolver.
          final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/providers/{storeNumber}/payment")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .build(itchScope);

          return SCRATCHHttpOperation
            .<SupportedPaymentProvidersResponse>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestParameter)
            .httpResponseMapper(getMapper_com_pelranex_model_SupportedPaymentProvidersResponseMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        }
      }, errorHandlingStrategy);
    } else {
      // Direct branch mirroring the factory's request, built once.
      final ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/providers/{storeNumber}/payment")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.PATH_SEGMENT)
        .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
        .param("format", itchScope.getPropertyResolver().resolve("json"))
        .build(itchScope);

      returnValue = SCRATCHHttpOperation
        .<SupportedPaymentProvidersResponse>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_SupportedPaymentProvidersResponseMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();
    }

    return returnValue;
  }

  /**
   * Returns the NearestStoresResponseMapper registered in the scope, or a new instance when the
   * lookup gives null. The fallback is not kept, so each build without a registration creates
   * another mapper.
   */
  private com.pelranex.model.NearestStoresResponseMapper getMapper_com_pelranex_model_NearestStoresResponseMapper() {
    com.pelranex.model.NearestStoresResponseMapper value = itchScope.get(com.pelranex.model.NearestStoresResponseMapper.class);
    // Null means the scope has no registration for this type, and the default instance lets the
    // operation be built anyway.
    if (value == null) {
      value = new com.pelranex.model.NearestStoresResponseMapper();
    }
    return value;
  }

  /**
   * Same scope-or-new lookup for the PaymentMethod list mapper; both cart payment-method calls use
   * it.
   */
  private com.pelranex.model.PaymentMethodMapper.ListMapper getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper(
      ) {
    com.pelranex.model.PaymentMethodMapper.ListMapper value = itchScope.get(com.pelranex.model.PaymentMethodMapper.ListMapper.class);
    if (value == null) {
      value = new com.pelranex.model.PaymentMethodMapper.ListMapper();
    }
    return value;
  }

  /**
   * Unlike the other helpers, whose mappers read responses, this one supplies a request-side
   * mapper: its mapBody turns the ids object into the POST body.
   */
  private com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestMapper getMapper_com_pelranex_api_ecom_payment_GetAcceptedPaymentMethodsByIdRequestMapper(
      ) {
    com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestMapper value = itchScope.get(com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestMapper.class);
    if (value == null) {
      value = new com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestMapper();
    }
    return value;
  }

  /**
   * Scope-or-new lookup for the provider response mapper; a new instance is made on each call when
   * none is registered.
   */
  private com.pelranex.model.SupportedPaymentProvidersResponseMapper getMapper_com_pelranex_model_SupportedPaymentProvidersResponseMapper(
      ) {
    com.pelranex.model.SupportedPaymentProvidersResponseMapper value = itchScope.get(com.pelranex.model.SupportedPaymentProvidersResponseMapper.class);
    if (value == null) {
      value = new com.pelranex.model.SupportedPaymentProvidersResponseMapper();
    }
    return value;
  }

  /**
   * Scope-or-new lookup for the AcceptedPaymentMethod list mapper that reads the by-ids reply.
   */
  private com.pelranex.model.AcceptedPaymentMethodMapper.ListMapper getMapper_com_pelranex_model_AcceptedPaymentMethodMapper_ListMapper(
      ) {
    com.pelranex.model.AcceptedPaymentMethodMapper.ListMapper value = itchScope.get(com.pelranex.model.AcceptedPaymentMethodMapper.ListMapper.class);
    if (value == null) {
      value = new com.pelranex.model.AcceptedPaymentMethodMapper.ListMapper();
    }
    return value;
  }

  /**
   * Scope-or-new lookup for the delivery store list mapper used by the store locator call.
   */
  private com.pelranex.model.NearestStoreForDeliveryMapper.ListMapper getMapper_com_pelranex_model_NearestStoreForDeliveryMapper_ListMapper(
      ) {
    com.pelranex.model.NearestStoreForDeliveryMapper.ListMapper value = itchScope.get(com.pelranex.model.NearestStoreForDeliveryMapper.ListMapper.class);
    if (value == null) {
      value = new com.pelranex.model.NearestStoreForDeliveryMapper.ListMapper();
    }
    return value;
  }

  /**
   * Scope-or-new lookup for the StoreDetailOverture mapper used by the lookup by store number.
   */
  private com.pelranex.model.overture.StoreDetailOvertureMapper getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper(
      ) {
    com.pelranex.model.overture.StoreDetailOvertureMapper value = itchScope.get(com.pelranex.model.overture.StoreDetailOvertureMapper.class);
    if (value == null) {
      value = new com.pelranex.model.overture.StoreDetailOvertureMapper();
    }
    return value;
  }
}
