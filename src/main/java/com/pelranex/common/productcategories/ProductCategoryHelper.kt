/*
 * Maps a product category id to the icon resource shown for that category. The lookup compares the
 * id string exactly against a fixed set of top-level ids, and the special ids KEYWORDS and
 * ALL_PRODUCTS share the all-products icon. Unknown ids fall back to that same icon, so the
 * function never throws and never returns null.
 */
package com.pelranex.common.productcategories

import com.pelranex.common.resource.CommonImageResource

object ProductCategoryHelper {
    /**
     * Public pseudo-ids passed in place of a real category id; getCategoryImage resolves both to
     * the all-products icon.
     */
    const val KEYWORDS = "keywords"
    const val ALL_PRODUCTS = "allProducts"

    /**
     * Ids are matched only by exact string equality, so an id that differs in any character, such
     * as "41-01-00", gets the fallback icon rather than the seafood one.
     */
    private const val SEAFOOD = "41-00-00"
    private const val BAKERY = "70-00-00"
    private const val FROZEN = "33-00-00"
    private const val SUSHI = "46-00-00"
    private const val FRUITS_AND_VEGETABLES = "50-00-00"
    private const val DELI_AND_CHEESE = "42-00-00"
    private const val COMMERCIAL_BAKERY = "71-00-00"
    private const val GROCERY = "30-00-00"
    private const val BULK_FOOD = "51-00-00"
    private const val READY_TO_EAT = "43-00-00"
    private const val GENERAL_MERCHANDISE = "31-00-00"
    private const val HEALTH_AND_BEAUTY = "60-00-00"
    private const val FLORAL = "52-00-00"
    private const val MAGAZINES = "36-00-00"
    private const val MEAT = "40-00-00"
    private const val REFRIGERATED_PRODUCT = "32-00-00"
    private const val VITAMINS_AND_MORE = "61-00-00"
    private const val ALCOHOLIC_BEVERAGE = "08-00-00"

    /**
     * Returns a non-null icon for every input string, so callers never need a null check or an
     * error path.
     */
    fun getCategoryImage(categoryId: String): CommonImageResource {
        return when (categoryId) {
            SEAFOOD -> CommonImageResource.ICON_PRODUCT_CATEGORY_SEAFOOD
            BAKERY -> CommonImageResource.ICON_PRODUCT_CATEGORY_BAKERY
            FROZEN -> CommonImageResource.ICON_PRODUCT_CATEGORY_FROZEN
            SUSHI -> CommonImageResource.ICON_PRODUCT_CATEGORY_SUSHI
            FRUITS_AND_VEGETABLES -> CommonImageResource.ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES
            DELI_AND_CHEESE -> CommonImageResource.ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE
            COMMERCIAL_BAKERY -> CommonImageResource.ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY
            GROCERY -> CommonImageResource.ICON_PRODUCT_CATEGORY_GROCERY
            BULK_FOOD -> CommonImageResource.ICON_PRODUCT_CATEGORY_BULK_FOOD
            READY_TO_EAT -> CommonImageResource.ICON_PRODUCT_CATEGORY_READY_TO_EAT
            // Both pseudo-ids share one branch, and the result is the same icon the else branch
            // returns.
            ALL_PRODUCTS, KEYWORDS -> CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT
            GENERAL_MERCHANDISE -> CommonImageResource.ICON_PRODUCT_CATEGORY_GENERAL_MERCHANDISE
            HEALTH_AND_BEAUTY -> CommonImageResource.ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY
            FLORAL -> CommonImageResource.ICON_PRODUCT_CATEGORY_FLORAL
            MAGAZINES -> CommonImageResource.ICON_PRODUCT_CATEGORY_MAGAZINES
            MEAT -> CommonImageResource.ICON_PRODUCT_CATEGORY_MEAT
            REFRIGERATED_PRODUCT -> CommonImageResource.ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT
            VITAMINS_AND_MORE -> CommonImageResource.ICON_PRODUCT_CATEGORY_VITAMINS_AND_MORE
            ALCOHOLIC_BEVERAGE -> CommonImageResource.ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE
            else -> CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT
        }
    }
}
