/*
 * Builds HTTP operations for product prices, promotions, UPC lookup, product comments and
 * products-by-id, each wired from objects fetched from an ItchScope. Every method follows the same
 * path: it describes the request (method, path template, headers, query parameters, body), fills
 * the operation builder with queues, request factory, header provider, response mapper and
 * error-mapping strategy taken from the scope, and then applies an error-handling strategy if the
 * scope supplies one. The first three methods return the operation without starting it, so the
 * caller must start it. The last three start it at once and return a promise. Request and response
 * mappers come from private helpers that prefer a scope-provided instance and otherwise create a
 * new one.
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
import com.pelranex.model.AddCommentToProductRequest;
import com.pelranex.model.AddCommentToProductRequestMapper;
import com.pelranex.model.AddCommentToProductResponse;
import com.pelranex.model.AddCommentToProductResponseMapper;
import com.pelranex.model.GetProductsByIdsRequest;
import com.pelranex.model.GetProductsByIdsRequestMapper;
import com.pelranex.model.GetProductsByIdsResponse;
import com.pelranex.model.GetProductsByIdsResponseMapper;
import com.pelranex.model.ProductByUPCResponse;
import com.pelranex.model.ProductByUPCResponseMapper;
import com.pelranex.model.ProductComment;
import com.pelranex.model.ProductCommentMapper;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductPriceRequestMapper;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductPriceResponseMapper;
import com.pelranex.model.PromotionSummary;
import com.pelranex.model.PromotionSummaryMapper;

import java.util.List;

/**
 * Holds no per-request state: each public method builds a new request description and operation
 * from the scope on every call, so repeated calls never share an operation.
 */
public final class ProductHttpOperationFactory_ItchImplementation implements ProductHttpOperationFactory {

    /**
     * Source of every collaborator (queues, request factory, header provider, strategies, mappers)
     * and of the property resolver used on the base URL and on several header and parameter
     * values.
     */
    private final ItchScope itchScope;
    /**
     * Raw base URL, passed through the scope's property resolver each time an operation is built
     * rather than once in the constructor, so whatever the resolver yields at call time is used.
     */
    private String baseUrl;

    /**
     * Stores both arguments without checking them; a null scope fails only on the first factory
     * call.
     */
    public ProductHttpOperationFactory_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Returns an unstarted operation that posts the mapped price request and maps the reply into a
     * list; the caller must start it.
     */
    @Override
    public SCRATCHHttpOperation<List<ProductPriceResponse>> getProductPrice(final ProductPriceRequest body) {
        // An empty qualifier set means every scope lookup in this method asks for the unqualified
        // instance of each type.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Unlike the GET methods, the format query is written directly into the path template
        // instead of added with param; {storeScope} gets no pathVariable here, so this method does
        // not fill it. The body is serialized by the request mapper as JSON to match the
        // Content-Type header.
        final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.post("/products/{storeScope}/productPriceEntries?format=json")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .body(productPriceRequestMapper().mapBody(body, "application/json", false, true))
            .build(itchScope);

        // The error-mapping strategy is passed through the optional setter, so a null result from
        // the scope lookup is accepted here, unlike the error-handling strategy, which is
        // null-checked below.
        final SCRATCHHttpOperation<List<ProductPriceResponse>> httpOperation = SCRATCHHttpOperation.<List<ProductPriceResponse>>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestBuilder)
            .httpResponseMapper(productPriceResponseListMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        
        // Looked up only after the operation is built, because here the strategy is attached to
        // the finished operation instead of wrapping it.
        final SCRATCHErrorHandlingStrategy errorHandler =
            itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        // When the scope has no strategy, the operation keeps whatever error handling the builder
        // gives it by default.
        if (errorHandler != null) {
            httpOperation.setErrorHandlingStrategy(errorHandler);
        }

        // Returned unstarted so the caller decides when to run it and can still adjust it first.
        return httpOperation;
    }

