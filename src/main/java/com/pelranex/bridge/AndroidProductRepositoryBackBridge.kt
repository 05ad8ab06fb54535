/*
 * Translates product data between the common repository models and the core model types, and
 * serves product search, detail and price lookups as SCRATCH state-data observables. Each getter
 * starts from ServiceLocatorHolder.serviceLocatorPublisher, switches to that locator's
 * productRepository, converts the payload with mapData and hands the stream on through
 * toStateDataObservable. Going out, the toCommon extensions rebuild a core search request, with
 * its query, filter, sortings and facet predicates, as common constructor calls. Coming back, the
 * toCore and toCoreType extensions rebuild common results with core builders, converting nested
 * bags, prices and lists field by field.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.ProductDetail
import com.pelranex.model.ProductPriceResponse
import com.pelranex.model.ProductSearchResponse
import kotlinx.coroutines.reactive.asPublisher
import java.util.Date
import com.pelranex.common.lists.model.PropertyBagLocalizedStringValue
import com.pelranex.common.lists.model.PropertyBagStringArrayValue
import com.pelranex.common.products.model.Facet
import com.pelranex.common.products.model.FacetPredicate
import com.pelranex.common.products.model.FacetValue
import com.pelranex.common.products.model.Product
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.products.model.ProductDetailsPropertyBag
import com.pelranex.common.products.model.ProductPrices
import com.pelranex.common.products.model.ProductPropertyBag
import com.pelranex.common.products.model.ProductSearchRequest
import com.pelranex.common.products.model.PromotionDescription
import com.pelranex.common.products.model.QueryFilter
import com.pelranex.common.products.model.QueryFilterCondition
import com.pelranex.common.products.model.QuerySorting
import com.pelranex.model.FacetImpl
import com.pelranex.model.GuidListAttribute
import com.pelranex.model.GuidListAttributeImpl
import com.pelranex.model.LocalizedStringAttribute
import com.pelranex.model.LocalizedStringAttributeImpl
import com.pelranex.model.ProductDetailImpl
import com.pelranex.model.ProductImpl
import com.pelranex.model.ProductSearchResponseImpl
import com.pelranex.model.PromotionDescriptionImpl
import com.pelranex.model.Query
import com.pelranex.model.StringArrayAttribute
import com.pelranex.model.StringArrayAttributeImpl

class AndroidProductRepositoryBackBridge : ProductRepositoryBackBridge {
    override fun getProducts(productSearchRequest: com.pelranex.model.ProductSearchRequest): SCRATCHObservable<SCRATCHStateData<ProductSearchResponse>> {
        return ServiceLocatorHolder
            .serviceLocatorPublisher
            .switchMap{
                // Because of switchMap, a newly emitted service locator cancels the search against
                // the previous one and reruns it with the same converted request.
                it.productRepository.getProducts(productSearchRequest.toCommon())
            }.mapData {
                it.toCore()
            }.toStateDataObservable()
    }

    override fun getProductDetails(productId: String): SCRATCHObservable<SCRATCHStateData<ProductDetail>> {
        return ServiceLocatorHolder
                .serviceLocatorPublisher
                .switchMap {
                    it.productRepository.getProductDetails(productId)
                }.mapData {
                    it.toCore()
                }.toStateDataObservable()
    }

    override fun getProductPrice(productId: String, validityStartDate: Date): SCRATCHObservable<SCRATCHStateData<ProductPriceResponse>> {
        return ServiceLocatorHolder
            .serviceLocatorPublisher
            .switchMap{
                // The price call is adapted with asPublisher before switchMap, while the search
                // and detail calls are used as returned; the Date is first passed through
                // toDateTime.
                it.productRepository.getProductPrice(productId, validityStartDate.toDateTime()).asPublisher()
            }.mapData {
                it.toCoreType()
            }.toStateDataObservable()
    }
}

/**
 * Property bag and display name stay null when the source lacks them, while prices is mapped with
 * no null check, one entry per source price.
 */
fun ProductDetails.toCore(): ProductDetail = ProductDetailImpl.builder()
    .id(id)
    .propertyBag(propertyBag?.toCore())
    .price(price)
    .primaryParentCategoryId(primaryParentCategoryId)
    .displayName(displayName?.toCoreType())
    .active(active)
    .prices(prices.map { it.toCoreType() })
    .build()

