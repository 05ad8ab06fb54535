/*
 * Declares the builders for product search, product price and previous-orders requests, plus the
 * page size they share.
 */
package com.pelranex.model.querybuilder;

import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductSearchRequest;

import java.util.Date;
import java.util.List;

public interface QueryBuilder {

    /**
     * Page size in items; QueryBuilderImpl uses it both as each query's item limit and as the
     * factor that turns a page number into a starting index.
     */
    int QUERY_PAGE_SIZE = 20;

    ProductSearchRequest buildProductRequest(ProductQueryViewData viewData);

    ProductPriceRequest buildProductPriceRequest(List<String> productIdList, Date validityPeriodStartDate);

    GetPreviousOrdersRequest buildGetPreviousOrdersRequest(int pagingOffset);
}
