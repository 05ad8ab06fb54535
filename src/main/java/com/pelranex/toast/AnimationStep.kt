/*
 * Declares five ordered toast animation steps, from INITIAL to CLOSE.
 */
package com.pelranex.toast

enum class AnimationStep {
    INITIAL,
    ICON_SCALES_UP,
    ICON_SCALES_DOWN,
    TEXT_APPEARS,
    CLOSE,
}
