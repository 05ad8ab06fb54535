package com.pelranex.common.settings.usecase

/**
 * Kinds of toggle rows; only card-on-rotation exists.
 */
enum class SettingsItemSwitchType {
    SHOW_CARD_ON_ROTATION
}
