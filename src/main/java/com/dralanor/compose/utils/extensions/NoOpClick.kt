/*
 * Provides a module-internal click callback that takes no arguments and does nothing.
 */
package com.dralanor.compose.utils.extensions

internal val NoOpClick = {}
