/*
 * Maps flyer and recipe page values to the icons, titles and recipe types that the weekly menu
 * selector buttons use. The three enum mappings are when expressions without else, so adding an
 * enum entry will not compile until a branch is added here.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.models.FlyerRecipesType
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage

internal fun FlyerViewData.buttonIcon() = when (type) {
    FlyerViewData.Type.PAST -> FoodJourneyImageResource.PAST_WEEK
    FlyerViewData.Type.CURRENT -> FoodJourneyImageResource.CURRENT_WEEK
    FlyerViewData.Type.NEXT -> FoodJourneyImageResource.NEXT_WEEK
}

internal fun FlyerViewData.buttonTitle() = when (type) {
    FlyerViewData.Type.PAST -> KWordTranslation.FLYER_PAST
    FlyerViewData.Type.CURRENT -> KWordTranslation.FLYER_CURRENT
    FlyerViewData.Type.NEXT -> KWordTranslation.FLYER_NEXT
}

/**
 * Both my menus and my favorites read meal plan flyers; only the full list reads recipe flyers.
 */
internal val RecipePage.flyerRecipesType
    get() = when (this) {
        RecipePage.FULL_LIST -> FlyerRecipesType.RECIPES
        RecipePage.MY_MENUS -> FlyerRecipesType.MEAL_PLAN
        RecipePage.MY_FAVORITES -> FlyerRecipesType.MEAL_PLAN
    }

// Only a locked next week shows a lock icon when not selected
internal fun FlyerViewData.buttonStateIcon(isSelected: Boolean) = when {
    // Selection comes first, so a selected button shows the available icon even when its week is
    // locked.
    isSelected -> FoodJourneyImageResource.WEEKLY_OPTION_AVAILABLE
    type == FlyerViewData.Type.NEXT && this.isLocked -> FoodJourneyImageResource.WEEKLY_OPTION_LOCKED
    else -> null
}
