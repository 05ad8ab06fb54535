/*
 * Holds a recipes widget's title, two icons with their text values, and a click action that
 * defaults to a no-op.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class MyRecipesWidget(
    val title: String,
    val calendarIcon: PilotLocalImageContent,
    val calendarValue: String,
    val favoriteIcon: PilotLocalImageContent,
    val favoriteValue: String,
    val action: () -> Unit = {},
)
