/*
 * Adapts meal view data into a recipe header cell. The image is loaded remotely from the meal's
 * URL, with the big recipe placeholder as fallback. The cell returns itself from
 * recipeHeaderContent.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData

open class MealPlannerPantryItemsRecipeHeaderContentImpl(
    private val mealViewData: MealViewData,
) : MealPlannerPantryItemsCellContent(), MealPlannerPantryItemsRecipeHeaderContent {
    override val type = MealPlannerPantryItemsCellType.RECIPE_HEADER
    override val image: VMDImageDescriptor = VMDImageDescriptor.Remote(mealViewData.imageUrl, CommonImageResource.PLACEHOLDER_RECIPE_BIG)
    override val recipeHeaderContent: MealPlannerPantryItemsRecipeHeaderContent
        get() = this
    /**
     * Uppercased for display, for example "Pasta" becomes "PASTA".
     */
    override val name = mealViewData.title.uppercase()
    /**
     * Uses the raw title, not the uppercased name, so two meals with the same title share one
     * identifier.
     */
    override val identifier: String
        get() = mealViewData.title

    /**
     * Yields false for any other content class, since the safe cast gives null.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean {
        return (content as? MealPlannerPantryItemsRecipeHeaderContentImpl)?.mealViewData == mealViewData
    }
}
