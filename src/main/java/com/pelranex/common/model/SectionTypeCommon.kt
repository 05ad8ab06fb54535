/*
 * App sections, where sectionName differs from the constant's name; for example, PRODUCT_SEARCH
 * maps to "SearchResults".
 */
package com.pelranex.common.model

enum class SectionTypeCommon(val sectionName: String) {
    HOME("Homepage"),
    FLYER("PersonalizedFlyer"),
    PRODUCT_BROWSING("CategoryBrowsing"),
    PRODUCT_SEARCH("SearchResults"),
    SHOPPING_LIST("ShoppingList")
}
