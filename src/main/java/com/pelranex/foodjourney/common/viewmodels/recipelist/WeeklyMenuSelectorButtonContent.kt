/*
 * Immutable display data for one weekly menu selector button; the state icon and locked progress
 * are nullable.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class WeeklyMenuSelectorButtonContent(
    val icon: PilotLocalImageContent,
    val title: String,
    val dateRange: String,
    val number: String,
    val stateIcon: PilotLocalImageContent?,
    val lockedProgress: Double?,
    val isSelected: Boolean,
    val isLoading: Boolean
)
