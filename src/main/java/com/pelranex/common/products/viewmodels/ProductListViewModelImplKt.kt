/*
 * Derives the analytics section type and the optional search term from the origin in the
 * navigation data.
 */
@file:JvmName("ProductListViewModelImplKt")

package com.pelranex.common.products.viewmodels

import com.pelranex.common.model.SectionTypeCommon

/**
 * Exhaustive when, so a new ProductListOrigin subtype will not compile until it is mapped here.
 * Example: Flyer gives FLYER.
 */
internal val ProductListNavigationData.sectionType: SectionTypeCommon
    get() = when (origin) {
        ProductListOrigin.AllProducts -> SectionTypeCommon.HOME
        ProductListOrigin.Flyer -> SectionTypeCommon.FLYER
        is ProductListOrigin.Category -> SectionTypeCommon.PRODUCT_BROWSING
        is ProductListOrigin.Search -> SectionTypeCommon.PRODUCT_SEARCH
        is ProductListOrigin.ShoppingList -> SectionTypeCommon.SHOPPING_LIST
    }

/**
 * Only a Search origin yields a term. Any other origin, including future ones, falls into else and
 * gives null.
 */
internal val ProductListNavigationData.searchTerm: String?
    get() = when (origin) {
        is ProductListOrigin.Search -> origin.searchTerm
        else -> null
    }
