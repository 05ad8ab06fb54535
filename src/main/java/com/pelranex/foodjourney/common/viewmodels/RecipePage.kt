/*
 * Names the three recipe pages and gives each one a fixed screen-name string and the
 * FlyerRecipesType it maps to.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.pelranex.foodjourney.common.models.FlyerRecipesType

enum class RecipePage {
    FULL_LIST,
    MY_MENUS,
    MY_FAVORITES;

    val screenName: String
        get() {
            return when (this) {
                FULL_LIST -> "tada_home"
                MY_MENUS -> "my_menu_tab"
                MY_FAVORITES -> "favorites_tab"
            }
        }

    val recipesType: FlyerRecipesType
        get() {
            // MY_MENUS and MY_FAVORITES both map to MEAL_PLAN, so recipesType alone cannot tell
            // those two pages apart.
            return when (this) {
                FULL_LIST -> FlyerRecipesType.RECIPES
                MY_MENUS -> FlyerRecipesType.MEAL_PLAN
                MY_FAVORITES -> FlyerRecipesType.MEAL_PLAN
            }
        }
}
