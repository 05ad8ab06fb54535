/*
 * Holds the data for one meal planner home cell and turns it into display text through the I18N
 * instance passed to each method. The thumbnail is chosen once at construction, while the flyer
 * count is recomputed from the recipes' ingredients whenever it is needed. Text methods return
 * either plain strings or attributed text, whose bold ranges are found by searching the translated
 * text for the inserted value.
 */
package com.pelranex.common.mealplanner.usecase

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListTypeAvailability
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData

class MealPlannerHomeCellViewData(
    val recipeListTypeAvailability: RecipeListTypeAvailability,
    val period: MealPlannerPeriod,
    private val periodDate: String,
    val recipes: List<RecipeViewData>,
    fallbackRecipes: List<RecipeViewData>
) {

    /**
     * Example: with no recipes and fallback recipes [A, B], B's image is used; with neither, the
     * URL is an empty string.
     */
    private val thumbnailRecipeImageUrl: String = if (recipes.isNotEmpty()) recipes[0].imageUrl else fallbackRecipes.lastOrNull()?.imageUrl ?: ""

    val imageDescriptor: VMDImageDescriptor.Remote = VMDImageDescriptor.Remote(
        thumbnailRecipeImageUrl,
        CommonImageResource.ICON_MEAL_PLANNER_HOME_TADA_LOGO
    )

    /**
     * Counts every ingredient, in every group of every recipe, that is flagged as in the flyer; it
     * is evaluated again on each call.
     */
    private fun getFlyerCount(): Int = recipes.flatMap { it.ingredientGroups }.flatMap { it.ingredients }.count { it.isInFlyer }

    fun periodName(i18N: I18N): String = i18N.get(period.localizedString)

    fun periodDate(i18N: I18N): AttributedTextContent {
        val fullText = i18N.t(KWordTranslation.MEAL_PLANNER_HOME_CELL_DATE, "date" to periodDate)
        // Bold is added only where rangeOf finds periodDate in the translated text; if it is not
        // found, the text has no attributes.
        val periodDateRanges = listOfNotNull(fullText.rangeOf(periodDate)?.let { TextAttribute(it, TextAttributeType.BOLD) })
        return AttributedTextContent(fullText, periodDateRanges)
    }

    fun flyerCount(i18N: I18N, shouldReturnNullOnZero: Boolean = false): AttributedTextContent? {
        val fullText = i18N.t(KWordTranslation.MEAL_PLANNER_HOME_NUMBER_OF_FLYER_ITEMS, getFlyerCount(), "flyer_count" to getFlyerCount().toString())
        // The text is built before this check. Null is returned only when the flag is set and
        // there are no recipes, not when the flyer count itself is zero.
        if (shouldReturnNullOnZero && recipes.isEmpty()) return null
        // Bold runs from the start of the found count to the end of the text: for a hypothetical
        // "3 flyer items" of length 13 with the count at 0, the range is 0..12.
        val flyerCountRanges = listOfNotNull(fullText.rangeOf(getFlyerCount().toString())?.let { TextAttribute(it.first..fullText.length - 1, TextAttributeType.BOLD) })
        return AttributedTextContent(fullText, flyerCountRanges)
    }

    fun recipeCount(i18N: I18N, shouldReturnNullOnZero: Boolean = false): String? {
        if (shouldReturnNullOnZero && recipes.isEmpty()) return null
        return i18N.t(KWordTranslation.MEAL_PLANNER_HOME_NUMBER_OF_RECIPES, recipes.size, "recipes_count" to recipes.size.toString())
    }

    fun lockedAvailableIn(i18N: I18N): String {
        // The same day count selects the plural form and fills the days_until_available
        // placeholder.
        val remainingDaysUntilAvailable = recipeListTypeAvailability.remainingDaysUntilAvailable
        return i18N.t(
            KWordTranslation.MEAL_PLANNER_HOME_LOCKED_AVAILABLE_IN,
            remainingDaysUntilAvailable,
            "days_until_available" to remainingDaysUntilAvailable.toString()
        )
    }
}
