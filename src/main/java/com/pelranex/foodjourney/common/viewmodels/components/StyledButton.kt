/*
 * Wraps a Pilot button with one of three visual styles and a string identifier, so styled buttons
 * can be matched through ContentIdentifiable.
 */
package com.pelranex.foodjourney.common.viewmodels.components

import com.dralanor.pilot.components.PilotButton
import com.pelranex.foodjourney.common.viewmodels.custom.ContentIdentifiable

data class StyledButton<T>(val button: PilotButton<T>, val style: Style, override val identifier: String) : ContentIdentifiable {
    enum class Style {
        PRIMARY, GHOST, VOILA
    }

    /**
     * Each factory fixes the style, and unless given, the identifier defaults to the style's
     * lowercase name, e.g. "ghost".
     */
    companion object {
        fun <T> primary(button: PilotButton<T>, identifier: String = "primary") = StyledButton(button, Style.PRIMARY, identifier)

        fun <T> ghost(button: PilotButton<T>, identifier: String = "ghost") = StyledButton(button, Style.GHOST, identifier)

        fun <T> voila(button: PilotButton<T>, identifier: String = "voila") = StyledButton(button, Style.VOILA, identifier)
    }
}
