/*
 * Names five animation stages; ordinal order follows the declaration order.
 */
package com.pelranex.foodjourney.components

enum class AnimationStep { INITIAL, ICON_SCALES_UP, ICON_SCALES_DOWN, TEXT_APPEARS, CLOSE }
