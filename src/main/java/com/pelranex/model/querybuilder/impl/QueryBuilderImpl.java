/*
 * Turns app state and view choices into request objects for three remote calls: product search,
 * product prices and previous orders. Scope IDs come from the injected property resolver through
 * the "{saleScope}" and "{storeScope}" placeholders, and dates pass through the injected
 * DateFormatter. A product search gets a query whose filter joins fixed conditions and the flags
 * set in ProductQueryViewData with "And", sorted by the chosen sort field. An orders request gets
 * a one-year creation-date range and a paged query. Each build call makes new objects and keeps no
 * state between calls beyond the injected services.
 */
package com.pelranex.model.querybuilder.impl;

import com.annimon.stream.Stream;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.GetPreviousOrdersRequestImpl;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductPriceRequestImpl;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchRequestImpl;
import com.pelranex.model.Query;
import com.pelranex.model.QueryImpl;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class QueryBuilderImpl implements QueryBuilder {

    /**
     * Operator strings are written into the request as they stand: And joins the filter
     * conditions, and Equals compares one member with one value.
     */
    private static final String CONDITION_AND_OPERATOR = "And";
    private static final String CONDITION_EQUALS_OPERATOR = "Equals";

    private static final String SORTING_DIRECTION_ASCENDING = "Ascending";
    private static final String SORTING_DIRECTION_DESCENDING = "Descending";

    /**
     * All five collaborators are required under the class-level nonnull default and are final, so
     * they are set once in the constructor.
     */
    private final ApplicationContext applicationContext;
    private final ItchPropertyResolver itchPropertyResolver;
    private final DateFormatter dateFormatter;
    private final ValidityPeriodService validityPeriodService;
    private final SCRATCHDateProvider dateProvider;

    public QueryBuilderImpl(ApplicationContext applicationContext,
                            ItchPropertyResolver itchPropertyResolver,
                            DateFormatter dateFormatter,
                            ValidityPeriodService validityPeriodService,
                            SCRATCHDateProvider scratchDateProvider) {
        this.applicationContext = applicationContext;
        this.itchPropertyResolver = itchPropertyResolver;
        this.dateFormatter = dateFormatter;
        this.validityPeriodService = validityPeriodService;
        this.dateProvider = scratchDateProvider;
    }

    @Override
    public ProductSearchRequest buildProductRequest(ProductQueryViewData viewData) {
        ProductSearchRequestImpl productRequest = new ProductSearchRequestImpl();
        // Search uses the sale scope, while the inventory location below and price requests use
        // the store scope.
        productRequest.setScopeId(itchPropertyResolver.resolve("{saleScope}"));
        // The culture name is derived from the current app language through CultureHelper.
        productRequest.setCultureName(CultureHelper.languageToCulture(applicationContext.getLanguage()));
        productRequest.setIncludeFacets(true);
        // A fixed list of product property names asked for in each search; several of them, such
        // as IsInPromotionCurrentPeriod and IsPopular, are also used as filter or sort members
        // below.
        productRequest.setProperties(Arrays.asList("ProductId",
                "Sku",
                "AdditionalInformation",
                "DisplayName",
                "FullDisplayName",
                "ProductImageFile",
                "BrandName",
                "Size",
                "IsWeightedProduct",
                "MadeIn",
                "IsInFlyerCurrentPeriod",
                "IsNewProduct",
                "ProductGlutenFree",
                "IsPopular",
                "ComparisonMeasure",
                "IsInPromotionCurrentPeriod",
                "PromotionDescription",
                "CategoryLevel1DisplayName",
                "CategoryLevel2DisplayName",
                "CategoryLevel3DisplayName",
                "IsNewPrice",
                "CategoryLevel1",
                "CategoryLevel2",
                "CategoryLevel3"));
        // Search terms are always the empty string, so results are narrowed only by the query
        // filter and the past-purchase flag.
        productRequest.setSearchTerms("");
        // The availability date arrives already formatted from ValidityPeriodService, whereas the
        // price request formats a Date it is given.
        productRequest.setAvailabilityDate(validityPeriodService.getFormattedValidityPeriodStartDateOrNow());
        productRequest.setInventoryLocationOperator("Or");
        // The location list holds only the store scope ID, so the Or operator joins just that one
        // entry.
        productRequest.setInventoryLocationIds(Collections.singletonList(itchPropertyResolver.resolve("{storeScope}")));
        // The flag is set only when true; when false the request keeps whatever
        // ProductSearchRequestImpl holds by default.
        if (viewData.pastPurchaseOnly()) {
            productRequest.setFilterByPastPurchases(viewData.pastPurchaseOnly());
        }
        List<ProductSearchRequest.FacetPredicate> facetPredicates = new ArrayList<>();
        List<QueryBuilderImpl.CategoryPredicate> categoryPredicates = new ArrayList<>();
        List<QueryBuilderImpl.CategoryPredicate> additionalPredicates = new ArrayList<>();
        Stream.of(categoryPredicates).forEach(categoryPredicate -> facetPredicates.add(buildCategoryFacetPredicate(categoryPredicate)));
        productRequest.setQuery(buildProductQuery(viewData, categoryPredicates, additionalPredicates));
        productRequest.setFacetPredicates(facetPredicates);
        return productRequest;
    }

    @Override
    public ProductPriceRequest buildProductPriceRequest(List<String> productIdList, Date validityPeriodStartDate) {
        ProductPriceRequestImpl productRequest = new ProductPriceRequestImpl();
        // Prices are looked up in the store scope, not the sale scope used for search and orders.
        productRequest.setScopeId(itchPropertyResolver.resolve("{storeScope}"));
        productRequest.setProductIds(productIdList);
        // The caller's start date is formatted here, so callers pass a plain Date.
        productRequest.setEffectiveDate(dateFormatter.formatDate(validityPeriodStartDate));
        return productRequest;
    }

    @Override
    public GetPreviousOrdersRequest buildGetPreviousOrdersRequest(int pagingOffset) {
        GetPreviousOrdersRequestImpl order = new GetPreviousOrdersRequestImpl();
        // Only these five order statuses are requested.
        order.setOrderStatus(Arrays.asList("Completed", "PartiallyFulfilled", "New", "InProgress", "PendingProcess"));
        // The range spans one calendar year back from now; see
        // createOrdersForPreviousYearDateRange.
        order.setCreatedDateRange(createOrdersForPreviousYearDateRange());
        order.setScopedId(itchPropertyResolver.resolve("{saleScope}"));
        order.setQuery(buildGetPreviousOrdersQuery(pagingOffset));
        return order;
    }

    private GetPreviousOrdersRequest.CreatedDateRange createOrdersForPreviousYearDateRange() {
        GetPreviousOrdersRequestImpl.CreatedDateRangeImpl range = new GetPreviousOrdersRequestImpl.CreatedDateRangeImpl();
        // Calendar.getInstance uses the default time zone and locale, while the time itself comes
        // from dateProvider rather than the system clock directly.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateProvider.now());
        // The end is formatted before the year changes, because the same Calendar is then moved
        // back.
        range.setEnd(dateFormatter.formatDate(calendar.getTime()));
        // Moves back one calendar year and keeps month, day and time; if now falls on a leap day,
        // the lenient default Calendar rolls the start into the next month of the prior year.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        range.setStart(dateFormatter.formatDate(calendar.getTime()));
        return range;
    }

    private Query buildGetPreviousOrdersQuery(int pagingOffset) {
        QueryImpl query = new QueryImpl();
        query.setDistinctResults(false);
        // Orders do not ask for a total count, unlike the product query, which does.
        query.setIncludeTotalCount(false);
        query.setMaximumItems(QUERY_PAGE_SIZE);
        // pagingOffset counts pages, not items: offset 0 starts at index 0 and offset 2 starts at
        // 2 × 20 = 40, so that page covers items 40 to 59.
        query.setStartingIndex(pagingOffset * QUERY_PAGE_SIZE);
        query.setHierarchyDepth(0);
        query.setSortings(buildPreviousOrdersSortings());
        return query;
    }

    private List<Query.QuerySorting> buildPreviousOrdersSortings() {
        List<Query.QuerySorting> sortings = new ArrayList<>();
        // One sort key: highest TransactionOrderNumber first.
        sortings.add(buildSort("TransactionOrderNumber", SORTING_DIRECTION_DESCENDING));
        return sortings;
    }

    private QueryImpl buildProductQuery(ProductQueryViewData viewData,
                                        List<QueryBuilderImpl.CategoryPredicate> level3CategoryPredicates,
                                        List<QueryBuilderImpl.CategoryPredicate> extraCategoryPredicates) {
        // Product queries always start at index 0 and ask for the total count, so this builder
        // only requests the first page of 20 results.
        QueryImpl query = new QueryImpl();
        query.setDistinctResults(false);
        query.setHierarchyDepth(0);
        query.setIncludeTotalCount(true);
        query.setMaximumItems(QUERY_PAGE_SIZE);
        query.setStartingIndex(0);
        query.setFilter(buildQueryFilter(viewData, level3CategoryPredicates, extraCategoryPredicates));
        query.setSortings(buildProductSortings(viewData));
        return query;
    }


    private Query.QueryFilter buildQueryFilter(ProductQueryViewData viewData,
                                               List<QueryBuilderImpl.CategoryPredicate> level3CategoryPredicates,
                                               List<QueryBuilderImpl.CategoryPredicate> extraCategoryPredicates) {
        QueryImpl.QueryFilterImpl queryFilter = new QueryImpl.QueryFilterImpl();
        // With And, a product must meet every condition in the list.
        queryFilter.setBinaryOperator(CONDITION_AND_OPERATOR);
        queryFilter.setFilters(buildQueryFilterConditions(viewData, level3CategoryPredicates, extraCategoryPredicates));
        return queryFilter;
    }

    private List<Query.QueryFilter.QueryFilterCondition> buildQueryFilterConditions(ProductQueryViewData viewData,
                                                                                    List<QueryBuilderImpl.CategoryPredicate> level3CategoryPredicates,
                                                                                    List<QueryBuilderImpl.CategoryPredicate> extraCategoryPredicates) {
        List<Query.QueryFilter.QueryFilterCondition> conditions = new ArrayList<>();
        // These three conditions are always present: the product is active, its catalog equals the
        // sale scope ID, and it is available online.
        conditions.add(buildActiveCondition());
        conditions.add(buildCatalogCondition());
        conditions.add(buildAvailableOnlineCondition());
        for (QueryBuilderImpl.CategoryPredicate categoryPredicate : level3CategoryPredicates) {
            conditions.add(
                    buildCategoryQueryFilterCondition(categoryPredicate));
        }
        Stream.of(extraCategoryPredicates).forEach(categoryPredicate -> conditions.add(buildCategoryQueryFilterCondition(categoryPredicate)));
        // Each true flag in viewData adds one more Equals-True condition and each false flag adds
        // nothing; for example, inFlyerOnly and glutenFree both true give the three fixed
        // conditions plus two.
        if (viewData.madeInQuebecOnly()) {
            // This flag filters on the member IsMadeIn equal to True.
            conditions.add(buildMadeInQuebecCondition());
        }
        if (viewData.inFlyerOnly()) {
            conditions.add(buildInFlyerCondition());
        }
        if (viewData.inPromotionOnly()) {
            conditions.add(buildInPromotionCondition());
        }
        if (viewData.newProductOnly()) {
            conditions.add(buildNewProductCondition());
        }
        if (viewData.glutenFree()) {
            conditions.add(buildGlutenFreeCondition());
        }
        if (viewData.popularProducts()) {
            conditions.add(buildPopularProductsCondition());
        }
        return conditions;
    }

    /**
     * Turns a category predicate into a facet of type "Unspecified" named after its field, giving
     * its value both as the single value and as a one-item list.
     */
    private ProductSearchRequest.FacetPredicate buildCategoryFacetPredicate(QueryBuilderImpl.CategoryPredicate categoryPredicate) {
        ProductSearchRequestImpl.FacetPredicateImpl facetPredicate = new ProductSearchRequestImpl.FacetPredicateImpl();
        facetPredicate.setType("Unspecified");
        facetPredicate.setName(categoryPredicate.getFieldName());
        facetPredicate.setValue(categoryPredicate.getValue());
        facetPredicate.setValues(Collections.singletonList(categoryPredicate.getValue()));
        return facetPredicate;
    }

    private Query.QueryFilter.QueryFilterCondition buildCategoryQueryFilterCondition(QueryBuilderImpl.CategoryPredicate categoryPredicate) {
        // Same field and value as the facet form, but as an Equals condition in the query filter.
        return buildStringCondition(categoryPredicate.getFieldName(), categoryPredicate.getValue());
    }

    private Query.QueryFilter.QueryFilterCondition buildActiveCondition() {
        return buildBooleanCondition("Active", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildCatalogCondition() {
        return buildStringCondition("CatalogId", itchPropertyResolver.resolve("{saleScope}"));
    }

    private Query.QueryFilter.QueryFilterCondition buildAvailableOnlineCondition() {
        return buildBooleanCondition("AvailableOnline", true);
    }

    private List<Query.QuerySorting> buildProductSortings(ProductQueryViewData viewData) {
        List<Query.QuerySorting> sortings = new ArrayList<>();
        // The sort field picks fixed sort keys; a value with no case falls to default, and the
        // query gets an empty sortings list.
        switch (viewData.getSortField()) {
            case Relevance:
                sortings.add(buildSort("score", SORTING_DIRECTION_DESCENDING));
                break;
            case AtoZ:
                sortings.add(buildSort("FullDisplayName_Sort", SORTING_DIRECTION_ASCENDING));
                break;
            case ZtoA:
                sortings.add(buildSort("FullDisplayName_Sort", SORTING_DIRECTION_DESCENDING));
                break;
            // Best value puts promoted products first, then ranks by flyer impact, then by search
            // score, each descending.
            case BestValue:
                sortings.add(buildSort("IsInPromotionCurrentPeriod", SORTING_DIRECTION_DESCENDING));
                sortings.add(buildSort("FlyerImpactIndCurrentPeriod", SORTING_DIRECTION_DESCENDING));
                sortings.add(buildSort("score", SORTING_DIRECTION_DESCENDING));
                break;
            default:
        }
        return sortings;
    }

    private Query.QuerySorting buildSort(String propertyName, String direction) {
        QueryImpl.QuerySortingImpl sorting = new QueryImpl.QuerySortingImpl();
        sorting.setPropertyName(propertyName);
        sorting.setDirection(direction);
        return sorting;
    }

    private Query.QueryFilter.QueryFilterCondition buildMadeInQuebecCondition() {
        return buildBooleanCondition("IsMadeIn", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildInPromotionCondition() {
        return buildBooleanCondition("IsInPromotionCurrentPeriod", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildInFlyerCondition() {
        return buildBooleanCondition("IsInFlyerCurrentPeriod", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildNewProductCondition() {
        return buildBooleanCondition("IsNewProduct", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildGlutenFreeCondition() {
        return buildBooleanCondition("ProductGlutenFree", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildPopularProductsCondition() {
        return buildBooleanCondition("IsPopular", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildBooleanCondition(String name, boolean value) {
        QueryImpl.QueryFilterImpl.QueryFilterConditionImpl condition = new QueryImpl.QueryFilterImpl.QueryFilterConditionImpl();
        condition.setMember(name);
        // Booleans are written as the strings True or False, since the condition value is a
        // String.
        condition.setValue(value ? "True" : "False");
        // Not is always false, so each condition tests for equality rather than its negation.
        condition.setNot(false);
        condition.setOperator(CONDITION_EQUALS_OPERATOR);
        return condition;
    }

    private Query.QueryFilter.QueryFilterCondition buildStringCondition(String name, String value) {
        QueryImpl.QueryFilterImpl.QueryFilterConditionImpl condition = new QueryImpl.QueryFilterImpl.QueryFilterConditionImpl();
        condition.setMember(name);
        // The value is written as given, with no null check here.
        condition.setValue(value);
        condition.setNot(false);
        condition.setOperator(CONDITION_EQUALS_OPERATOR);
        return condition;
    }

    /**
     * Pairs a field name with a value for the two category builders above, which read only those
     * two; level is stored as given.
     */
    private static class CategoryPredicate {

        private final int level;
        private final String fieldName;
        private final String value;

        @SuppressWarnings("SameParameterValue")
        public CategoryPredicate(int level, String fieldName, String value) {
            this.level = level;
            this.fieldName = fieldName;
            this.value = value;
        }

        public int getLevel() {
            return level;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }

    }

}
