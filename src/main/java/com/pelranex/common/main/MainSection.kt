/*
 * Enumerates the five main sections; ordinals follow declaration order.
 */
package com.pelranex.common.main

enum class MainSection {
    HOME,
    LISTS,
    GROCERY,
    FLYER,
    OFFERS
}
