/*
 * Names one identifier per NavigationRoute subtype, each passed to the route base.
 */
package com.pelranex.foodjourney.common.viewmodels.navigation

enum class NavigationRouteName {
    WEEKLY_MENU_SELECTOR,
    ONBOARDING_PREFERENCE,
    PREFERENCE,
    MY_RECIPES,
    RECIPE_DETAILS,
    PRODUCT_DETAILS,
    TRANSFER_TO_LIST
}
