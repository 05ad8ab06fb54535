/*
 * Lists 13 section constants. ProductContext requires one, and it is the only Nonnull field
 * applyDefaults does not fill.
 */
package com.pelranex.service.analytics;

public enum SectionType {
    CategoryBrowsing,
    DeepLink,
    FenrolorFlyer,
    Homepage,
    OrderHistory,
    PersonalizedFlyer,
    PersonalizedFlyerExpandedFamily,
    ProductDetailsMealPlannerMainIngredient,
    ProductDetailsRelatedProducts,
    RecommendFromCart,
    Scan,
    SearchResults,
    ShoppingList
}
