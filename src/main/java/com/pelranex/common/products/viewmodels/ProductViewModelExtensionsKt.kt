/*
 * Maps each product list filter and each sort option to the translation key of its display label.
 * Both mappings are exhaustive when expressions over enums. A new filter or sort constant
 * therefore fails to compile until it gets a key here.
 */
@file:JvmName("ProductViewModelExtensionsKt")

package com.pelranex.common.products.viewmodels

import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.model.ProductListSort

/**
 * Label key for a filter chip or option. Example: MADE_IN_QUEBEC resolves to
 * PRODUCT_DETAIL_QUEBEC_FOOD, not a key named after the filter.
 */
val ProductListFilter.kWordTranslation: KWordTranslation
    get() = when (this) {
        ProductListFilter.PAST_PURCHASES -> KWordTranslation.PRODUCT_DETAIL_PAST_PURCHASES
        ProductListFilter.MADE_IN_QUEBEC -> KWordTranslation.PRODUCT_DETAIL_QUEBEC_FOOD
        ProductListFilter.IN_FLYER -> KWordTranslation.PRODUCT_DETAIL_IS_IN_FLYER
        ProductListFilter.IN_PROMOTION -> KWordTranslation.PRODUCT_DETAIL_IS_IN_PROMOTION
        ProductListFilter.NEW_PRODUCTS -> KWordTranslation.PRODUCT_DETAIL_NEW_PRODUCT
        ProductListFilter.GLUTEN_FREE -> KWordTranslation.PRODUCT_DETAIL_GLUTEN_FREE
        ProductListFilter.POPULAR_PRODUCTS -> KWordTranslation.PRODUCT_DETAIL_POPULAR_PRODUCTS
    }

/**
 * Label key for a sort option. Example: BEST_VALUE resolves to FILTER_SORT_BEST_VALUE.
 */
val ProductListSort.kWordTranslation: KWordTranslation
    get() = when (this) {
        ProductListSort.RELEVANCE -> KWordTranslation.FILTER_SORT_RELEVANCE
        ProductListSort.A_TO_Z -> KWordTranslation.FILTER_SORT_A_Z
        ProductListSort.Z_TO_A -> KWordTranslation.FILTER_SORT_Z_A
        ProductListSort.BEST_VALUE -> KWordTranslation.FILTER_SORT_BEST_VALUE
    }
