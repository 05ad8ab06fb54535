/*
 * Turns one cell view data into a tappable PERIOD home cell. The texts, counts and image are
 * resolved once, with the given I18N, when the object is built, while the identifier and the tap
 * action read the data each time. A tap forwards this data's list type and period to the
 * cellAction supplied by the owner, so the owner decides what happens next.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeCellViewData
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

class MealPlannerHomePeriodCellContentImpl(
    i18N: I18N,
    private val mealPlannerHomeCellData: MealPlannerHomeCellViewData,
    private val cellAction: (RecipeListType, MealPlannerPeriod) -> Unit
) : MealPlannerHomeCellContent(), MealPlannerHomePeriodCellContent {

    override val type: MealPlannerHomeCellType = MealPlannerHomeCellType.PERIOD

    override val title: String = mealPlannerHomeCellData.periodName(i18N)

    override val description: AttributedTextContent = mealPlannerHomeCellData.periodDate(i18N)

    override val image: VMDImageDescriptor.Remote = mealPlannerHomeCellData.imageDescriptor

    /**
     * Both counts pass true as the second argument, which the small cell's recipe count leaves
     * out.
     */
    override val numberFlyerItem: AttributedTextContent? = mealPlannerHomeCellData.flyerCount(i18N, true)

    override val numberRecipes: String? = mealPlannerHomeCellData.recipeCount(i18N, true)

    override val recipeListType: RecipeListType = mealPlannerHomeCellData.recipeListTypeAvailability.type

    /**
     * Equal only for another instance of this class with equal cell data, so a locked or small
     * cell built from the same data still counts as different.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean =
        (content as? MealPlannerHomePeriodCellContentImpl)?.mealPlannerHomeCellData == mealPlannerHomeCellData

    override val identifier: String
        get() = mealPlannerHomeCellData.recipeListTypeAvailability.type.name

    override val periodContent: MealPlannerHomePeriodCellContent
        get() = this

    override val action: () -> Unit
        get() = {
            cellAction.invoke(mealPlannerHomeCellData.recipeListTypeAvailability.type, mealPlannerHomeCellData.period)
        }
}
