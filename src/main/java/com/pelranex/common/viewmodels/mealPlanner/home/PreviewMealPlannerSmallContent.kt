/*
 * Builds a fixed small home cell for previews: the title and the recipe count are constant text,
 * only the icon depends on the given list type, and the cell reports itself as SMALL_CELL so
 * callers read it through smallCellContent.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeCellType
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeSmallCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

class PreviewMealPlannerSmallContent(recipeListType: RecipeListType) : MealPlannerHomeCellContent(), MealPlannerHomeSmallCellContent {

    override val title: String = "Current Flyer"

    /**
     * FAVORITES gets the heart icon, and every other list type gets the past-week icon.
     */
    override val icon: CommonImageResource = if (recipeListType == RecipeListType.FAVORITES)
        CommonImageResource.ICON_RECIPE_DETAIL_HEART_FAVOURITED
    else
        CommonImageResource.ICON_MEAL_PLANNER_HOME_PAST_WEEK

    override val numberRecipes: String = "15 Recipes"
    override val action: () -> Unit = {}
    /**
     * Returns false for any input, so a diff never treats two of these cells as the same content.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean = false
    override val type: MealPlannerHomeCellType = MealPlannerHomeCellType.SMALL_CELL

    override val identifier: String = recipeListType.name

    override val smallCellContent: MealPlannerHomeSmallCellContent
        get() = this
}
