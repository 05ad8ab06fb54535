/*
 * Date helpers for meal-planner periods, keyed by a timezone id string and returning klock
 * DateTime values.
 */
package com.pelranex.common.bridge

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.soywiz.klock.DateTime

interface DateUtilBridge {
    fun getPeriodStartDate(period: MealPlannerPeriod, timezoneId: String): DateTime
    /**
     * Overload that takes the period start from a given instant instead of a MealPlannerPeriod.
     */
    fun getPeriodStartDate(now: DateTime, timezoneId: String): DateTime
    fun isDateInDateSelectionPeriod(date: DateTime): Boolean
    fun getTimeZoneOffset(timezoneId: String): Double
}
