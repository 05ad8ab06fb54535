/*
 * Carries what the weekly menu selector shows: a title, a loading flag, and nullable past, current
 * and next week buttons.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.PilotButton

data class WeeklyMenuSelectorContent(
    val title: String,
    val isLoading: Boolean,
    val pastWeekButton: PilotButton<WeeklyMenuSelectorButtonContent>?,
    val currentWeekButton: PilotButton<WeeklyMenuSelectorButtonContent>?,
    val nextWeekButton: PilotButton<WeeklyMenuSelectorButtonContent>?,
)
