/*
 * Converts a VMDColor to a Compose Color from its red, green and blue components.
 */
package com.pelranex.common.ui

import androidx.compose.ui.graphics.Color

import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor

fun VMDColor.toColor() = Color(red, green, blue)
