/*
 * Base class for home cells: type tells the caller which of the three accessors the subclass
 * overrides, and reading any other accessor throws, so check type first.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

import com.pelranex.common.viewmodels.common.ComparableContent

abstract class MealPlannerHomeCellContent : ComparableContent() {

    abstract val type: MealPlannerHomeCellType

    open val smallCellContent: MealPlannerHomeSmallCellContent
        get() = throw Throwable("Invalid type")

    open val lockedCellContent: MealPlannerHomeLockedCellContent
        get() = throw Throwable("Invalid type")

    open val periodContent: MealPlannerHomePeriodCellContent
        get() = throw Throwable("Invalid type")
}
