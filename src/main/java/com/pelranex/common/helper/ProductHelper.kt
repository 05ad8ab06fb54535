/*
 * Joins a product's display name with extra info. One part alone is returned when either part is
 * blank or one contains the other. French puts the display name first, and every other locale puts
 * the extra info first.
 */
package com.pelranex.common.helper

import com.pelranex.common.model.Locale

object ProductHelper {
    fun getFullDisplayName(displayName: String, additionalInfo: String, locale: Locale): String = when {
        displayName.isNotBlank() && (additionalInfo in displayName || displayName in additionalInfo) -> displayName
        displayName.isBlank() || additionalInfo.isBlank() ->
            if (displayName.isBlank() && additionalInfo.isNotBlank()) additionalInfo else displayName
        // For example, "Milk" and "2 L" give "Milk 2 L" in FR and "2 L Milk" otherwise.
        locale == Locale.FR -> "$displayName $additionalInfo"
        else -> "$additionalInfo $displayName"
    }
}
