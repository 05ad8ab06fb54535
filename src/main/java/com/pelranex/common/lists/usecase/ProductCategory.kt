/*
 * Maps category id strings to enum entries and each entry to an icon resource. The companion
 * builds an id-to-entry lookup on first use, so `from` turns a stored or received id back into a
 * category. `toImageResource` picks the icon for display.
 */
package com.pelranex.common.lists.usecase

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.resource.CommonImageResource

/**
 * `id` is the key that `from` matches against. `ALL_PRODUCTS` and `KEYWORDS` use word ids, while
 * the rest use dash-separated codes. Ids must stay unique: `associateBy` keeps the last entry for
 * a repeated key, so an earlier entry with the same id could no longer be found through `from`.
 */
enum class ProductCategory(val id: String) {
    ALL_PRODUCTS("allProducts"),
    KEYWORDS("keywords"),
    ALCOHOLIC_BEVERAGE("08-00-00"),
    BAKERY("70-00-00"),
    COMMERCIAL_BAKERY("71-00-00"),
    DELI_AND_CHEESE("42-00-00"),
    GROCERY("30-00-00"),
    FRUITS_AND_VEGETABLES("50-00-00"),
    SEAFOOD("41-00-00"),
    READY_TO_EAT("43-00-00"),
    REFRIGERATED_PRODUCT("32-00-00"),
    FROZEN("33-00-00"),
    HEALTH_AND_BEAUTY("60-00-00"),
    SUSHI("46-00-00"),
    MEAT("40-00-00"),
    BULK_FOOD("51-00-00"),
    FLORAL("52-00-00"),
    GENERAL_MERCHANDISE("31-00-00"),
    MAGAZINES("36-00-00"),
    VITAMINS_AND_MORE("61-00-00");

    /**
     * The `when` is exhaustive and has no `else`, so adding an entry without a matching branch
     * fails to compile.
     */
    val toImageResource: VMDImageResource
        get() = when (this) {
            ALL_PRODUCTS -> CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT
            ALCOHOLIC_BEVERAGE -> CommonImageResource.ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE
            BAKERY -> CommonImageResource.ICON_PRODUCT_CATEGORY_BAKERY
            COMMERCIAL_BAKERY -> CommonImageResource.ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY
            DELI_AND_CHEESE -> CommonImageResource.ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE
            GROCERY -> CommonImageResource.ICON_PRODUCT_CATEGORY_GROCERY
            FRUITS_AND_VEGETABLES -> CommonImageResource.ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES
            SEAFOOD -> CommonImageResource.ICON_PRODUCT_CATEGORY_SEAFOOD
            READY_TO_EAT -> CommonImageResource.ICON_PRODUCT_CATEGORY_READY_TO_EAT
            REFRIGERATED_PRODUCT -> CommonImageResource.ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT
            FROZEN -> CommonImageResource.ICON_PRODUCT_CATEGORY_FROZEN
            HEALTH_AND_BEAUTY -> CommonImageResource.ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY
            SUSHI -> CommonImageResource.ICON_PRODUCT_CATEGORY_SUSHI
            MEAT -> CommonImageResource.ICON_PRODUCT_CATEGORY_MEAT
            BULK_FOOD -> CommonImageResource.ICON_PRODUCT_CATEGORY_BULK_FOOD
            FLORAL -> CommonImageResource.ICON_PRODUCT_CATEGORY_FLORAL
            GENERAL_MERCHANDISE -> CommonImageResource.ICON_PRODUCT_CATEGORY_GENERAL_MERCHANDISE
            MAGAZINES -> CommonImageResource.ICON_PRODUCT_CATEGORY_MAGAZINES
            VITAMINS_AND_MORE -> CommonImageResource.ICON_PRODUCT_CATEGORY_VITAMINS_AND_MORE
            // `KEYWORDS` has no icon of its own and reuses the all-products icon.
            KEYWORDS -> CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT
        }

    companion object {
        /**
         * Built once, on first access, from every entry. For example, key "08-00-00" maps to
         * `ALCOHOLIC_BEVERAGE`.
         */
        private val map: Map<String, ProductCategory> by lazy { values().associateBy { it.id } }

        /**
         * Exact, case-sensitive lookup. It returns null for any string that is not one of the ids,
         * such as "08-00-0" or "allproducts".
         */
        fun from(value: String): ProductCategory? = map[value]
    }
}
