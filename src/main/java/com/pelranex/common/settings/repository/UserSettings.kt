/*
 * One snapshot of the card-on-rotation flag and the quick-link order.
 */
package com.pelranex.common.settings.repository

data class UserSettings(
    val showLoyaltyCardOnRotation: Boolean,
    val orderedQuickLinks: OrderedQuickLinks
)
