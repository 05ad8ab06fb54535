/*
 * Wraps the list of spotlights carried by one spotlight event.
 */
package com.pelranex.common.spotlight

data class SpotlightEvent<T>(val spotlightList: List<Spotlight<T>>)
