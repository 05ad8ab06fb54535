/*
 * Holds a private lambda that accepts a TextUnit and discards it without doing anything.
 */
package com.dralanor.compose.utils

import androidx.compose.ui.unit.TextUnit

private val IgnoreTextUnit = { _: TextUnit -> }
