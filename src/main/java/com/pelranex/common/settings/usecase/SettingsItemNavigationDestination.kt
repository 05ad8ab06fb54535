package com.pelranex.common.settings.usecase

/**
 * Screens that a navigation row in the settings list can open.
 */
enum class SettingsItemNavigationDestination {
    ADDRESS_BOOK, NOTIFICATIONS, LANGUAGE_SETTINGS
}