    /**
     * Returns an unstarted GET operation listing promotions for one product within the given date
     * range.
     */
    @Override
    public SCRATCHHttpOperation<List<PromotionSummary>> getPromotions(final String productId, final String startDate, final String endDate) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Only {productId} is bound by this method, encoded as a path segment so characters such
        // as a slash stay inside the segment; startDate and endDate are passed as given, while the
        // format value goes through the property resolver.
        final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.get("/promotions/applicablePromotions/{cultureName}/{saleScope}/{productId}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("productId", productId, ItchPathVariable.Encoding.PATH_SEGMENT)
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .param("startDate", startDate)
            .param("endDate", endDate)
            .build(itchScope);

        // Identical wiring to the price operation apart from the response mapper, which turns the
        // reply into a list of promotion summaries.
        final SCRATCHHttpOperation<List<PromotionSummary>> httpOperation = SCRATCHHttpOperation.<List<PromotionSummary>>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestBuilder)
            .httpResponseMapper(promotionSummaryListMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        
        // Same optional attachment as in getProductPrice: no strategy in the scope leaves the
        // operation unchanged.
        final SCRATCHErrorHandlingStrategy errorHandler =
            itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (errorHandler != null) {
            httpOperation.setErrorHandlingStrategy(errorHandler);
        }

        return httpOperation;
    }

    /**
     * Returns an unstarted GET operation that looks up one product by its UPC code.
     */
    @Override
    public SCRATCHHttpOperation<ProductByUPCResponse> getProductByUPC(final String upcCode) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // The UPC code is bound into the path as an encoded segment, while cultureName and
        // InventoryLocationId are query values produced by running the literal strings
        // "{cultureName}" and "{storeScope}" through the property resolver, so their values come
        // from the resolver, not from the caller.
        final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.get("/custom/product/{storeScope}/ByUpc/{upcCode}")
            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
            .pathVariable("upcCode", upcCode, ItchPathVariable.Encoding.PATH_SEGMENT)
            .param("format", itchScope.getPropertyResolver().resolve("json"))
            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
            .param("InventoryLocationId", itchScope.getPropertyResolver().resolve("{storeScope}"))
            .build(itchScope);

        // Maps the reply into a single ProductByUPCResponse rather than a list.
        final SCRATCHHttpOperation<ProductByUPCResponse> httpOperation = SCRATCHHttpOperation.<ProductByUPCResponse>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
            .httpRequestParameter(httpRequestBuilder)
            .httpResponseMapper(productByUPCResponseMapper())
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
        
        // Optional error-handling strategy, attached only when the scope provides one.
        final SCRATCHErrorHandlingStrategy errorHandler =
            itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (errorHandler != null) {
            httpOperation.setErrorHandlingStrategy(errorHandler);
        }

