/*
 * Product controller that returns product results wrapped in CallbackResultViewData, which holds
 * either data or a localized error message. Search and by-id lookups read
 * ProductRepositoryBackBridge streams and skip pending results. UPC lookup starts an HTTP
 * operation directly, then chains a price request before it emits on an observable it created
 * itself. Search results are passed through ShoppingListController to get shopping-list counts
 * before they are emitted. When the first error has code 404, the not-found message is sent with
 * code 1; other failures send the fetch-error message.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.bridge.ProductRepositoryBackBridge;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductsViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.GetProductsByIdsRequestImpl;
import com.pelranex.model.GetProductsByIdsResponse;
import com.pelranex.model.Product;
import com.pelranex.model.ProductByUPCResponse;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.model.ProductPriceV2;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchResponse;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ProductControllerIGA implements ProductController {
    /**
     * Used as the log tag when HttpHelper.printErrors reports failed operations.
     */
    private final static String TAG = ProductControllerIGA.class.getCanonicalName();

    private final LocalizedStringSource localizedStringSource;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ValidityPeriodService validityPeriodService;
    private final ItchPropertyResolver itchPropertyResolver;
    private final QueryBuilder queryBuilder;
    private final ShoppingListController shoppingListController;
    private final ProductRepositoryBackBridge productRepositoryBackBridge;

    public ProductControllerIGA(ProductHttpOperationFactory productHttpOperationFactory,
                                LocalizedStringSource localizedStringSource, ValidityPeriodService validityPeriodService,
                                QueryBuilder queryBuilder, ItchPropertyResolver itchPropertyResolver,
                                ShoppingListController shoppingListController,
                                ProductRepositoryBackBridge productRepositoryBackBridge) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.localizedStringSource = localizedStringSource;
        this.validityPeriodService = validityPeriodService;
        this.itchPropertyResolver = itchPropertyResolver;
        this.queryBuilder = queryBuilder;
        this.shoppingListController = shoppingListController;
        this.productRepositoryBackBridge = productRepositoryBackBridge;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getProducts(ProductQueryViewData viewData) {

        // The query builder turns the view query into the search request sent to the bridge.
        ProductSearchRequest request = queryBuilder.buildProductRequest(viewData);

        // Pending results are skipped and only the first settled result is used, so later
        // emissions from the bridge are ignored. switchMap replaces that result with the products
        // stream or with a single error result.
        return productRepositoryBackBridge.getProducts(request)
                .filter(theResult -> !theResult.isPending())
                .first()
                .switchMap(theResult -> {
                    ProductSearchResponse theResponse = theResult.getData();
                    // A success flag with null data counts as a failure and gives the fetch-error
                    // message.
                    if (theResult.isSuccess() && theResponse != null) {
                        return buildProductsFromProductSearchResponse(theResponse);
                    } else {
                        return SCRATCHObservables.just(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                    }
                });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByUPC(String upc) {
        // Created before the operation starts so the finish handler can emit into it; callers get
        // it at once and receive the result later.
        final SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable = new SCRATCHObservableImpl<>(true);
        SCRATCHHttpOperation<ProductByUPCResponse> operation = productHttpOperationFactory.getProductByUPC(upc);

        // The handler is attached before start() is called, so it is in place when the operation
        // finishes.
        operation.didFinishEvent().subscribe((token, result) -> {
            if (result != null && result.isSuccess()) {
                ProductByUPCResponse response = result.getSuccessValue();
                // If a successful result carries no response, nothing is emitted on the
                // observable.
                if(response != null) {
                    // The product's price is fetched for the validity period start date, or for
                    // the current time, as the service returns.
                    addPriceToProduct(response.product(), observable, validityPeriodService.getValidityPeriodStartDateOrNow());
                }
            } else if(result != null && !SCRATCHCollectionUtils.isNullOrEmpty(result.getErrors()) && result.getErrors().get(0).getCode() == 404) {
                // A first error with code 404 counts as not found; other error codes fall through
                // to the generic branch.
                notifyProductNotFound(observable);
            } else {
                // Covers a null result, failures without errors, and failures whose first error is
                // not 404.
                HttpHelper.printErrors(TAG, result);
                observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
            }
        });

        operation.start();
        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByProductId(String productId, PriceValidityViewData priceValidityViewData) {
        // Unlike getProducts there is no first(), so every settled detail result starts a new
        // price lookup. switchMap drops the price stream of the previous result.
        return productRepositoryBackBridge.getProductDetails(productId)
                .filter(theResult -> !theResult.isPending())
                .switchMap(theResult -> {
                    ProductDetail theResponse = theResult.getData();
                    if (theResponse != null && theResult.isSuccess()) {
                        // The price is requested for the same product id at the start date taken
                        // from the given validity view data.
                        return productRepositoryBackBridge.getProductPrice(productId, priceValidityViewData.getValidityStartDate())
                                .filter(priceResult -> !priceResult.isPending())
                                .map(priceResult -> {
                                    ProductPriceResponse priceResponse = priceResult.getData();
                                    // Any settled price result becomes a product. Its success flag
                                    // is not read, and its data may be null.
                                    final ProductDetailViewDataImpl product = new ProductDetailViewDataImpl(theResponse, new ProductPriceV1(priceResponse));
                                    return new CallbackResultViewDataImpl<ProductViewData>(product);
                                });
                    } else {
                        // Gives the same not-found message and code 1 as the UPC path when the
                        // first error is 404.
                        if(!SCRATCHCollectionUtils.isNullOrEmpty(theResult.getErrors()) && theResult.getErrors().get(0).getCode() == 404) {
                            return SCRATCHObservables.just(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_PRODUCT_NOT_FOUND), 1));
                        } else {
                            return SCRATCHObservables.just(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                        }
                    }
                });

    }

    @Override
    public SCRATCHPromise<Map<String, String>> getProductSkusByProductIds(final List<String> productIds) {
        // The culture name and the price-list flag are read from the property resolver under these
        // keys and cast to String and Boolean.
        GetProductsByIdsRequestImpl request = new GetProductsByIdsRequestImpl.Builder()
                .productIds(productIds)
                .cultureName((String) itchPropertyResolver.get("cultureName"))
                .includePriceLists((Boolean) itchPropertyResolver.get("IncludePriceLists"))
                .build();

        // Each returned summary maps its id to its raw SKU. A duplicate id keeps the last SKU put
        // into the HashMap, and ids the response does not return are missing from the map.
        return productHttpOperationFactory.getProductsByIds(request)
                .map(getProductsByIdsResponse -> {
                    final Map<String, String> productIdsToSkus = new HashMap<>();
                    for (final GetProductsByIdsResponse.ProductSummary productSummary : getProductsByIdsResponse.products()) {
                        productIdsToSkus.put(productSummary.id(), productSummary.propertyBag().rawSku());
                    }
                    return productIdsToSkus;
                });
    }

    private void addPriceToProduct(ProductDetail productDetail, SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable, Date validityPeriodStartDate) {
        // Builds a price request for this one product id at the given date.
        SCRATCHHttpOperation<List<ProductPriceResponse>> prices = productHttpOperationFactory.getProductPrice(queryBuilder.buildProductPriceRequest(Collections.singletonList(productDetail.id()), validityPeriodStartDate));

        prices.didFinishEvent().subscribe((token, priceResponse) -> {
            if (priceResponse != null && priceResponse.isSuccess()) {
                List<ProductPriceResponse> priceResponses = priceResponse.getSuccessValue();
                // Only the first price in the list is used. A null or empty list gives a null
                // price to ProductPriceV1.
                ProductPriceResponse price = priceResponses != null && !priceResponses.isEmpty() ? priceResponses.get(0) : null;
                final ProductDetailViewDataImpl product = new ProductDetailViewDataImpl(productDetail, new ProductPriceV1(price));
                observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(product));
            } else {
                HttpHelper.printErrors(TAG, priceResponse);
                observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
            }
        });

        // Started only after the handler is subscribed, in the same order as getProductByUPC.
        prices.start();
    }

    private void notifyProductNotFound(SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable) {
        // Sends the not-found message with 1 as the second argument, the same pair used in
        // getProductByProductId.
        observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_PRODUCT_NOT_FOUND), 1));
    }

    @Override
    public PriceValidityViewData getPriceValidityViewData(final @Nullable ValidityPeriod validityPeriod) {
        // Delegates fully to the validity service; validityPeriod may be null.
        return validityPeriodService.createPriceValidityViewData(validityPeriod);
    }

    private SCRATCHObservable<CallbackResultViewData<ProductsViewData>> buildProductsFromProductSearchResponse(ProductSearchResponse response) {
        // Returned before the shopping-list counts arrive; it emits once the count lookup answers.
        final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> result = new SCRATCHObservableImpl<>(true);

        List<ProductViewData> productViewDataList = new ArrayList<>();
        for (Product product : response.documents()) {
            // Each search document is wrapped with a ProductPriceV2 built from all its prices, in
            // document order.
            productViewDataList.add(new ProductViewDataImpl(product, new ProductPriceV2(product.allPrices())));
        }

        // Only the first count result is used. On success its result list becomes the products
        // view data; otherwise its error is passed on as is.
        shoppingListController.getProductsCount(productViewDataList)
                .first()
                .subscribe((token, data) -> {
                    if(data.isSuccess()) {
                        result.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(new ProductsViewDataImpl(data.getResult())));
                    }  else {
                        result.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(data.getError()));
                    }
                });


        return result;
    }
}
