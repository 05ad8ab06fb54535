/*
 * One program entry's display fields; image and call-to-action may be absent.
 */
package com.pelranex.common.offers.usecase

interface LoyaltyPartnerProgramDetailsViewData {
    val imageUrl: String?
    val description: String
    val title: String
    val ctaTitle: String?
    val ctaUrl: String?
}
