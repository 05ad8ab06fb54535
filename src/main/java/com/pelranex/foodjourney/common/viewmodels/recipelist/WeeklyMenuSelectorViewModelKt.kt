/*
 * Tests which weekly menu option is set and converts each flyer week type into the loading week of
 * the same name.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.pelranex.foodjourney.common.usecase.FlyerViewData

fun WeeklyMenuOption.isCurrentWeek() = this == WeeklyMenuOption.CURRENT_WEEK

fun WeeklyMenuOption.isNextWeek() = this == WeeklyMenuOption.NEXT_WEEK

internal fun FlyerViewData.Type.asLoadingWeek() = when (this) {
    FlyerViewData.Type.PAST -> LoadingWeek.PAST_WEEK
    FlyerViewData.Type.CURRENT -> LoadingWeek.CURRENT_WEEK
    FlyerViewData.Type.NEXT -> LoadingWeek.NEXT_WEEK
}
