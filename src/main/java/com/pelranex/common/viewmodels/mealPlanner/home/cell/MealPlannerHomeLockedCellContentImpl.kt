/*
 * Wraps one cell view data as a LOCKED home cell. The texts and the image are resolved once,
 * through the given I18N, when the object is built, so new text needs a new instance. The
 * identifier is read from the data on every access.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeCellViewData
import com.pelranex.common.viewmodels.common.ComparableContent
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

class MealPlannerHomeLockedCellContentImpl(
    i18N: I18N,
    private val mealPlannerHomeCellData: MealPlannerHomeCellViewData,
    override val showUnlockAnimation: Boolean
) : MealPlannerHomeCellContent(), MealPlannerHomeLockedCellContent {

    override val type: MealPlannerHomeCellType = MealPlannerHomeCellType.LOCKED

    override val title: String = mealPlannerHomeCellData.periodName(i18N)

    override val description: AttributedTextContent = mealPlannerHomeCellData.periodDate(i18N)

    override val image: VMDImageDescriptor.Remote = mealPlannerHomeCellData.imageDescriptor

    override val lockedText: String = mealPlannerHomeCellData.lockedAvailableIn(i18N)

    override val progress: Double = mealPlannerHomeCellData.recipeListTypeAvailability.progressToAvailable

    /**
     * Returning this lets a caller that checked for LOCKED read the cell without a cast.
     */
    override val lockedCellContent: MealPlannerHomeLockedCellContent
        get() = this

    /**
     * Two cells match only when both are of this class and their cell data are equal; any other
     * content casts to null, and null never equals the non-null data.
     */
    override fun isContentTheSame(content: ComparableContent): Boolean =
        (content as? MealPlannerHomeLockedCellContentImpl)?.mealPlannerHomeCellData == mealPlannerHomeCellData

    override val identifier: String
        get() = mealPlannerHomeCellData.recipeListTypeAvailability.type.name
}
