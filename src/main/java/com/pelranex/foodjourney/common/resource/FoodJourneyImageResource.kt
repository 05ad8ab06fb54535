/*
 * Lists the image keys the app uses through the PilotImageResource contract. They cover onboarding
 * art, recipe timing icons, Quebec origin logos, week navigation, toggles, navigation arrows and
 * empty-state images. The constants carry no data of their own, only their names.
 */
package com.pelranex.foodjourney.common.resource

import com.dralanor.pilot.components.PilotImageResource

enum class FoodJourneyImageResource : PilotImageResource {
    TADA,
    TADA_WHITE,
    RICARDO,
    ONBOARDING_TOP_IMAGE,
    ONBOARDING_MAIN_IMAGE,
    CALENDAR_ICON,
    FAVORITE_ICON,
    PREFERENCES_ICON,
    RECIPE_PREVIEW,
    RECIPE_PRODUCTS_PREVIEW,
    /**
     * There are four Quebec logos, split by organic or not and by from versus prepared in.
     */
    LOGO_FOOD_FROM_QUEBEC,
    LOGO_FOOD_PREPARED_IN_QUEBEC,
    LOGO_ORGANIC_FOOD_FROM_QUEBEC,
    LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC,
    PREP_TIME,
    COOK_TIME,
    FULL_TIME,
    SERVINGS,
    ADD,
    REMOVE,
    ARROW_DROPDOWN,
    CURRENT_WEEK,
    NEXT_WEEK,
    PAST_WEEK,
    WEEKLY_OPTION_AVAILABLE,
    WEEKLY_OPTION_LOCKED,
    RICARDO_IMAGE,
    VEGETABLE_IMAGE,
    TOMATO_IMAGE,
    TOGGLE_OFF,
    TOGGLE_ON,
    ARROW_BACK,
    BY_RICARDO,
    SEE_STEPS,
    EMPTY_RECIPE_LIST_IMAGE,
    EMPTY_BUTTON_DECORATION,
    CURVED_ARROW,
    REBATE_ICON,
    BACK_ICON,
    CLOSE_ICON,
    ALERT,
    TRANSFER_CHARACTER,
    NO_INTERNET_ICON,
    PRODUCT_PREVIEW
}
