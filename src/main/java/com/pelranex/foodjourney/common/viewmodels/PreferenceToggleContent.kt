/*
 * Describes one toggleable preference by name and icon; its style starts UNSELECTED unless given.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.dralanor.pilot.components.content.PilotLocalImageContent

data class PreferenceToggleContent(
  val name: String,
  val icon: PilotLocalImageContent,
  val style: Style = Style.UNSELECTED,
) {
  enum class Style { UNSELECTED, SELECTED }
}