/**
 * A missing count becomes 0, so a value whose count is unknown and one with zero matches look the
 * same afterward.
 */
fun FacetValue.toCore(): FacetImpl.FacetValueImpl = FacetImpl.FacetValueImpl.builder()
    .count(count ?: 0)
    .value(value)
    .build()

/**
 * Values stay null when the source has none; otherwise they keep their order, with each count
 * defaulted by FacetValue.toCore.
 */
fun Facet.toCore(): FacetImpl = FacetImpl.builder()
    .type(type)
    .fieldName(fieldName)
    .title(title)
    .values(values?.map(FacetValue::toCore))
    .build()

/**
 * allPrices goes through ProductPrices.toCore, so any missing price inside it reads as 0.0, while
 * a null allPrices stays null.
 */
fun Product.toCore(): ProductImpl = ProductImpl.builder()
    .productId(productId)
    .sku(sku)
    .propertyBag(propertyBag?.toCore())
    .allPrices(allPrices?.toCore())
    .build()

/**
 * Documents and facets are mapped with no null check, unlike the optional fields of each product
 * and facet.
 */
fun com.pelranex.common.products.model.ProductSearchResponse.toCore(): ProductSearchResponse =
    ProductSearchResponseImpl.builder()
        .startIndex(startIndex)
        .totalCount(totalCount)
        .documents(documents.map(Product::toCore))
        .facets(facets.map(Facet::toCore))
        .build()


fun PromotionDescription.toCore(): com.pelranex.model.PromotionDescription = PromotionDescriptionImpl.builder()
    .startDate(startDate)
    .endDate(endDate)
    .shortDescription(shortDescription)
    .rewardType(rewardType)
    .build()


/**
 * Each missing price becomes 0.0, so regular = null and sales = 2.99 build regular 0.0 and sales
 * 2.99. The source fields comparison and default feed comparaisonMeasure and defaultPrice.
 */
fun ProductPrices.toCore(): com.pelranex.model.Product.Prices = ProductImpl.PricesImpl.builder()
    .comparaisonMeasure(comparison ?: 0.0)
    .defaultPrice(default ?: 0.0)
    .regular(regular ?: 0.0)
    .regularKilo(regularKilo ?: 0.0)
    .regularPound(regularPound ?: 0.0)
    .sales(sales ?: 0.0)
    .salesKilo(salesKilo ?: 0.0)
    .salesPound(salesPound ?: 0.0)
    .oldRegular(oldRegular ?: 0.0)
    .build()

/**
 * Each attribute is converted only when present and left null otherwise, while productImageFile,
 * madeIn and rawSku are copied unchanged.
 */
fun ProductDetailsPropertyBag.toCore(): ProductDetail.PropertyBag = ProductDetailImpl.PropertyBagImpl.builder()
    .size(size?.toCore())
    .shortDescription(shortDescription?.toCore())
    .productImageFile(productImageFile)
    .brandName(brandName?.toCore())
    .comparisonMeasure(comparisonMeasure?.toCore())
    .madeIn(madeIn)
    .isInFlyerCurrentPeriod(isInFlyerCurrentPeriod?.toCoreType())
    .isNewProduct(isNewProduct?.toCoreType())
    .isWeightedProduct(isWeightedProduct?.toCoreType())
    .isInPromotion(isInPromotion?.toCoreType())
    .flyerImpactIndCurrentPeriod(flyerImpactIndCurrentPeriod?.toCoreType())
    .isNewPrice(isNewPrice?.toCoreType())
    .availableOnline(availableOnline?.toCoreType())
    .additionalInformation(additionalInformation?.toCore())
    .rawSku(rawSku)
    .build()

/**
 * The type is copied as is, and the value is converted with its own toCoreType.
 */
fun PropertyBagLocalizedStringValue.toCore(): LocalizedStringAttribute =
    LocalizedStringAttributeImpl.builder()
        .type(type)
        .value(value.toCoreType())
        .build()

/**
 * Unlike the details bag, this one copies names, size, brand and comparison measure as plain
 * values and converts only the flags, category fields and promotions. promotionDescriptions stays
 * null when either the bag or its items list is null.
 */
