/*
 * Tells whether the card details screen opened manually or automatically.
 */
package com.pelranex.common.card

enum class LoyaltyCardDetailsTrigger {
    MANUAL,
    AUTOMATIC,
}
