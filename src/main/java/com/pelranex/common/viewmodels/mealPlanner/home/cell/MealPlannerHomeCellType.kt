/*
 * Cell kinds that decide which accessor of a home cell can be read.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.cell

enum class MealPlannerHomeCellType {
    PERIOD,
    SMALL_CELL,
    LOCKED
}