fun ProductPropertyBag.toCore(): com.pelranex.model.Product.PropertyBag = ProductImpl.PropertyBagImpl.builder()
    .displayName(displayName)
    .fullDisplayName(fullDisplayName)
    .size(size)
    .brandName(brandName)
    .comparisonMeasure(comparisonMeasure)
    .isWeighted(isWeighted?.toCoreType())
    .productImageFile(productImageFile)
    .madeIn(madeIn)
    .isInFlyerCurrentPeriod(isInFlyerCurrentPeriod?.toCoreType())
    .isNewProduct(isNewProduct?.toCoreType())
    .isInPromotion(isInPromotion?.toCoreType())
    .flyerImpactIndCurrentPeriod(flyerImpactIndCurrentPeriod?.toCoreType())
    .isNewPrice(isNewPrice?.toCoreType())
    .categoryLevel1DisplayName(categoryLevel1DisplayName?.toCore())
    .categoryLevel2DisplayName(categoryLevel2DisplayName?.toCore())
    .categoryLevel3DisplayName(categoryLevel3DisplayName?.toCore())
    .categoryLevel1(categoryLevel1?.toCore())
    .categoryLevel2(categoryLevel2?.toCore())
    .categoryLevel3(categoryLevel3?.toCore())
    .rawSku(rawSku)
    .promotionDescriptions(promotionDescriptions?.items?.map { it.toCore() })
    .build()

/**
 * Builds a StringArrayAttribute from the same type and value that toCoreType below puts into a
 * GuidListAttribute, so the caller picks the core type by which extension it calls.
 */
fun PropertyBagStringArrayValue.toCore(): StringArrayAttribute =
    StringArrayAttributeImpl.builder()
        .type(type)
        .value(value)
        .build()

fun PropertyBagStringArrayValue.toCoreType(): GuidListAttribute =
    GuidListAttributeImpl.builder()
        .type(type)
        .value(value)
        .build()

/**
 * Every entry of filters() is converted by its own toCommon in the same order, and binaryOperator
 * is copied.
 */
fun Query.QueryFilter.toCommon(): QueryFilter = QueryFilter(
    binaryOperator = binaryOperator(),
    filters = filters().map { it.toCommon() }
)

fun Query.QueryFilter.QueryFilterCondition.toCommon(): QueryFilterCondition = QueryFilterCondition(
    member = member(),
    value = value(),
    not = not(),
    operator = operator()
)

fun Query.QuerySorting.toCommon(): QuerySorting = QuerySorting(
    direction = direction(),
    propertyName = propertyName()
)

/**
 * filter() and sortings() are converted with no null check, so both must be non-null, while the
 * paging and count settings are copied as given.
 */
fun Query.toCommon(): com.pelranex.common.products.model.Query = com.pelranex.common.products.model.Query(
    distinctResults = distinctResults(),
    hierarchyDepth = hierarchyDepth(),
    includeTotalCount = includeTotalCount(),
    maximumItems = maximumItems(),
    startingIndex = startingIndex(),
    filter = filter().toCommon(),
    sortings = sortings().map { it.toCommon() }
)

fun com.pelranex.model.ProductSearchRequest.FacetPredicate.toCommon(): FacetPredicate
        = FacetPredicate(
    type = type(),
    name = name(),
    value = value(),
    values = values()
)

/**
 * Only query() and facetPredicates() are converted, by the extensions above, so both must be
 * non-null; every other request field passes through unchanged.
 */
fun com.pelranex.model.ProductSearchRequest.toCommon(): ProductSearchRequest
        = ProductSearchRequest(
    availabilityDate = availabilityDate(),
    cultureName = cultureName(),
    includeFacets = includeFacets(),
    inventoryLocationIds = inventoryLocationIds(),
    inventoryLocationOperator = inventoryLocationOperator(),
    properties = properties(),
    query = query().toCommon(),
    scopeId = scopeId(),
    searchTerms = searchTerms(),
    facetPredicates = facetPredicates().map { it.toCommon() },
    filterByPastPurchases = filterByPastPurchases(),
    boostByPastPurchases = boostByPastPurchases(),
    removeChildren = removeChildren(),
    ignoreSolrConfigDefaultBoost = ignoreSolrConfigDefaultBoost()
)
