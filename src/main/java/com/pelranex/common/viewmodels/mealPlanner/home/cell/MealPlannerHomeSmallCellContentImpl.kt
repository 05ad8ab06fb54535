/*
 * Turns one cell view data into a tappable SMALL_CELL home cell. The title, icon and recipe count
 * are fixed when the object is built, while the identifier and the tap action read the data on
 * every access. A tap passes the data's list type and period to the owner's cellAction.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeCellViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

class MealPlannerHomeSmallCellContentImpl(
    i18N: I18N,
    private val mealPlannerHomeCellData: MealPlannerHomeCellViewData,
    private val cellAction: (RecipeListType, MealPlannerPeriod) -> Unit
) : MealPlannerHomeCellContent(), MealPlannerHomeSmallCellContent {

    override val title: String = mealPlannerHomeCellData.periodName(i18N)

    /**
     * FAVORITES maps to the heart icon, and every other list type falls through to the past-week
     * icon.
     */
    override val icon: CommonImageResource = when (mealPlannerHomeCellData.recipeListTypeAvailability.type) {
        RecipeListType.FAVORITES -> CommonImageResource.ICON_RECIPE_DETAIL_HEART_FAVOURITED
        else -> CommonImageResource.ICON_MEAL_PLANNER_HOME_PAST_WEEK
    }

    override val numberRecipes: String? = mealPlannerHomeCellData.recipeCount(i18N)

    override val type: MealPlannerHomeCellType = MealPlannerHomeCellType.SMALL_CELL

    /**
     * Matches only another cell of this class whose cell data is equal.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean =
        (content as? MealPlannerHomeSmallCellContentImpl)?.mealPlannerHomeCellData == mealPlannerHomeCellData

    override val identifier: String
        get() = mealPlannerHomeCellData.recipeListTypeAvailability.type.name

    override val smallCellContent: MealPlannerHomeSmallCellContent
        get() = this

    /**
     * Each read builds a new lambda, but the data never changes, so every one of them invokes
     * cellAction with the same two values.
     */
    override val action: () -> Unit
        get() = {
            cellAction.invoke(mealPlannerHomeCellData.recipeListTypeAvailability.type, mealPlannerHomeCellData.period)
        }
}