        return httpOperation;
    }

    /**
     * Unlike the three methods above, this one starts the operation itself and returns a promise
     * for the mapped reply, so the caller cannot configure the operation before it runs.
     */
    @Override
    public SCRATCHPromise<AddCommentToProductResponse> addCommentToProduct(final String customerId,
        final String productId, final AddCommentToProductRequest body) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Fetched first because its presence decides the shape of the operation: a wrapper that
        // builds operations on demand, or one plain operation.
        final SCRATCHErrorHandlingStrategy errorHandler =
            itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<AddCommentToProductResponse> httpOperation;
        // Both branches must send the same request; a change to the path, headers or body in one
        // branch has to be repeated in the other.
        if (errorHandler != null) {
            // The wrapper receives a factory instead of a built operation, so the error-handling
            // strategy can have a new operation created whenever the wrapper asks for one.
            httpOperation = new SCRATCHOperationErrorHandling<>(
                new SCRATCHOperationErrorHandling.OperationFactory<AddCommentToProductResponse>() {
                    @Override
                    public SCRATCHOperation<AddCommentToProductResponse> createNewOperation() {
                        // Each call to createNewOperation rebuilds the request from the captured
                        // customerId, productId and body, mapping the body again, so no request
                        // object is shared between created operations.
                        final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.post("/custom/customer/productComment/save/{saleScope}/{cultureName}/{customerId}/{productId}?format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .pathVariable("productId", productId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .body(addCommentToProductRequestMapper().mapBody(body, "application/json", false, true))
                            .build(itchScope);

                        // Scope lookups and mapper helpers run again on every factory call, so an
                        // operation built later picks up whatever the scope returns at that
                        // moment.
                        return SCRATCHHttpOperation.<AddCommentToProductResponse>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(httpRequestBuilder)
                            .httpResponseMapper(addCommentToProductResponseMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                    }
                },
                errorHandler);
        } else {
            // Plain path used when the scope has no error-handling strategy: the request is built
            // once, with the same path, path variables and JSON body as the factory branch.
            final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.post("/custom/customer/productComment/save/{saleScope}/{cultureName}/{customerId}/{productId}?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .pathVariable("productId", productId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .body(addCommentToProductRequestMapper().mapBody(body, "application/json", false, true))
                .build(itchScope);

            // Built once and started directly, with no wrapper around it.
            httpOperation = SCRATCHHttpOperation.<AddCommentToProductResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestBuilder)
                .httpResponseMapper(addCommentToProductResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        // Starts whichever operation was chosen above and hands back its promise; the returned
        // promise is the only handle the caller gets.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(httpOperation);
    }

    /**
     * Starts a GET for all product comments of one customer and returns a promise for the mapped
     * list.
     */
    @Override
    public SCRATCHPromise<List<ProductComment>> getComments(final String customerId) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        final SCRATCHErrorHandlingStrategy errorHandler =
            itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<List<ProductComment>> httpOperation;
        // A present strategy selects the wrapper with a factory; otherwise a single plain
        // operation is built.
        if (errorHandler != null) {
            httpOperation = new SCRATCHOperationErrorHandling<>(
                new SCRATCHOperationErrorHandling.OperationFactory<List<ProductComment>>() {
                    @Override
                    public SCRATCHOperation<List<ProductComment>> createNewOperation() {
                        // Only {customerId} is bound here; format is added as a resolved query
                        // parameter instead of being written into the path as in the POST methods.
                        final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.get("/custom/customer/productComment/{saleScope}/{cultureName}/{customerId}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .build(itchScope);

                        return SCRATCHHttpOperation.<List<ProductComment>>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(httpRequestBuilder)
                            .httpResponseMapper(productCommentListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                    }
                },
                errorHandler);
        } else {
            // Must match the request in the factory branch above.
            final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.get("/custom/customer/productComment/{saleScope}/{cultureName}/{customerId}")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("customerId", customerId, ItchPathVariable.Encoding.PATH_SEGMENT)
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

            httpOperation = SCRATCHHttpOperation.<List<ProductComment>>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestBuilder)
                .httpResponseMapper(productCommentListMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        // The operation starts here, before the promise reaches the caller.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(httpOperation);
    }

    /**
     * Starts a POST that sends the mapped id request and returns a promise for the products
     * response.
     */
    @Override
    public SCRATCHPromise<GetProductsByIdsResponse> getProductsByIds(final GetProductsByIdsRequest body) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        final SCRATCHErrorHandlingStrategy errorHandler =
            itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<GetProductsByIdsResponse> httpOperation;
        // Same choice as the other promise methods: wrap with a factory when a strategy exists,
        // else build once.
        if (errorHandler != null) {
            httpOperation = new SCRATCHOperationErrorHandling<>(
                new SCRATCHOperationErrorHandling.OperationFactory<GetProductsByIdsResponse>() {
                    @Override
                    public SCRATCHOperation<GetProductsByIdsResponse> createNewOperation() {
                        // The body is mapped again on every factory call, so the request mapper is
                        // applied once per created operation.
                        final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.post("/products/v2/{storeScope}/byIds?format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .body(getProductsByIdsRequestMapper().mapBody(body, "application/json", false, true))
                            .build(itchScope);

                        return SCRATCHHttpOperation.<GetProductsByIdsResponse>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(httpRequestBuilder)
                            .httpResponseMapper(getProductsByIdsResponseMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                    }
                },
                errorHandler);
        } else {
            // Must match the request built in the factory branch.
            final ItchRequestParameter httpRequestBuilder = ItchRequestParameter.post("/products/v2/{storeScope}/byIds?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .body(getProductsByIdsRequestMapper().mapBody(body, "application/json", false, true))
                .build(itchScope);

            httpOperation = SCRATCHHttpOperation.<GetProductsByIdsResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestBuilder)
                .httpResponseMapper(getProductsByIdsResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        // Starts the chosen operation and returns its promise.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(httpOperation);
    }

    /**
     * Each mapper helper asks the scope for an unqualified instance and creates a new one only
     * when the lookup yields null; the fallback is not cached, so every call without a scoped
     * mapper makes another instance.
     */
    private PromotionSummaryMapper.ListMapper promotionSummaryListMapper() {
        final PromotionSummaryMapper.ListMapper mapper = itchScope.get(PromotionSummaryMapper.ListMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new PromotionSummaryMapper.ListMapper();
    }

    /**
     * Used for comment-request bodies in both branches of addCommentToProduct, so a scoped mapper
     * applies to either path.
     */
    private AddCommentToProductRequestMapper addCommentToProductRequestMapper() {
        final AddCommentToProductRequestMapper mapper = itchScope.get(AddCommentToProductRequestMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new AddCommentToProductRequestMapper();
    }

    /**
     * Serializes the id request in both branches of getProductsByIds.
     */
    private GetProductsByIdsRequestMapper getProductsByIdsRequestMapper() {
        final GetProductsByIdsRequestMapper mapper = itchScope.get(GetProductsByIdsRequestMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new GetProductsByIdsRequestMapper();
    }

    /**
     * Maps the comments reply into a list for getComments.
     */
    private ProductCommentMapper.ListMapper productCommentListMapper() {
        final ProductCommentMapper.ListMapper mapper = itchScope.get(ProductCommentMapper.ListMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new ProductCommentMapper.ListMapper();
    }

    /**
     * Maps the reply of the comment-saving POST.
     */
    private AddCommentToProductResponseMapper addCommentToProductResponseMapper() {
        final AddCommentToProductResponseMapper mapper = itchScope.get(AddCommentToProductResponseMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new AddCommentToProductResponseMapper();
    }

    /**
     * List variant used by getProductPrice, whose reply becomes a list of price entries rather
     * than one object.
     */
    private ProductPriceResponseMapper.ListMapper productPriceResponseListMapper() {
        final ProductPriceResponseMapper.ListMapper mapper = itchScope.get(ProductPriceResponseMapper.ListMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new ProductPriceResponseMapper.ListMapper();
    }

    /**
     * Serializes the price request body in getProductPrice.
     */
    private ProductPriceRequestMapper productPriceRequestMapper() {
        final ProductPriceRequestMapper mapper = itchScope.get(ProductPriceRequestMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new ProductPriceRequestMapper();
    }

    /**
     * Maps the single-product reply of the UPC lookup.
     */
    private ProductByUPCResponseMapper productByUPCResponseMapper() {
        final ProductByUPCResponseMapper mapper = itchScope.get(ProductByUPCResponseMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new ProductByUPCResponseMapper();
    }

    /**
     * Maps the products-by-id reply used by both branches of getProductsByIds.
     */
    private GetProductsByIdsResponseMapper getProductsByIdsResponseMapper() {
        final GetProductsByIdsResponseMapper mapper = itchScope.get(GetProductsByIdsResponseMapper.class);

        if (mapper != null) {
            return mapper;
        }

        return new GetProductsByIdsResponseMapper();
    }

}
