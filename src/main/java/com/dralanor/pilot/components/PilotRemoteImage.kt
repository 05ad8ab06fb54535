package com.dralanor.pilot.components

/**
 * An image loaded from [url]; [default] is shown while it loads and when it cannot be loaded.
 */
data class PilotRemoteImage(
    val url: String,
    val default: PilotImageResource?,
)
