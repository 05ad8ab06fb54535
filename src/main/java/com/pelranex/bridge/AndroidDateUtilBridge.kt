/*
 * Implements DateUtilBridge by delegating to DateUtil. klock DateTime values are converted to Java
 * dates on the way in and back to DateTime on the way out. The injected date provider is passed to
 * DateUtil only by the period-based overload of getPeriodStartDate.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.date.SCRATCHDateProvider
import com.pelranex.common.bridge.DateUtilBridge
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.util.DateUtil
import com.pelranex.util.toCoreType
import com.soywiz.klock.DateTime

class AndroidDateUtilBridge(
    private val dateProvider: SCRATCHDateProvider,
) : DateUtilBridge {

    /**
     * This overload starts from an instant supplied by the caller. The other overload starts from
     * a MealPlannerPeriod together with the injected provider.
     */
    override fun getPeriodStartDate(now: DateTime, timezoneId: String): DateTime {
        return DateUtil.getPeriodStartDate(now.toJavaDate(), timezoneId).toDateTime()
    }

    override fun getPeriodStartDate(period: MealPlannerPeriod, timezoneId: String): DateTime {
        return DateUtil.getPeriodStartDateForPeriod(period.toCoreType(), dateProvider, timezoneId).toDateTime()
    }

    override fun isDateInDateSelectionPeriod(date: DateTime): Boolean {
        return DateUtil.isDateInDateSelectionPeriod(date.toJavaDate())
    }

    override fun getTimeZoneOffset(timezoneId: String): Double {
        return DateUtil.getTimeZoneOffset(timezoneId)
    }
}
