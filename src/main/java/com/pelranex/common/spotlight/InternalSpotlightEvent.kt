/*
 * Either a spotlight list with a shown callback, or NotSet meaning no spotlights.
 */
package com.pelranex.common.spotlight

sealed class InternalSpotlightEvent<out T> {
    data class Value<T>(
        val spotlightList: List<Spotlight<T>>,
        val shownCallback: (() -> Unit),
    ) : InternalSpotlightEvent<T>()

    class NotSet<T> : InternalSpotlightEvent<T>()
}
